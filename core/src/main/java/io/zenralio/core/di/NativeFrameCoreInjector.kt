/*
 * Builds a fresh frame-core component from the context and environment on every call, keeping only
 * the most recent one in a private field.
 */
package io.zenralio.core.di

import android.content.Context

internal object NativeFrameCoreInjector {

    private lateinit var nativeFrameCoreComponent: NativeFrameCoreComponent

    fun provideNativeFrameCoreComponent(
        context: Context,
        environment: ZenralioEnvironment
    ): NativeFrameCoreComponent {
        nativeFrameCoreComponent =
            DaggerNativeFrameCoreComponent
                .builder()
                .androidContext(context)
                .environment(environment)
                .build()
        return nativeFrameCoreComponent
    }
}
