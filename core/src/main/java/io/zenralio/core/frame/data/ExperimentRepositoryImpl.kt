/*
 * Builds an ExperimentRepository from the clients, request executor, global parameter store and
 * cache that Koin supplies per instance name; it adds no members, as ExperimentRepository declares
 * none. Its GlobalParameterDataSource is the same object FrameRepositoryImpl holds.
 */
package io.zenralio.core.frame.data

import io.ktor.client.HttpClient
import io.zenralio.core.cache.LocalCacheProvider
import io.zenralio.core.frame.data.source.local.GlobalParameterDataSource
import io.zenralio.core.frame.domain.repository.ExperimentRepository
import io.zenralio.core.network.ApolloClientProvider
import io.zenralio.core.network.NetworkRequestExecutor

internal class ExperimentRepositoryImpl(
    private val apolloClientProvider: ApolloClientProvider,
    private val ktorClient: HttpClient,
    private val networkRequestExecutor: NetworkRequestExecutor,
    private val globalParameterDataSource: GlobalParameterDataSource,
    private val localCacheProvider: LocalCacheProvider,
) : ExperimentRepository
