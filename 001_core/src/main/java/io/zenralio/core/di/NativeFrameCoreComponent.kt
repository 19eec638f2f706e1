/*
 * Declares the Dagger graph for the frame core: the builder binds the context and environment as
 * instances, and the three modules supply everything else. The block, logger and action providers
 * are FeatureScope-scoped, so every caller of one built component shares a single instance of
 * each.
 */
package io.zenralio.core.di

import android.content.Context
import dagger.BindsInstance
import dagger.Component
import io.zenralio.core.api.provider.action.NativeActionProvider
import io.zenralio.core.api.provider.block.NativeBlockProvider
import io.zenralio.core.api.provider.logger.NativeLoggerProvider
import io.zenralio.core.frame.NativeFrameModule
import io.zenralio.core.frame.domain.useCase.GetFrameUseCase
import io.zenralio.core.frame.presenter.NativeFrameViewModel

@FeatureScope
@Component(
    modules = [
        NativeFrameModule::class,
        NativeFrameCoreModule::class,
        NetworkModule::class,
    ]
)
interface NativeFrameCoreComponent {

    fun getNativeFrameViewModel(): NativeFrameViewModel

    fun getFrameUseCase(): GetFrameUseCase

    @FeatureScope
    fun getNativeBlockProvider(): NativeBlockProvider
    @FeatureScope
    fun getNativeEventLoggerProvider(): NativeLoggerProvider
    @FeatureScope
    fun getNativeActionProvider(): NativeActionProvider

    /**
     * Both bound instances must be set before build(), or the generated builder throws.
     */
    @Component.Builder
    interface Builder {
        fun build(): NativeFrameCoreComponent

        @BindsInstance
        fun androidContext(context: Context): Builder

        @BindsInstance
        fun environment(environment: ZenralioEnvironment): Builder
    }
}
