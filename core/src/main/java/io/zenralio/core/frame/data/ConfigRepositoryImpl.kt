/*
 * Supplies a per-install identifier and the project configuration, taking the configuration from
 * memory first, then the local cache, then an HTTP request. Both public methods share one
 * non-reentrant Mutex, so projectConfig takes the install id as a parameter; calling installId
 * inside its locked block would suspend forever. Whenever a configuration is adopted, from cache
 * or network, its endpoint is passed to the Apollo client provider.
 */
package io.zenralio.core.frame.data

import io.ktor.client.HttpClient
import io.ktor.client.request.get
import io.ktor.client.request.headers
import io.zenralio.core.cache.LocalCacheProvider
import io.zenralio.core.frame.data.dto.NativeProjectConfigDataDto
import io.zenralio.core.frame.domain.model.NativeProjectConfigGatewayModel
import io.zenralio.core.frame.domain.model.NativeProjectConfigModel
import io.zenralio.core.frame.domain.repository.ConfigRepository
import io.zenralio.core.network.ApolloClientProvider
import io.zenralio.core.network.BaseDto
import io.zenralio.core.network.ErrorModel
import io.zenralio.core.network.NetworkRequestExecutor
import io.zenralio.core.network.ResultModel
import io.zenralio.core.network.map
import io.zenralio.core.network.mapAsync
import java.util.UUID
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

internal class ConfigRepositoryImpl(
    private val ktorClient: HttpClient,
    private val networkRequestExecutor: NetworkRequestExecutor,
    private val localCacheProvider: LocalCacheProvider,
    private val apolloClientProvider: ApolloClientProvider,
) : ConfigRepository {

    private val mutex = Mutex()
    /**
     * In-memory copy of the adopted configuration, read and written only while mutex is held.
     */
    private var projectConfig: NativeProjectConfigModel? = null

    override suspend fun installId(): String {
        // The fast path skips the lock once an id exists; an empty string marks "no id yet".
        val savedInstallId = localCacheProvider.get("INSTALL_ID", "")
        if (savedInstallId.isNotEmpty()) {
            return savedInstallId
        }
        mutex.withLock {
            // Another caller may have stored one while this one waited for the lock.
            localCacheProvider.get("INSTALL_ID", "").takeIf { it.isNotEmpty() }?.let { return it }
            val newInstallId = UUID.randomUUID().toString()
            localCacheProvider.save("INSTALL_ID", newInstallId)
            return newInstallId
        }
    }

    private suspend fun getProjectConfigsFromCache(): NativeProjectConfigModel? {
        // Any read failure, an empty string or a decode failure all give null, so callers treat a
        // broken cache entry the same as a missing one.
        val projectConfig = try {
            localCacheProvider.get("PROJECT_CONFIG", "")
        } catch (err: Exception) {
            return null
        }
        return try {
            if (projectConfig.isEmpty()) null else Json.decodeFromString<NativeProjectConfigModel>(
                projectConfig
            )
        } catch (err: Exception) {
            null
        }
    }

    // Cached config expires after 7 days
    private suspend fun saveProjectConfigsToCache(config: NativeProjectConfigModel) {
        // The third argument is 7 × 24 × 60 × 60 × 1000 = 604,800,000 milliseconds.
        localCacheProvider.save(
            "PROJECT_CONFIG", Json.encodeToString(config), 7 * 24 * 60 * 60 * 1000L
        )
    }

    private fun setEndPoint(config: NativeProjectConfigModel) {
        apolloClientProvider.updateEndpoint(config.endpoint)
    }

    override suspend fun projectConfig(
        endpoint: String,
        installId: String,
    ): ResultModel<NativeProjectConfigModel> {
        mutex.withLock {
            return try {
                // Returning from inside withLock still releases the lock.
                if (projectConfig != null) {
                    return ResultModel.Success(projectConfig!!)
                }

                val cacheConfig = getProjectConfigsFromCache()
                if (cacheConfig != null) {
                    projectConfig = cacheConfig
                    // A cache hit must also update the endpoint, or the Apollo client would keep
                    // its previous endpoint.
                    setEndPoint(cacheConfig)
                    return ResultModel.Success(cacheConfig)
                }

                val response = ktorClient.get(endpoint) {
                    headers {
                        append("Install-Id", installId)
                    }
                }
                val result = networkRequestExecutor.requestExecutor(
                    response,
                    BaseDto.serializer(NativeProjectConfigDataDto.serializer())
                ).map {
                    // Missing fields fall back to defaults, e.g. a response without projectConfig
                    // yields gateway "graphql", endpoint "" and no endpoints.
                    NativeProjectConfigModel(
                        gateway = it?.projectConfig?.gateway ?: "graphql",
                        endpoint = it?.projectConfig?.endpoint ?: "",
                        endpoints = it?.projectConfig?.endpoints?.map { e ->
                            NativeProjectConfigGatewayModel(
                                operation = e.operation, type = e.type, value = e.value
                            )
                        } ?: emptyList(),
                    )
                }.mapAsync {
                    // This step stores the configuration in memory and in the cache and updates
                    // the endpoint, so later calls return at the memory check.
                    projectConfig = it
                    saveProjectConfigsToCache(it)
                    setEndPoint(it)
                    it
                }
                return result

            } catch (err: Exception) {
                // On failure fall back to the cached config, if any
                val cacheConfig = getProjectConfigsFromCache()
                if (cacheConfig == null) {
                    // The cache is read again here, and an entry that gives null is removed before
                    // the error is returned; a null exception message becomes an empty string.
                    localCacheProvider.remove("PROJECT_CONFIG")
                    return ResultModel.Error(
                        ErrorModel(
                            err.message ?: "",
                            "CACHE",
                            "NB0001",
                        )
                    )
                } else {
                    // A cached config found here sets the endpoint but is not stored in
                    // projectConfig, so the next call reads the cache again.
                    setEndPoint(cacheConfig)
                    return ResultModel.Success(cacheConfig)
                }
            }
        }
    }
}
