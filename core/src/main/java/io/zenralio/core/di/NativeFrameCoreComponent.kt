/*
 * Dagger component that builds the native frame object graph from three modules, using an Android
 * Context and a ZenralioEnvironment supplied through its builder. Because the component is
 * annotated with FeatureScope, any binding scoped to FeatureScope is created once and shared for
 * the life of each built instance.
 */
package io.zenralio.core.di

import android.content.Context
import dagger.BindsInstance
import dagger.Component
import io.zenralio.core.api.provider.action.NativeActionProvider
import io.zenralio.core.api.provider.block.NativeBlockProvider
import io.zenralio.core.api.provider.logger.NativeLoggerProvider
import io.zenralio.core.frame.di.NativeFrameModule
import io.zenralio.core.frame.domain.useCase.FrameUseCase
import io.zenralio.core.frame.presenter.NativeFrameViewModel

@FeatureScope
@Component(
    modules = [NativeFrameModule::class, NativeFrameCoreModule::class, NetworkModule::class]
)
internal interface NativeFrameCoreComponent {

    /**
     * This accessor has no scope annotation here, so whether reads return the same object depends
     * on how the modules bind it.
     */
    val frameUseCase: FrameUseCase
    val nativeFrameViewModel: NativeFrameViewModel

    @get:FeatureScope
    val nativeBlockProvider: NativeBlockProvider

    @get:FeatureScope
    val nativeEventLoggerProvider: NativeLoggerProvider

    @get:FeatureScope
    val nativeActionProvider: NativeActionProvider

    /**
     * Both bound instances must be set before build(), or the generated builder throws
     * IllegalStateException.
     */
    @Component.Builder
    interface Builder {

        @BindsInstance
        fun androidContext(context: Context): Builder

        @BindsInstance
        fun environment(environment: ZenralioEnvironment): Builder

        fun build(): NativeFrameCoreComponent
    }
}
