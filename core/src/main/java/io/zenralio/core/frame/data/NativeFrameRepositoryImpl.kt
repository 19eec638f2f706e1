/*
 * Keeps one cached frame per route in a local database and serves frames from there, with separate
 * tables for development and production. getFrame only reads that cache and turns each stored JSON
 * string into a result, so nothing is shown until a sync has written a row. syncFrame is the only
 * path that queries the GraphQL server. In development mode every sync downloads and stores the
 * whole frame; in production mode it first fetches a checksum and downloads the frame only when no
 * cached row for the route carries that checksum. Both download paths store the frame as JSON
 * beside its checksum, and the production check compares against that stored checksum.
 */
package io.zenralio.core.frame.data

import com.apollographql.apollo3.ApolloClient
import io.zenralio.core.FrameProductionChecksumQuery
import io.zenralio.core.FrameProductionQuery
import io.zenralio.core.FrameQuery
import io.zenralio.core.frame.data.entity.NativeFrameEntity
import io.zenralio.core.frame.data.entity.NativeFrameProductionEntity
import io.zenralio.core.frame.data.mapper.NativeFrameMapper
import io.zenralio.core.frame.data.source.local.FrameDao
import io.zenralio.core.frame.data.source.local.FrameProductionDao
import io.zenralio.core.frame.domain.model.NativeFrameModel
import io.zenralio.core.frame.domain.repository.NativeFrameRepository
import io.zenralio.core.network.ErrorModel
import io.zenralio.core.network.NetworkRequestExecutor
import io.zenralio.core.network.ResultModel
import io.zenralio.core.network.map
import io.zenralio.core.network.mapAsync
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.Json

class NativeFrameRepositoryImpl(
    private val apolloClient: ApolloClient,
    private val networkRequestExecutor: NetworkRequestExecutor,
    private val mapper: NativeFrameMapper,
    private val frameDao: FrameDao,
    private val frameProductionDao: FrameProductionDao,
) : NativeFrameRepository {

    /**
     * Downloads the production frame, writes it to the production table as JSON under its route,
     * and hands back the same model, so the cache and the returned value come from one mapping.
     */
    private suspend fun syncFromProductionRemote(route: String): ResultModel<NativeFrameModel> {
        return networkRequestExecutor.requestExecutor(apolloClient.query(FrameProductionQuery(route)))
            .map {
                val frameModel = mapper.toModel(it?.frameProduction)
                // A null checksum is stored as an empty string, which the checksum comparison in
                // syncFrame relies on.
                frameProductionDao.upsert(
                    NativeFrameProductionEntity(
                        route = route,
                        checksum = frameModel.checksum.orEmpty(),
                        frameJson = Json.encodeToString(NativeFrameModel.serializer(), frameModel),
                    )
                )
                frameModel
            }

    }

    /**
     * Development counterpart of the method above: it uses FrameQuery and the development table,
     * and syncFrame calls it without any checksum check first.
     */
    private suspend fun syncFromRemote(route: String): ResultModel<NativeFrameModel> {
        return networkRequestExecutor
            .requestExecutor(apolloClient.query(FrameQuery(route)))
            .map {
                val frameModel = mapper.toModel(it?.frame)
                frameDao.upsert(
                    NativeFrameEntity(
                        route = route,
                        checksum = frameModel.checksum.orEmpty(),
                        frameJson = Json.encodeToString(NativeFrameModel.serializer(), frameModel),
                    )
                )
                frameModel
            }
    }


    /**
     * Never touches the network: each value emitted by the chosen DAO flow becomes exactly one
     * result.
     */
    override fun getFrame(
        route: String,
        developmentMode: Boolean
    ): Flow<ResultModel<NativeFrameModel>> {
        return if (developmentMode) {
            frameDao.findByRoute(route).map { it?.frameJson }
        } else {
            frameProductionDao.findByRoute(route).map { it?.frameJson }
        }.map { frameJson ->
            if (frameJson.isNullOrEmpty())
                // A missing row and a row with empty JSON are both reported as CACHE_EMPTY, since
                // only a sync can fill the cache.
                ResultModel.Error(
                    ErrorModel(
                        "Please make sure internet connection is available",
                        "CACHE_EMPTY"
                    )
                )
            else
                ResultModel.Success(Json.decodeFromString(NativeFrameModel.serializer(), frameJson))
        }
    }

    /**
     * Runs on Dispatchers.IO and yields only Unit, because callers read the frame itself through
     * getFrame.
     */
    override suspend fun syncFrame(route: String, developmentMode: Boolean): ResultModel<Unit> =
        withContext(Dispatchers.IO) {
            if (developmentMode) {
                return@withContext syncFromRemote(route).map {}
            } else {
                networkRequestExecutor
                    .requestExecutor(apolloClient.query(FrameProductionChecksumQuery(route)))
                    .map {
                        // A missing checksum becomes an empty string, so it matches only a cached
                        // row whose checksum was also stored empty.
                        val checksum = it?.frameProductionChecksum?.checksum.orEmpty()
                        // The lookup matches on both route and checksum, so a row cached under a
                        // different checksum, or no row at all, comes back null and marks the
                        // frame stale.
                        checksum == frameProductionDao.findByRouteAndChecksum(route, checksum)?.checksum
                    }
                    .mapAsync { isChecksumUpToDate ->
                        if (!isChecksumUpToDate) {
                            // Runs only when the checksums differ; a matching checksum skips
                            // downloading the full frame and keeps the cached copy. The
                            // download's result is the sync's result.
                            return@withContext syncFromProductionRemote(route).map {}
                        }
                    }
            }
        }
}
