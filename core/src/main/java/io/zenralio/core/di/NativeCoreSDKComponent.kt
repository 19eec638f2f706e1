/*
 * Dagger component for the SDK that depends on a frame core component, exposes it and injects a
 * ZenralioManager; its builder takes that dependency plus a Context and environment bound into the
 * graph.
 */
package io.zenralio.core.di

import android.content.Context
import dagger.BindsInstance
import dagger.Component
import io.zenralio.core.api.ZenralioManager

@SDKScope
@Component(dependencies = [NativeFrameCoreComponent::class])
interface NativeCoreSDKComponent {
    @SDKScope
    fun getFrameComponent(): NativeFrameCoreComponent
    /**
     * Fills the manager's injectable members from this graph.
     */
    fun inject(zenralioManager: ZenralioManager)

    @Component.Builder
    interface Builder {
        fun build(): NativeCoreSDKComponent

        // This must be set, or build() throws.
        fun frameCoreComponent(frameCoreComponent: NativeFrameCoreComponent): Builder

        @BindsInstance
        fun androidContext(context: Context): Builder

        @BindsInstance
        fun environment(environment: ZenralioEnvironment): Builder
    }

}
