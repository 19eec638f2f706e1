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
import io.zenralio.core.type.FrameKeyValueInput
import io.zenralio.core.type.FrameParameterInput
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map

/**
 * Keeps development and community frames in frameDao and production frames in frameProductionDao,
 * with an in-memory copy per route for production reads.
 */
class FrameRepositoryImpl(
    private val apolloClientProvider: ApolloClientProvider,
    private val ktorClient: HttpClient,
    private val networkRequestExecutor: NetworkRequestExecutor,
    private val frameDao: FrameDao,
    private val frameProductionDao: FrameProductionDao,
    private val globalParameterDataSource: GlobalParameterDataSource
) : FrameRepository {

    /**
     * Keyed by route. Filled only by getFrame and emptied only by clearFrame and clearAllFrames;
     * syncing does not refresh it.
     */
    private val frameCache = HashMap<String, NativeFrameModel>()

    /**
     * Runs on the IO dispatcher. Production mode asks the checksum endpoint first and fetches only
     * when it reports a change or a missing local frame.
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
            // table rather than the production one.
            val remote = syncFromRemote(endpointFrame, route, installId)
            remote.map { ResultModel.Success(Unit) }
        } else {
            val checksum =
                validateChecksum(endpointFrameProductionChecksum, installId, route)
            // the production frame is only fetched again when the checksum asks for it
            val needsSync = checksum is ResultModel.Success && checksum.data
            if (needsSync) {
                syncFromProductionRemote(endpointFrameProduction, route, installId)
                    .map { ResultModel.Success(Unit) }
            } else {
                // Reached when the checksum is Success(false) or an error. Either way nothing is
                // fetched, and whatever production frame is already stored stays in place.
                checksum.map { ResultModel.Success(Unit) }
            }
        }
    }

    override suspend fun syncCommunityFrame(
        endpointFrame: String,
        route: String
    ): ResultModel<Unit> = withContext(Dispatchers.IO) {
        val model = try {
            val response = ktorClient.get(endpointFrame)
            val result = networkRequestExecutor
                .requestExecutor<NativeFrameDataDto, BaseDto<NativeFrameDataDto>>(
                    response = response,
                    serializer = BaseDto.serializer(
                        NativeFrameDataDto.serializer()
                    )
                )

            // An empty payload is turned into an NB_EMPTY_ERROR and nothing is stored.
            result.map { data ->
                if (data?.isEmpty() == true) {
                    return@map ResultModel.Error(
                        ErrorModel(
                            message = "Response is empty: ${String()}",
                            type = "CACHE",
                            code = NB_EMPTY_ERROR
                        )
                    )
                }

                // A null payload stores nothing and still returns Success(Unit).
                data?.let {
                    val frameDto = data.toEntity(route)
                    // Community frames go into the development table, so getFrame only returns
                    // them with developmentMode set.
                    frameDao.insertFrame(frameDto)
                }

                ResultModel.Success(Unit)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            ResultModel.Error(
                ErrorModel(
                    message = e.message ?: String(),
                    type = "CACHE",
                    code = "NB0104"
                )
            )
        }
        model.map { ResultModel.Success(Unit) }
    }

    private suspend fun syncFromProductionRemote(
        endpointFrameProduction: NativeProjectConfigGatewayModel,
        route: String,
        installId: String
    ): ResultModel<NativeFrameModel> {
        return try {
            // The match is case-sensitive: any type other than exactly "rest", including "REST",
            // takes the GraphQL branch.
            if (endpointFrameProduction.type.equals("rest")) {
                val endpoint = endpointFrameProduction.value
                val response = ktorClient.get(endpoint) {
                    url {
                        // append adds a value instead of replacing one, so a global parameter
                        // named "route" sends a second route value.
                        parameters.append("route", route)
                        globalParameterDataSource.globalParameters.forEach { (key, value) ->
                            parameters.append(key, value)
                        }
                    }
                    headers {
                        append("Install-Id", installId)
                        append("Content-Type", "application/json")
                    }
                }

                val result = networkRequestExecutor
                    .requestExecutor<NativeFrameDataDto, BaseDto<NativeFrameDataDto>>(
                        response = response,
                        serializer = BaseDto.serializer(
                            NativeFrameDataDto.serializer()
                        )
                    )
                result.map { data ->
                    if (data?.isEmpty() == true) {
                        return@map ResultModel.Error(
                            ErrorModel(
                                message = "Response is empty: ${String()}",
                                type = "CACHE",
                                code = NB_EMPTY_ERROR
                            )
                        )
                    }

                    // A null payload throws here and is caught below, reported as NB0102. The
                    // community sync instead treats a null payload as success.
                    data!!.let {
                        val frameDto = data.toEntity(route)
                        frameProductionDao.insertFrame(frameDto)
                    }

                    ResultModel.Success(data.toModel())
                }
            } else {
                val apolloClient = apolloClientProvider.getClient()
                val response =
                    apolloClient.query(
                        FrameProductionQuery(
                            route,
                            Optional.present(
                                FrameParameterInput(
                                    globalParameterDataSource.globalParameters.map {
                                        FrameKeyValueInput(it.key, it.value)
                                    }
                                )
                            )
                        )
                    )
                        .addHttpHeader("Install-Id", installId)

                val result =
                    networkRequestExecutor.requestExecutor(response)
                result.map { data ->
                    val frame = data.gateway?.frameProduction
                    if (frame?.isEmpty() == true) {
                        return@map  ResultModel.Error(
                            ErrorModel(
                                message = "Response is empty: ${String()}",
                                type = "CACHE",
                                code = NB_EMPTY_ERROR
                            )
                        )
                    }

                    // A null frame, from a missing gateway or field, stores nothing and still
                    // reaches Success built from a null fragments value.
                    frame?.let {
                        val frameDto = it.fragments.toEntity(route)
                        frameProductionDao.insertFrame(frameDto)
                    }

                    ResultModel.Success(frame?.fragments.toModel())
                }
            }
        } catch (e: Exception) {
            ResultModel.Error(
                ErrorModel(
                    message = e.message ?: String(),
                    type = "CACHE",
                    code = "NB0102"
                )
            )
        }
    }

    private suspend fun syncFromRemote(
        endpointFrame: NativeProjectConfigGatewayModel,
        route: String,
        installId: String
    ): ResultModel<NativeFrameModel> {
        return try {
            if (endpointFrame.type.equals("rest")) {
                val endpoint = endpointFrame.value
                val response = ktorClient.get(endpoint) {
                    url {
                        parameters.append("route", route)
                        globalParameterDataSource.globalParameters.forEach { (key, value) ->
                            parameters.append(key, value)
                        }
                    }
                    headers {
                        append("Install-Id", installId)
                        append("Content-Type", "application/json")
                    }
                }

                val result = networkRequestExecutor
                    .requestExecutor<NativeFrameDataDto, BaseDto<NativeFrameDataDto>>(
                        response = response,
                        serializer = BaseDto.serializer(
                            NativeFrameDataDto.serializer()
                        )
                    )
                result.map { data ->
                    if (data?.isEmpty() == true) {
                        return@map ResultModel.Error(
                            ErrorModel(
                                message = "Response is empty: ${String()}",
                                type = "CACHE",
                                code = NB_EMPTY_ERROR
                            )
                        )
                    }

                    // A null payload throws here and is caught below, reported as NB0103.
                    data!!.let {
                        val frameDto = data.toEntity(route)
                        frameDao.insertFrame(frameDto)
                    }

                    ResultModel.Success(data.toModel())
                }
            } else {
                val apolloClient = apolloClientProvider.getClient()
                val response =
                    apolloClient.query(
                        FrameQuery(
                            route,
                            Optional.present(
                                FrameParameterInput(
                                    globalParameterDataSource.globalParameters.map {
                                        FrameKeyValueInput(it.key, it.value)
                                    }
                                )
                            )
                        )
                    )
                        .addHttpHeader("Install-Id", installId)

                val result =
                    networkRequestExecutor.requestExecutor(response)

                result.map { data ->
                    val frame = data.gateway?.frame
                    if (frame?.isEmpty() == true) {
                        return@map ResultModel.Error(
                            ErrorModel(
                                message = "Response is empty: ${String()}",
                                type = "CACHE",
                                code = NB_EMPTY_ERROR
                            )
                        )
                    }

                    // A null frame, from a missing gateway or field, stores nothing and still
                    // reaches Success built from a null fragments value.
                    frame?.let {
                        val frameDto = it.fragments.toEntity(route)
                        frameDao.insertFrame(frameDto)
                    }

                    ResultModel.Success(frame?.fragments.toModel())
                }
            }

        } catch (e: Exception) {
            ResultModel.Error(
                ErrorModel(
                    message = e.message ?: String(),
                    type = "CACHE",
                    code = "NB0103"
                )
            )
        }
    }

    /**
     * Success(true) means the production frame must be fetched again, Success(false) means the
     * stored one is current. Any thrown exception becomes NB0105.
     */
    private suspend fun validateChecksum(
        endpointFrameProductionChecksum: NativeProjectConfigGatewayModel,
        installId: String,
        route: String
    ): ResultModel<Boolean> {
        return try {
            if (endpointFrameProductionChecksum.type.equals("rest")) {
                val endpoint = endpointFrameProductionChecksum.value
                val response = ktorClient.get(endpoint) {
                    url {
                        parameters.append("route", route)
                        globalParameterDataSource.globalParameters.forEach { (key, value) ->
                            parameters.append(key, value)
                        }
                    }
                    headers {
                        append("Install-Id", installId)
                        append("Content-Type", "application/json")
                    }
                }

                val result = networkRequestExecutor
                    .requestExecutor<NativeFrameProductionChecksumDataDto, BaseDto<NativeFrameProductionChecksumDataDto>>(
                        response = response,
                        serializer = BaseDto.serializer(
                            NativeFrameProductionChecksumDataDto.serializer()
                        )
                    )
                // Returns true (fetch needed) when the two checksums differ, e.g. "a" against "b".
                // A null payload makes both sides null, which counts as equal and falls through to
                // the local check.
                result.map { data ->
                    val isEqual = data?.developmentChecksum == data?.checksum
                    if (!isEqual) {
                        return@map ResultModel.Success(true)
                    }

                    // Equal checksums still need a fetch when no production frame is stored for
                    // this route.
                    val hasData = frameProductionDao.isEmptyByRoute(route).not()
                    if (!hasData) {
                        return@map ResultModel.Success(true)
                    }

                    ResultModel.Success(false)
                }
            } else {
                val apolloClient = apolloClientProvider.getClient()
                val response =
                    apolloClient.query(
                        FrameProductionChecksumQuery(
                            route,
                            Optional.present(
                                FrameParameterInput(
                                    globalParameterDataSource.globalParameters.map {
                                        FrameKeyValueInput(it.key, it.value)
                                    }
                                )
                            )
                        )
                    )
                        .addHttpHeader("Install-Id", installId)

                val result =
                    networkRequestExecutor.requestExecutor(response)

                result.map { data ->
                    val frameChecksum = data.gateway?.frameProductionChecksum
                    val isEqual =
                        frameChecksum?.developmentChecksum == frameChecksum?.checksum
                    if (!isEqual) {
                        return@map  ResultModel.Success(true)
                    }

                    val hasData = frameProductionDao.isEmptyByRoute(route).not()
                    if (!hasData) {
                        return@map ResultModel.Success(true)
                    }

                    ResultModel.Success(false)
                }
            }

        } catch (e: Exception) {
            ResultModel.Error(
                ErrorModel(
                    message = e.message ?: String(),
                    type = "CACHE",
                    code = "NB0105"
                )
            )
        }
    }

    override fun getFrame(
        route: String,
        developmentMode: Boolean
    ): Flow<ResultModel<NativeFrameModel>> {
        // In production mode a cached route gets a one-shot flow, so later writes to the
        // production table for that route are not seen until clearFrame or clearAllFrames removes
        // the cache entry. Development mode always follows the database.
        if (!developmentMode) {
            frameCache[route]?.let {
                return flow { emit(ResultModel.Success(it)) }
            }
        }

        val entityFlow = if (developmentMode) {
            frameDao.findByRoute(route).map { it?.data }
        } else {
            frameProductionDao.findByRoute(route).map { it?.data }
        }
        // Skips repeated identical JSON so the same data is not parsed and re-emitted each time
        // the DAO flow fires again.
        val frameJson = entityFlow
            .distinctUntilChanged { old, new ->
                old == new
            }
        return frameJson
            .map {
                // A missing row emits an error without ending the flow, so a later insert for the
                // route still produces a Success.
                val result = it ?: return@map ResultModel.Error(
                    ErrorModel(
                        message = "cannot find your frame in zenralio studio." +
                                "\n\nCheck your frame using api explorer to sure your frame is published",
                        type = "CACHE",
                        code = NB_SYNC_ERROR
                    )
                )
                val data = result.toModel()
                // Caching happens in both modes, but only production mode reads the cache, so a
                // frame loaded here in development mode can later be returned by a production-mode
                // call for the same route.
                frameCache[route] = data
                ResultModel.Success(data)
            }
    }

    override suspend fun clearAllFrames(): ResultModel<Unit> = withContext(Dispatchers.IO) {
        frameDao.clearAllFrames()
        frameProductionDao.clearAllFrames()
        // The cache must be cleared too, or production-mode getFrame keeps serving the deleted
        // frames from memory.
        frameCache.clear()
        ResultModel.Success(Unit)
    }

    override suspend fun clearFrame(route: String): ResultModel<Unit> = withContext(Dispatchers.IO) {
        frameDao.clearFrame(route)
        frameProductionDao.clearFrame(route)
        // Without this, production-mode getFrame keeps returning the removed route from memory.
        frameCache.remove(route)
        ResultModel.Success(Unit)
    }

    /**
     * Global parameters are read on every sync request, so a change affects the next sync, not
     * frames already stored.
     */
    override fun setGlobalParameters(vararg parameters: Pair<String, String>) {
        globalParameterDataSource.setGlobalParameters(*parameters)
    }

    override fun getGlobalParameters(): Map<String, String> {
        return globalParameterDataSource.globalParameters
    }
}
