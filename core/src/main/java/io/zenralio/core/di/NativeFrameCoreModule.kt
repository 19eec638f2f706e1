/*
 * Supplies the three provider registries with no constructor arguments. FeatureScope makes Dagger
 * create each one once per component, so lookups through the same component share a registry,
 * while a rebuilt component gets new instances.
 */
package io.zenralio.core.di

import dagger.Module
import dagger.Provides
import io.zenralio.core.api.provider.action.NativeActionProvider
import io.zenralio.core.api.provider.block.NativeBlockProvider
import io.zenralio.core.api.provider.logger.NativeLoggerProvider

@Module
class NativeFrameCoreModule {

    @FeatureScope
    @Provides
    fun provideNativeBlockProvider(): NativeBlockProvider {
        return NativeBlockProvider()
    }

    @FeatureScope
    @Provides
    fun provideNativeEventLoggerProvider(): NativeLoggerProvider {
        return NativeLoggerProvider()
    }

    @FeatureScope
    @Provides
    fun provideNativeActionProvider(): NativeActionProvider {
        return NativeActionProvider()
    }
}
