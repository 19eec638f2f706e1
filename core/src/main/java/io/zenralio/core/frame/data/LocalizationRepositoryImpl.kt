/*
 * Downloads, caches and serves a per-language key-to-string localization table, using a REST call
 * through Ktor or a GraphQL query through Apollo depending on each endpoint's type. Development
 * data goes through localizationDao and production data through localizationProductionDao, each
 * stored as a JSON row keyed by language code with its checksum. syncLocalization refreshes the
 * cache: development mode always downloads, while production mode downloads only when the remote
 * checksum has no matching cached row. getLocalization and translate then read the in-memory
 * localizationModel, which getLocalization fills from the database when empty. setLanguageCode
 * clears that model when the language changes, so the next getLocalization reloads it.
 */
package io.zenralio.core.frame.data

import io.ktor.client.HttpClient
import io.ktor.client.request.get
import io.ktor.client.request.headers
import io.ktor.client.request.url
import io.zenralio.core.LocalizationProductionChecksumQuery
import io.zenralio.core.LocalizationsProductionQuery
import io.zenralio.core.LocalizationsQuery
import io.zenralio.core.frame.data.dto.NativeLocalizationDataDto
import io.zenralio.core.frame.data.dto.NativeLocalizationProductionChecksumDataDto
import io.zenralio.core.frame.data.entity.NativeLocalizationEntity
import io.zenralio.core.frame.data.entity.NativeLocalizationProductionEntity
import io.zenralio.core.frame.data.mapper.toModel
import io.zenralio.core.frame.data.source.local.LocalizationDao
import io.zenralio.core.frame.data.source.local.LocalizationProductionDao
import io.zenralio.core.frame.domain.model.NativeLocalizationModel
import io.zenralio.core.frame.domain.model.NativeProjectConfigGatewayModel
import io.zenralio.core.frame.domain.repository.LocalizationRepository
import io.zenralio.core.network.ApolloClientProvider
import io.zenralio.core.network.BaseDto
import io.zenralio.core.network.ErrorModel
import io.zenralio.core.network.NetworkRequestExecutor
import io.zenralio.core.network.ResultModel
import io.zenralio.core.network.map
import io.zenralio.core.network.mapAsync
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.Json

/**
 * Header name under which the install id is sent on every REST and GraphQL request.
 */
private const val INSTALL_ID_HEADER_KEY = "Install-Id"

internal class LocalizationRepositoryImpl(
    private val apolloClientProvider: ApolloClientProvider,
    private val ktorClient: HttpClient,
    private val networkRequestExecutor: NetworkRequestExecutor,
    private val localizationDao: LocalizationDao,
    private val localizationProductionDao: LocalizationProductionDao,
) : LocalizationRepository {
    /**
     * Starts as null, so the first setLanguageCode call counts as a change whatever code it
     * passes.
     */
    private val languageCodeState: MutableStateFlow<String?> = MutableStateFlow(null)
    /**
     * Shared by sync, getLocalization and translate, and not tagged with a language or mode. Only
     * setLanguageCode clearing it forces a reload, so a model loaded for one language is served
     * until then.
     */
    private var localizationModel: NativeLocalizationModel? = null

    /**
     * A successful download is written to the production table before it is returned, so a later
     * checksum check can find it. Any exception thrown here, from the network, decoding or the
     * DAO, becomes an Error with code NB0202.
     */
    private suspend fun syncFromProductionRemote(
        endpointLocalizationProduction: NativeProjectConfigGatewayModel,
        languageCode: String,
        installId: String,
    ): ResultModel<NativeLocalizationModel> {
        return try {
            // Any type other than exactly "rest" is handled as a GraphQL query.
            if (endpointLocalizationProduction.type == "rest") {
                val response = ktorClient.get {
                    // The language is appended with "&", so the configured value must already
                    // carry a query string; for example, a value ending "?project=1" with "en"
                    // becomes "...?project=1&languageCode=en". The code is not URL-encoded.
                    url("${endpointLocalizationProduction.value}&languageCode=$languageCode")
                    headers {
                        append(INSTALL_ID_HEADER_KEY, installId)
                    }
                }
                // The Ktor response is decoded with the BaseDto wrapper serializer. The cache
                // write sits inside map, so the stored JSON is the same model that is returned.
                networkRequestExecutor.requestExecutor(
                    response,
                    BaseDto.serializer(NativeLocalizationDataDto.serializer())
                ).map {
                    // A null wrapper or field is passed straight to toModel instead of failing
                    // here.
                    val data = (it?.localizationsProduction).toModel()
                    // A missing checksum is stored as "", and validateChecksum also turns a
                    // missing remote checksum into "", so these two cases match each other.
                    val checksum = data.checksum ?: ""
                    // save new cache
                    localizationProductionDao.upsert(
                        NativeLocalizationProductionEntity(
                            languageCode = languageCode,
                            checksum = checksum,
                            localizationJson = Json.encodeToString(
                                NativeLocalizationModel.serializer(),
                                data
                            )
                        )
                    )
                    data
                }
            } else {
                apolloClientProvider.getClient().query(
                    LocalizationsProductionQuery(languageCode)
                ).apply {
                    // The header is attached to the call before requestExecutor runs it.
                    addHttpHeader(INSTALL_ID_HEADER_KEY, installId)
                }.let { query ->
                    networkRequestExecutor.requestExecutor(query).map {
                        val data = (it?.localizationsProduction).toModel()
                        val checksum = data.checksum ?: ""
                        // save new cache
                        localizationProductionDao.upsert(
                            NativeLocalizationProductionEntity(
                                languageCode = languageCode,
                                checksum = checksum,
                                localizationJson = Json.encodeToString(
                                    NativeLocalizationModel.serializer(),
                                    data
                                )
                            )
                        )
                        data
                    }
                }
            }
        } catch (e: Exception) {
            // Error codes tell the failures apart: NB0201 no cached data, NB0202 production
            // download, NB0203 development download, NB0204 checksum check.
            ResultModel.Error(
                ErrorModel(
                    message = e.message.orEmpty(),
                    type = "CACHE",
                    code = "NB0202",
                )
            )
        }
    }

    /**
     * Same steps as syncFromProductionRemote, but it reads the localizations field, uses
     * LocalizationsQuery and writes to the development table through localizationDao.
     */
    private suspend fun syncFromRemote(
        endpointLocalization: NativeProjectConfigGatewayModel,
        languageCode: String,
        installId: String,
    ): ResultModel<NativeLocalizationModel> {
        return try {
            if (endpointLocalization.type == "rest") {
                val response = ktorClient.get {
                    url("${endpointLocalization.value}&languageCode=$languageCode")
                    headers {
                        append(INSTALL_ID_HEADER_KEY, installId)
                    }
                }
                networkRequestExecutor.requestExecutor(
                    response,
                    BaseDto.serializer(NativeLocalizationDataDto.serializer())
                ).map {
                    val data = (it?.localizations).toModel()
                    val checksum = data.checksum ?: ""
                    // save new cache
                    localizationDao.upsert(
                        NativeLocalizationEntity(
                            languageCode = languageCode,
                            checksum = checksum,
                            localizationJson = Json.encodeToString(
                                NativeLocalizationModel.serializer(),
                                data
                            )
                        )
                    )
                    data
                }
            } else {
                apolloClientProvider.getClient().query(
                    LocalizationsQuery(languageCode)
                ).apply {
                    addHttpHeader(INSTALL_ID_HEADER_KEY, installId)
                }.let { query ->
                    networkRequestExecutor.requestExecutor(query).map {
                        val data = (it?.localizations).toModel()
                        val checksum = data.checksum ?: ""
                        // save new cache
                        localizationDao.upsert(
                            NativeLocalizationEntity(
                                languageCode = languageCode,
                                checksum = checksum,
                                localizationJson = Json.encodeToString(
                                    NativeLocalizationModel.serializer(),
                                    data
                                )
                            )
                        )
                        data
                    }
                }
            }
        } catch (e: Exception) {
            // Any exception from the development download is reported under NB0203.
            ResultModel.Error(
                ErrorModel(
                    message = e.message.orEmpty(),
                    type = "CACHE",
                    code = "NB0203",
                )
            )
        }
    }

    // Result is true when the remote checksum matches the cached production localization
    private suspend fun validateChecksum(
        endpointLocalizationProductionChecksum: NativeProjectConfigGatewayModel,
        installId: String,
        languageCode: String,
    ): ResultModel<Boolean> {
        return try {
            if (endpointLocalizationProductionChecksum.type == "rest") {
                val remoteChecksumResponse = ktorClient.get {
                    url("${endpointLocalizationProductionChecksum.value}&languageCode=$languageCode")
                    headers {
                        append(INSTALL_ID_HEADER_KEY, installId)
                    }
                }
                networkRequestExecutor.requestExecutor(
                    remoteChecksumResponse,
                    BaseDto.serializer(NativeLocalizationProductionChecksumDataDto.serializer())
                ).map {
                    // The lookup filters on both language and the remote checksum, so a row comes
                    // back only when the cached checksum is equal to it.
                    val checksum = it?.localizationProductionChecksum?.checksum ?: ""
                    val local =
                        localizationProductionDao.findByLanguageCodeAndChecksum(
                            languageCode,
                            checksum
                        )
                    // True exactly when a row was found. For example, remote "abc" and cached
                    // "abd" return no row, null does not equal "abc", and the result is false,
                    // which triggers a download.
                    checksum == local?.checksum
                }
            } else {
                apolloClientProvider.getClient().query(
                    LocalizationProductionChecksumQuery(languageCode)
                ).apply {
                    addHttpHeader(INSTALL_ID_HEADER_KEY, installId)
                }.let { query ->
                    networkRequestExecutor.requestExecutor(query).map {
                        val checksum = it?.localizationProductionChecksum?.checksum ?: ""
                        val local =
                            localizationProductionDao.findByLanguageCodeAndChecksum(
                                languageCode,
                                checksum
                            )
                        checksum == local?.checksum
                    }
                }
            }
        } catch (e: Exception) {
            ResultModel.Error(
                ErrorModel(
                    message = e.message.orEmpty(),
                    type = "CACHE",
                    code = "NB0204",
                )
            )
        }
    }

    override suspend fun syncLocalization(
        endpointLocalization: NativeProjectConfigGatewayModel,
        endpointLocalizationProduction: NativeProjectConfigGatewayModel,
        endpointLocalizationProductionChecksum: NativeProjectConfigGatewayModel,
        languageCode: String,
        installId: String,
        developmentMode: Boolean,
    ): ResultModel<Unit> = withContext(Dispatchers.IO) {
        // Development mode skips the checksum check and always downloads, replacing the
        // development cache and the in-memory model.
        if (developmentMode) {
            syncFromRemote(endpointLocalization, languageCode, installId).map {
                localizationModel = it
            }
        } else {
            // When the checksums match, nothing is downloaded and localizationModel is left
            // untouched; getLocalization then reads the cached production row. Otherwise the
            // download's result is the sync's result.
            validateChecksum(
                endpointLocalizationProductionChecksum,
                installId,
                languageCode
            ).mapAsync { isSame ->
                if (!isSame) {
                    // The labelled return makes the download's result, mapped to Unit, the result
                    // of the whole sync, replacing whatever mapAsync would otherwise produce.
                    return@withContext syncFromProductionRemote(
                        endpointLocalizationProduction,
                        languageCode,
                        installId
                    ).map {
                        // Setting the model here lets translate work right after a sync, without
                        // calling getLocalization first.
                        localizationModel = it
                    }
                }
            }
        }
    }

    override suspend fun getLocalization(
        languageCode: String,
        developmentMode: Boolean,
    ): ResultModel<NativeLocalizationModel> = withContext(Dispatchers.IO) {
        // The cached model is returned without looking at languageCode or developmentMode.
        if (localizationModel != null) {
            return@withContext ResultModel.Success(localizationModel!!)
        }
        // The flag picks the table, so it should match the mode used when syncing, or a row from
        // the other mode may be missing or older.
        val localizationJson = if (developmentMode) {
            localizationDao.findByLanguageCode(languageCode)?.localizationJson
        } else {
            localizationProductionDao.findByLanguageCode(languageCode)?.localizationJson
        }
        // A missing row and an empty JSON string both yield NB0201.
        return@withContext if (localizationJson.isNullOrEmpty()) {
            ResultModel.Error(
                ErrorModel(
                    message = "Please make sure internet connection is available",
                    type = "CACHE",
                    code = "NB0201",
                )
            )
        } else {
            // No try surrounds this decode, so malformed cached JSON throws to the caller instead
            // of returning an Error.
            localizationModel =
                Json.decodeFromString(NativeLocalizationModel.serializer(), localizationJson)
            ResultModel.Success(localizationModel!!)
        }
    }

    override fun translate(key: String): String? {
        // Reads memory only, without suspending or touching the database. Returns null when no
        // model is loaded, the model has no map, or the key is absent.
        return localizationModel?.localizations?.get(key)
    }

    override fun setLanguageCode(languageCode: String, developmentMode: Boolean) {
        // Clearing the model only on a real change keeps repeated calls with the same code from
        // discarding a loaded model.
        if (languageCodeState.value != languageCode) {
            // The model is cleared before the new code is emitted, so collectors reacting to the
            // change see translate return null, not strings in the old language.
            this.localizationModel = null
            // tryEmit on a MutableStateFlow always sets the value, because a StateFlow never
            // suspends writers.
            languageCodeState.tryEmit(languageCode)
        }
    }

    override fun getLanguageCode(): Flow<String?> {
        // Collectors get a read-only view that replays the current code first (null until it is
        // set) and then each change.
        return languageCodeState
            .asStateFlow()
            .distinctUntilChanged { old, new -> old == new }
    }
}
