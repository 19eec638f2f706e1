/*
 * Fetches the frame definition for a route from a remote source, stores it as JSON in a local
 * table, and serves it back as a flow of results. Each gateway endpoint model picks REST through
 * the Ktor client when its type is "rest", and GraphQL through Apollo otherwise. Either way, the
 * route, the global parameters and the install id are sent with the request. syncFrame chooses
 * between the development and production downloads, and in production it first compares the remote
 * checksum with the stored row. getFrame decodes whatever the chosen table holds, while the clear
 * methods empty both tables and the in-memory cache together.
 */
package io.zenralio.core.frame.data

import com.apollographql.apollo3.api.Optional
import io.ktor.client.HttpClient
import io.ktor.client.request.get
import io.ktor.client.request.headers
import io.zenralio.core.FrameProductionChecksumQuery
import io.zenralio.core.FrameProductionQuery
import io.zenralio.core.FrameQuery
import io.zenralio.core.frame.data.dto.NativeFrameDataDto
import io.zenralio.core.frame.data.dto.NativeFrameProductionChecksumDataDto
import io.zenralio.core.frame.data.entity.NativeFrameEntity
import io.zenralio.core.frame.data.entity.NativeFrameProductionEntity
import io.zenralio.core.frame.data.mapper.toModel
import io.zenralio.core.frame.data.source.local.FrameDao
import io.zenralio.core.frame.data.source.local.FrameProductionDao
import io.zenralio.core.frame.data.source.local.GlobalParameterDataSource
import io.zenralio.core.frame.domain.model.NativeFrameModel
import io.zenralio.core.frame.domain.model.NativeProjectConfigGatewayModel
import io.zenralio.core.frame.domain.repository.FrameRepository
import io.zenralio.core.network.ApolloClientProvider
import io.zenralio.core.network.BaseDto
import io.zenralio.core.network.ErrorModel
import io.zenralio.core.network.NetworkRequestExecutor
import io.zenralio.core.network.ResultModel
import io.zenralio.core.network.map
import io.zenralio.core.network.mapAsync
import io.zenralio.core.type.FrameKeyValueInput
import io.zenralio.core.type.FrameParameterInput
import io.ktor.http.URLBuilder
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

/**
 * Sent on every REST and GraphQL request built from a gateway model; syncCommunityFrame sends a
 * bare GET without it.
 */
private const val INSTALL_ID_HEADER_KEY = "Install-Id"

/**
 * Keeps development frames in frameDao and production and community frames in frameProductionDao,
 * with an in-memory copy per route for production reads.
 */
internal class FrameRepositoryImpl(
    private val apolloClientProvider: ApolloClientProvider,
    private val ktorClient: HttpClient,
    private val networkRequestExecutor: NetworkRequestExecutor,
    private val frameDao: FrameDao,
    private val frameProductionDao: FrameProductionDao,
    private val globalParameterDataSource: GlobalParameterDataSource
) : FrameRepository {

    /**
     * Holds production frames decoded by getFrame, keyed by route. Only getFrame adds entries and
     * only the clear methods remove them. The sync methods write the tables but never this map, so
     * a route already cached keeps returning its cached model from getFrame until clearFrame or
     * clearAllFrames drops it. It is used both from the IO dispatcher and from whatever thread
     * collects getFrame, hence a concurrent map.
     */
    private val frameCache = ConcurrentHashMap<String, NativeFrameModel>()

    /**
     * Runs on the IO dispatcher. Development mode always fetches from the remote endpoint.
     * Production first checks whether a frame for this route is already stored.
     */
    override suspend fun syncFrame(
        endpointFrame: NativeProjectConfigGatewayModel,
        endpointFrameProduction: NativeProjectConfigGatewayModel,
        endpointFrameProductionChecksum: NativeProjectConfigGatewayModel,
        developmentMode: Boolean,
        installId: String,
        route: String
    ): ResultModel<Unit> = withContext(Dispatchers.IO) {
        if (developmentMode) {
            // Development mode skips the checksum and always fetches, writing to the development
            // table rather than the production one. Callers get only success or failure, not the
            // frame itself.
            syncFromRemote(endpointFrame, route, installId).map { }
        } else {
            // Any stored row counts, whatever its checksum; this one-shot read alone decides
            // between a checksum check and a straight download.
            val hasLocalData = frameProductionDao.findByRouteOnce(route) != null

            if (hasLocalData) {
                // A stored frame is downloaded again only when validateChecksum yields false, and
                // the download's result is then the sync's result. When it yields true, the stored
                // frame is kept.
                validateChecksum(endpointFrameProductionChecksum, installId, route).mapAsync {
                    // The label makes this exit the withContext block itself, skipping mapAsync's
                    // own result. A bare return would not compile here, because the withContext
                    // lambda is not inline.
                    if (!it) {
                        return@withContext syncFromProductionRemote(endpointFrameProduction, route, installId).map { }
                    }
                }
            } else {
                // No stored row exists, so the checksum round trip is skipped entirely.
                syncFromProductionRemote(endpointFrameProduction, route, installId).map { }
            }
        }
    }

    /**
     * The URL is used exactly as given: no route query parameter, global parameters or install id
     * header are added. The route serves only as the key of the stored row.
     */
    override suspend fun syncCommunityFrame(
        endpointFrame: String,
        route: String
    ): ResultModel<Unit> = withContext(Dispatchers.IO) {
        // Only thrown exceptions, whether from the request, the parsing or the save, are turned
        // into the NB0104 error here.
        val model = try {
            val response = ktorClient.get(endpointFrame)
            val result = networkRequestExecutor
                .requestExecutor<NativeFrameDataDto, BaseDto<NativeFrameDataDto>>(
                    response = response,
                    serializer = BaseDto.serializer(
                        NativeFrameDataDto.serializer()
                    )
                )

            // Community frames go into the production table, which is where getFrame reads them:
            // the community edition has no development mode. A null payload is still mapped.
            result.map { data -> saveProduction(route, data?.frameProduction.toModel()) }
        } catch (e: Exception) {
            e.printStackTrace()
            ResultModel.Error(
                ErrorModel(
                    message = e.message ?: "",
                    type = "CACHE",
                    code = "NB0104"
                )
            )
        }
        // The saved model is dropped; callers read it back through getFrame.
        model.map { }
    }

    /**
     * Adds the route and, when present, the global parameters as one JSON query parameter.
     */
    private fun URLBuilder.appendFrameParameters(route: String) {
        // Both downloads and the checksum check build their REST URL through this, so the server
        // sees the same route and parameters on all three requests.
        parameters.append("route", route)
        val globalParameters = globalParameterDataSource.getGlobalParameters()
        if (globalParameters.isNotEmpty()) {
            // Example: a single global parameter a=1 becomes one query value {"a":"1"},
            // URL-encoded by Ktor. An empty map adds no parameters key at all.
            parameters.append("parameters", Json.encodeToString(globalParameters))
        }
    }

    /**
     * GraphQL counterpart of appendFrameParameters. The input is always present, and with no
     * global parameters it carries an empty list. Each map entry becomes one key-value input, read
     * fresh from the data source on every call.
     */
    private fun frameParameterInput() = Optional.present(
        FrameParameterInput(
            globalParameterDataSource.getGlobalParameters().map {
                FrameKeyValueInput(it.key, it.value)
            }
        )
    )

    /**
     * Stores the model re-encoded as JSON, which is the form getFrame decodes, rather than the raw
     * response. A null checksum is stored as an empty string, which matchesStoredChecksum later
     * compares against.
     */
    private fun saveProduction(route: String, frame: NativeFrameModel): NativeFrameModel {
        frameProductionDao.upsert(
            NativeFrameProductionEntity(route, frame.checksum.orEmpty(), Json.encodeToString(frame))
        )
        return frame
    }

    /**
     * Same as saveProduction, but into the development table that getFrame reads in development
     * mode.
     */
    private fun saveDevelopment(route: String, frame: NativeFrameModel): NativeFrameModel {
        frameDao.upsert(NativeFrameEntity(route, frame.checksum.orEmpty(), Json.encodeToString(frame)))
        return frame
    }

    private suspend fun syncFromProductionRemote(
        endpointFrameProduction: NativeProjectConfigGatewayModel,
        route: String,
        installId: String
    ): ResultModel<NativeFrameModel> {
        return try {
            // Only the exact string "rest" selects Ktor. Any other type, whatever its case, goes
            // through Apollo, and the endpoint value is then not used.
            if (endpointFrameProduction.type == "rest") {
                val endpoint = endpointFrameProduction.value
                val response = ktorClient.get(endpoint) {
                    url { appendFrameParameters(route) }
                    headers {
                        append(INSTALL_ID_HEADER_KEY, installId)
                    }
                }

                val result = networkRequestExecutor
                    .requestExecutor<NativeFrameDataDto, BaseDto<NativeFrameDataDto>>(
                        response = response,
                        serializer = BaseDto.serializer(
                            NativeFrameDataDto.serializer()
                        )
                    )
                // A null payload still gives a model, because toModel takes a nullable receiver.
                result.map { data -> saveProduction(route, data?.frameProduction.toModel()) }
            } else {
                val apolloClient = apolloClientProvider.getClient()
                val response =
                    apolloClient.query(FrameProductionQuery(route, frameParameterInput()))
                        .addHttpHeader(INSTALL_ID_HEADER_KEY, installId)

                val result =
                    networkRequestExecutor.requestExecutor(response)
                result.map { data -> saveProduction(route, data.frameProduction.toModel()) }
            }
        } catch (e: Exception) {
            // NB0102 marks a thrown failure on the production download, NB0103 on the development
            // one and NB0105 on the checksum check, so the code tells which path failed.
            ResultModel.Error(
                ErrorModel(
                    message = e.message ?: "",
                    type = "CACHE",
                    code = "NB0102"
                )
            )
        }
    }

    /**
     * Development counterpart of syncFromProductionRemote. It reads the frame field instead of
     * frameProduction, writes the development table, and has no checksum step before it.
     */
    private suspend fun syncFromRemote(
        endpointFrame: NativeProjectConfigGatewayModel,
        route: String,
        installId: String
    ): ResultModel<NativeFrameModel> {
        return try {
            if (endpointFrame.type == "rest") {
                val endpoint = endpointFrame.value
                val response = ktorClient.get(endpoint) {
                    url { appendFrameParameters(route) }
                    headers {
                        append(INSTALL_ID_HEADER_KEY, installId)
                    }
                }

                val result = networkRequestExecutor
                    .requestExecutor<NativeFrameDataDto, BaseDto<NativeFrameDataDto>>(
                        response = response,
                        serializer = BaseDto.serializer(
                            NativeFrameDataDto.serializer()
                        )
                    )
                result.map { data -> saveDevelopment(route, data?.frame.toModel()) }
            } else {
                val apolloClient = apolloClientProvider.getClient()
                val response =
                    apolloClient.query(FrameQuery(route, frameParameterInput()))
                        .addHttpHeader(INSTALL_ID_HEADER_KEY, installId)

                val result =
                    networkRequestExecutor.requestExecutor(response)

                result.map { data -> saveDevelopment(route, data.frame.toModel()) }
            }

        } catch (e: Exception) {
            ResultModel.Error(
                ErrorModel(
                    message = e.message ?: "",
                    type = "CACHE",
                    code = "NB0103"
                )
            )
        }
    }

    /**
     * Success(true) means the remote checksum equals the one stored for the route, so the stored
     * frame is current. Any thrown exception becomes NB0105.
     */
    private suspend fun validateChecksum(
        endpointFrameProductionChecksum: NativeProjectConfigGatewayModel,
        installId: String,
        route: String
    ): ResultModel<Boolean> {
        return try {
            if (endpointFrameProductionChecksum.type == "rest") {
                val endpoint = endpointFrameProductionChecksum.value
                val response = ktorClient.get(endpoint) {
                    url { appendFrameParameters(route) }
                    headers {
                        append(INSTALL_ID_HEADER_KEY, installId)
                    }
                }

                val result = networkRequestExecutor
                    .requestExecutor<NativeFrameProductionChecksumDataDto, BaseDto<NativeFrameProductionChecksumDataDto>>(
                        response = response,
                        serializer = BaseDto.serializer(
                            NativeFrameProductionChecksumDataDto.serializer()
                        )
                    )
                // A missing payload or a missing checksum reaches matchesStoredChecksum as null.
                result.map { data -> matchesStoredChecksum(route, data?.frameProductionChecksum?.checksum) }
            } else {
                val apolloClient = apolloClientProvider.getClient()
                val response =
                    apolloClient.query(FrameProductionChecksumQuery(route, frameParameterInput()))
                        .addHttpHeader(INSTALL_ID_HEADER_KEY, installId)

                val result =
                    networkRequestExecutor.requestExecutor(response)

                result.map { data -> matchesStoredChecksum(route, data.frameProductionChecksum?.checksum) }
            }

        } catch (e: Exception) {
            ResultModel.Error(
                ErrorModel(
                    message = e.message ?: "",
                    type = "CACHE",
                    code = "NB0105"
                )
            )
        }
    }

    private fun matchesStoredChecksum(route: String, remoteChecksum: String?): Boolean {
        // A null checksum becomes empty, so the lookup always gets a non-null key. A missing row
        // yields an empty string, which never equals a non-empty remote checksum.
        val checksum = remoteChecksum ?: ""
        // Example: a remote "abc" with a stored "abc" finds the row and returns true. A stored
        // "xyz" finds nothing, giving "" against "abc", which is false. A null remote checksum
        // compares "" with "" whether or not a row is found, so it always counts as a match and
        // keeps the stored frame.
        val cachedChecksum =
            frameProductionDao.findByRouteAndChecksum(route, checksum)?.checksum.orEmpty()
        return checksum == cachedChecksum
    }

    /**
     * In production, a cached route returns a one-shot flow that completes after a single Success
     * and does not follow later table changes. Otherwise, the returned flow emits whatever the
     * chosen table's flow emits, for as long as it is collected.
     */
    override fun getFrame(
        route: String,
        developmentMode: Boolean
    ): Flow<ResultModel<NativeFrameModel>> {
        if (!developmentMode) {
            frameCache[route]?.let {
                return flow { emit(ResultModel.Success(it)) }
            }
        }

        val entityFlow = if (developmentMode) {
            // Only the JSON column is kept, so the distinct check below compares strings, not
            // entities.
            frameDao.findByRoute(route).map { it?.frameJson }
        } else {
            frameProductionDao.findByRoute(route).map { it?.frameJson }
        }
        // Identical consecutive JSON is emitted once, so saving the same frame again neither
        // decodes it again nor repeats the same Success.
        val frameJson = entityFlow
            .distinctUntilChanged { old, new ->
                old == new
            }
        return frameJson
            .map {
                // A missing row or an empty string emits an error without ending the flow, so a
                // later insert for the route still produces a Success.
                if (it.isNullOrEmpty()) {
                    return@map ResultModel.Error(
                        ErrorModel(
                            message = "Please make sure internet connection is available",
                            type = "CACHE",
                            code = "NB0101"
                        )
                    )
                }
                // A string that does not match NativeFrameModel makes decodeFromString throw.
                // Nothing in this map catches it, so the exception reaches the collector instead
                // of becoming an Error.
                val data = Json.decodeFromString(NativeFrameModel.serializer(), it)
                // Only production mode reads the cache, so only production frames are cached. The
                // cache is written before emitting.
                if (!developmentMode) frameCache[route] = data
                ResultModel.Success(data)
            }
    }

    /**
     * Both tables and the cache are cleared together, so neither mode can serve a frame
     * afterwards. The result is always Success, and an exception from either DAO is not caught
     * here.
     */
    override suspend fun clearAllFrames(): ResultModel<Unit> = withContext(Dispatchers.IO) {
        frameDao.clearAllFrames()
        frameProductionDao.clearAllFrames()
        frameCache.clear()
        ResultModel.Success(Unit)
    }

    /**
     * Removes the route from both tables, even if it was synced in only one mode, and evicts its
     * cached production frame.
     */
    override suspend fun clearFrame(route: String): ResultModel<Unit> = withContext(Dispatchers.IO) {
        frameDao.clearFrame(route)
        frameProductionDao.clearFrame(route)
        frameCache.remove(route)
        ResultModel.Success(Unit)
    }

    /**
     * Values set here take effect on the next request, because appendFrameParameters and
     * frameParameterInput read the data source on every call rather than holding a copy.
     */
    override fun setGlobalParameters(vararg parameters: Pair<String, String>) {
        globalParameterDataSource.setGlobalParameters(*parameters)
    }

    /**
     * Returns the same map the outgoing requests are built from.
     */
    override fun getGlobalParameters(): Map<String, String> {
        return globalParameterDataSource.getGlobalParameters()
    }
}
