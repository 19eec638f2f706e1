/*
 * Builds the frame-loading chain for Dagger from the bottom up. Remote data sources take the
 * ApolloClient, NetworkRequestExecutor and ZenralioEnvironment. Repositories wrap those sources,
 * and GetFrameUseCase combines the frame and scaffold repositories. NativeFrameViewModel then
 * receives the use case plus the logger, block and action providers. No binding here is scoped, so
 * each request for the view model builds a fresh use case, repositories, data sources and mapper
 * beneath it. The provider methods are internal to this Kotlin module.
 */
package io.zenralio.core.frame

import com.apollographql.apollo3.ApolloClient
import dagger.Module
import dagger.Provides
import io.zenralio.core.api.provider.action.NativeActionProvider
import io.zenralio.core.api.provider.block.NativeBlockProvider
import io.zenralio.core.api.provider.logger.NativeLoggerProvider
import io.zenralio.core.di.ZenralioEnvironment
import io.zenralio.core.frame.data.NativeFrameRepositoryImpl
import io.zenralio.core.frame.data.NativeScaffoldRepositoryImpl
import io.zenralio.core.frame.data.mapper.NativeFrameMapper
import io.zenralio.core.frame.data.source.remote.NativeFrameRemoteDataSource
import io.zenralio.core.frame.data.source.remote.NativeFrameRemoteDataSourceImpl
import io.zenralio.core.frame.data.source.remote.NativeScaffoldRemoteDataSource
import io.zenralio.core.frame.data.source.remote.NativeScaffoldRemoteDataSourceImpl
import io.zenralio.core.frame.domain.repository.NativeFrameRepository
import io.zenralio.core.frame.domain.repository.NativeScaffoldRepository
import io.zenralio.core.frame.domain.useCase.GetFrameUseCase
import io.zenralio.core.frame.presenter.NativeFrameViewModel
import io.zenralio.core.network.NetworkRequestExecutor

@Module
class NativeFrameModule {
    @Provides
    internal fun provideNativeFrameViewModel(
        getFrameUseCase: GetFrameUseCase,
        nativeLoggerProvider: NativeLoggerProvider,
        nativeBlockProvider: NativeBlockProvider,
        nativeActionProvider: NativeActionProvider,
    ): NativeFrameViewModel {
        // Arguments are passed positionally, so their order must match NativeFrameViewModel's
        // constructor.
        return NativeFrameViewModel(
            getFrameUseCase,
            nativeLoggerProvider,
            nativeBlockProvider,
            nativeActionProvider
        )
    }

    @Provides
    internal fun provideGetFrameUseCase(
        nativeFrameRepository: NativeFrameRepository,
        nativeScaffoldRepository: NativeScaffoldRepository,
    ): GetFrameUseCase {
        // Named arguments keep the two repositories from being swapped, since both are passed side
        // by side.
        return GetFrameUseCase(
            nativeFrameRepository = nativeFrameRepository,
            nativeScaffoldRepository = nativeScaffoldRepository,
        )
    }

    /**
     * Binds the concrete implementation to the NativeScaffoldRepository interface, so
     * GetFrameUseCase depends only on the abstraction.
     */
    @Provides
    internal fun provideNativeScaffoldRepositoryImpl(
        nativeScaffoldRemoteDataSource: NativeScaffoldRemoteDataSource,
    ): NativeScaffoldRepository {
        return NativeScaffoldRepositoryImpl(
            nativeScaffoldRemoteDataSource = nativeScaffoldRemoteDataSource
        )
    }

    @Provides
    internal fun provideNativeFrameRepositoryImpl(
        nativeFrameRemoteDataSource: NativeFrameRemoteDataSource,
    ): NativeFrameRepository {
        return NativeFrameRepositoryImpl(
            nativeFrameRemoteDataSource = nativeFrameRemoteDataSource,
        )
    }

    /**
     * The frame data source takes this mapper; the scaffold data source takes none.
     */
    @Provides
    internal fun provideNativeFrameMapper(): NativeFrameMapper {
        return NativeFrameMapper()
    }

    @Provides
    internal fun provideNativeScaffoldRemoteDataSource(
        apolloClient: ApolloClient,
        networkRequestExecutor: NetworkRequestExecutor,
        environment: ZenralioEnvironment,
    ): NativeScaffoldRemoteDataSource {
        return NativeScaffoldRemoteDataSourceImpl(
            apolloClient = apolloClient,
            networkRequestExecutor = networkRequestExecutor,
            environment = environment,
        )
    }

    /**
     * Unlike the scaffold source, the frame source also receives the NativeFrameMapper from the
     * provider above.
     */
    @Provides
    internal fun provideNativeFrameRemoteDataSource(
        apolloClient: ApolloClient,
        networkRequestExecutor: NetworkRequestExecutor,
        mapper: NativeFrameMapper,
        environment: ZenralioEnvironment,
    ): NativeFrameRemoteDataSource {
        return NativeFrameRemoteDataSourceImpl(
            apolloClient = apolloClient,
            networkRequestExecutor = networkRequestExecutor,
            mapper = mapper,
            environment = environment,
        )
    }
}
