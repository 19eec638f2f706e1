/*
 * Dagger bindings for the frame and scaffold feature, wired as a chain: each view model receives
 * GetFrameUseCase, which receives the frame and scaffold repositories, and each repository is
 * built from its remote data source, its mapper and the ZenralioEnvironment. The remote data
 * sources in turn take the ApolloClient and NetworkRequestExecutor, which this module does not
 * provide, so another part of the component must supply them. Providers return interface types, so
 * Dagger binds the interfaces and consumers never name the implementation classes.
 */
package io.zenralio.core.frame

import com.apollographql.apollo3.ApolloClient
import dagger.Module
import dagger.Provides
import io.zenralio.core.api.provider.block.NativeBlockProvider
import io.zenralio.core.api.provider.logger.NativeLoggerProvider
import io.zenralio.core.api.provider.magic.NativeMagicProvider
import io.zenralio.core.di.ZenralioEnvironment
import io.zenralio.core.frame.data.NativeFrameRepositoryImpl
import io.zenralio.core.frame.data.NativeScaffoldRepositoryImpl
import io.zenralio.core.frame.data.mapper.NativeFrameMapper
import io.zenralio.core.frame.data.mapper.NativeScaffoldMapper
import io.zenralio.core.frame.data.mapper.NativeTriggerMapper
import io.zenralio.core.frame.data.source.local.NativeFrameLocalDataSource
import io.zenralio.core.frame.data.source.local.NativeFrameLocalDataSourceImpl
import io.zenralio.core.frame.data.source.local.NativeScaffoldLocalDataSource
import io.zenralio.core.frame.data.source.local.NativeScaffoldLocalDataSourceImpl
import io.zenralio.core.frame.data.source.remote.NativeFrameRemoteDataSource
import io.zenralio.core.frame.data.source.remote.NativeFrameRemoteDataSourceImpl
import io.zenralio.core.frame.data.source.remote.NativeScaffoldRemoteDataSource
import io.zenralio.core.frame.data.source.remote.NativeScaffoldRemoteDataSourceImpl
import io.zenralio.core.frame.domain.repository.NativeFrameRepository
import io.zenralio.core.frame.domain.repository.NativeScaffoldRepository
import io.zenralio.core.frame.domain.useCase.GetFrameUseCase
import io.zenralio.core.frame.presenter.NativeFrameViewModel
import io.zenralio.core.frame.presenter.NativeScaffoldViewModel
import io.zenralio.core.navigator.NativeNavigator
import io.zenralio.core.network.NetworkRequestExecutor

/**
 * No method here carries a scope annotation, so Dagger calls the matching provider again for every
 * injection point rather than sharing one instance.
 */
@Module
internal class NativeFrameModule {

    /**
     * Both view models share the GetFrameUseCase dependency; the scaffold one needs only
     * navigation besides it, while the frame one also takes logger, block and magic providers.
     */
    @Provides
    internal fun provideNativeScaffoldViewModel(
        getFrameUseCase: GetFrameUseCase,
        nativeNavigator: NativeNavigator
    ): NativeScaffoldViewModel {
        return NativeScaffoldViewModel(
            getFrameUseCase = getFrameUseCase,
            nativeNavigator = nativeNavigator
        )
    }

    @Provides
    internal fun provideNativeFrameViewModel(
        getFrameUseCase: GetFrameUseCase,
        nativeLoggerProvider: NativeLoggerProvider,
        nativeBlockProvider: NativeBlockProvider,
        nativeMagicProvider: NativeMagicProvider
    ): NativeFrameViewModel {
        return NativeFrameViewModel(
            getFrameUseCase = getFrameUseCase,
            nativeLoggerProvider = nativeLoggerProvider,
            nativeBlockProvider = nativeBlockProvider,
            nativeMagicProvider = nativeMagicProvider
        )
    }

    /**
     * The parameters are interface types that Dagger resolves through the two repository providers
     * below, so swapping an implementation means changing only those providers.
     */
    @Provides
    internal fun provideGetFrameUseCase(
        nativeFrameRepository: NativeFrameRepository,
        nativeScaffoldRepository: NativeScaffoldRepository
    ): GetFrameUseCase {
        return GetFrameUseCase(
            nativeFrameRepository = nativeFrameRepository,
            nativeScaffoldRepository = nativeScaffoldRepository
        )
    }

    /**
     * Dagger binds by return type, so this provider is what satisfies every request for
     * NativeScaffoldRepository; the method name plays no part in binding.
     */
    @Provides
    internal fun provideNativeScaffoldRepositoryImpl(
        nativeScaffoldRemoteDataSource: NativeScaffoldRemoteDataSource,
        nativeScaffoldMapper: NativeScaffoldMapper,
        environment: ZenralioEnvironment,
    ): NativeScaffoldRepository {
        return NativeScaffoldRepositoryImpl(
            nativeScaffoldRemoteDataSource = nativeScaffoldRemoteDataSource,
            nativeScaffoldMapper = nativeScaffoldMapper,
            environment = environment
        )
    }

    /**
     * The mapper argument comes from provideNativeFrameMapper, and because that provider is
     * unscoped this repository gets its own NativeFrameMapper instance.
     */
    @Provides
    internal fun provideNativeFrameRepositoryImpl(
        nativeFrameRemoteDataSource: NativeFrameRemoteDataSource,
        nativeFrameMapper: NativeFrameMapper,
        environment: ZenralioEnvironment,
    ): NativeFrameRepository {
        return NativeFrameRepositoryImpl(
            nativeFrameRemoteDataSource = nativeFrameRemoteDataSource,
            nativeFrameMapper = nativeFrameMapper,
            environment = environment
        )
    }

    /**
     * Mappers have no-argument constructors and hold no injected dependencies, so each request
     * yields a fresh instance.
     */
    @Provides
    internal fun provideNativeFrameMapper(): NativeFrameMapper {
        return NativeFrameMapper()
    }

    @Provides
    internal fun provideNativeScaffoldMapper(): NativeScaffoldMapper {
        return NativeScaffoldMapper()
    }

    @Provides
    internal fun provideNativeTriggerMapper(): NativeTriggerMapper {
        return NativeTriggerMapper()
    }

    /**
     * Local data sources are bound to their interfaces with no-argument implementations.
     */
    @Provides
    internal fun provideNativeFrameLocalDataSource(): NativeFrameLocalDataSource {
        return NativeFrameLocalDataSourceImpl()
    }

    @Provides
    internal fun provideNativeScaffoldLocalDataSource(): NativeScaffoldLocalDataSource {
        return NativeScaffoldLocalDataSourceImpl()
    }

    /**
     * ApolloClient, NetworkRequestExecutor and ZenralioEnvironment must be bound elsewhere in the
     * component graph, or Dagger fails at compile time with a missing binding.
     */
    @Provides
    internal fun provideNativeScaffoldRemoteDataSource(
        apolloClient: ApolloClient,
        networkRequestExecutor: NetworkRequestExecutor,
        environment: ZenralioEnvironment
    ): NativeScaffoldRemoteDataSource {
        return NativeScaffoldRemoteDataSourceImpl(
            apolloClient = apolloClient,
            networkRequestExecutor = networkRequestExecutor,
            environment = environment
        )
    }

    /**
     * Unlike the scaffold source, this one also receives a NativeFrameMapper, a separate instance
     * from the one given to the frame repository since no scope makes them shared.
     */
    @Provides
    internal fun provideNativeFrameRemoteDataSource(
        apolloClient: ApolloClient,
        networkRequestExecutor: NetworkRequestExecutor,
        mapper: NativeFrameMapper,
        environment: ZenralioEnvironment
    ): NativeFrameRemoteDataSource {
        return NativeFrameRemoteDataSourceImpl(
            apolloClient = apolloClient,
            networkRequestExecutor = networkRequestExecutor,
            mapper = mapper,
            environment = environment
        )
    }
}
