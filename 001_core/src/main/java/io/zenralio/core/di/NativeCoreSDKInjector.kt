/*
 * Maps a ZenralioEdition to a ZenralioEnvironment and builds the frame-core component from it. It
 * then builds the SDK component on top of that component, using the same context and environment,
 * and keeps the result in a public property.
 */
package io.zenralio.core.di

import android.content.Context
import io.zenralio.core.api.ZenralioEdition

object NativeCoreSDKInjector {

    /**
     * Assigned only by provideNativeCoreComponent. Reading it before the first call throws, and
     * each Cloud call replaces it.
     */
    lateinit var nativeCoreSDKComponent: NativeCoreSDKComponent

    fun provideNativeCoreComponent(
        context: Context,
        edition: ZenralioEdition
    ): NativeCoreSDKComponent {
        when (edition) {
            is ZenralioEdition.Cloud -> {
                val environment = ZenralioEnvironment.Cloud(
                    graphqlEndpoint = edition.endpoint,
                    apiKey = edition.apiKey,
                    developmentMode = edition.developmentMode
                )
                val frameCoreComponent = NativeFrameCoreInjector
                    .provideNativeFrameCoreComponent(context, environment)

                nativeCoreSDKComponent =
                    DaggerNativeCoreSDKComponent
                        .builder()
                        .frameCoreComponent(frameCoreComponent)
                        .androidContext(context)
                        .environment(environment)
                        .build()
            }
        }
        return nativeCoreSDKComponent
    }
}
