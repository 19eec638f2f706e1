/*
 * Wraps localization and configuration repository calls with structured logging and picks its
 * behavior by environment variant. Reads pass straight through to the localization repository,
 * with a development flag taken from a Cloud environment and false for any other. syncLocalization
 * is the only path that uses the config repository. On Cloud it fetches an install id, loads the
 * project config, resolves three gateway descriptors by operation name and hands them to the
 * localization repository. On Community it returns an error without calling either repository, and
 * all log output goes through the private logger helper.
 */
package io.zenralio.core.frame.domain.useCase

import io.zenralio.core.api.provider.logger.LoggerEventLevel
import io.zenralio.core.api.provider.logger.NativeLoggerProvider
import io.zenralio.core.api.provider.logger.NativeLoggerProviderRegistry
import io.zenralio.core.api.provider.logger.logWithContext
import io.zenralio.core.di.ZenralioEnvironment
import io.zenralio.core.frame.domain.model.NativeLocalizationModel
import io.zenralio.core.frame.domain.model.NativeProjectConfigGatewayModel
import io.zenralio.core.frame.domain.model.NativeProjectConfigModel
import io.zenralio.core.frame.domain.repository.ConfigRepository
import io.zenralio.core.frame.domain.repository.LocalizationRepository
import io.zenralio.core.frame.presenter.LoggerEventType
import io.zenralio.core.network.ErrorModel
import io.zenralio.core.network.ResultModel
import io.zenralio.core.network.doOnError
import io.zenralio.core.network.doOnSuccess
import io.zenralio.core.network.getOrNull
import io.zenralio.core.network.toLoggerParameters
import kotlinx.coroutines.flow.Flow

class LocalizationUseCase(
    private val localizationRepository: LocalizationRepository,
    private val configRepository: ConfigRepository,
    private val environment: ZenralioEnvironment,
) {

    /**
     * The provider is fetched from the registry on every call, keyed by environment.instanceName,
     * rather than kept in a field.
     */
    private fun getNativeLoggerProvider(): NativeLoggerProvider {
        return NativeLoggerProviderRegistry.getOrCreate(environment.instanceName)
    }

    private fun getGateway(
        projectConfig: NativeProjectConfigModel?,
        operation: String,
    ): NativeProjectConfigGatewayModel {
        // The first endpoint whose operation equals the requested name wins, and later duplicates
        // are ignored. A null config or a null endpoint list falls through to the default
        // descriptor.
        val endpoint =
            projectConfig?.endpoints?.firstOrNull { it.operation == operation }
        return endpoint ?: NativeProjectConfigGatewayModel(
            operation = operation,
            type = "graphql",
            value = operation
        )
    }

    /**
     * Only the Cloud variant carries a development flag, so every other environment reads as
     * non-development.
     */
    private fun isDevelopmentModel(): Boolean {
        return when (environment) {
            is ZenralioEnvironment.Cloud -> environment.developmentMode
            else -> false
        }
    }

    /**
     * The repository result is returned unchanged. apply only attaches logging: ERROR with the
     * error's parameters on failure, INFO on success, and both are tagged with the language code.
     */
    internal suspend fun getLocalization(languageCode: String): ResultModel<NativeLocalizationModel> {
        return localizationRepository.getLocalization(
            languageCode,
            developmentMode = isDevelopmentModel()
        ).apply {
            doOnError { error ->
                logger(
                    level = LoggerEventLevel.ERROR,
                    event = LoggerEventType.LOCALIZATION_STATE,
                    message = "Failed to load localization: $languageCode",
                    parameters = error.toLoggerParameters() + mapOf(
                        "state" to "LOCALIZATION_LOAD_FAILED",
                        "language_code" to languageCode,
                    ),
                )
            }
            doOnSuccess {
                logger(
                    level = LoggerEventLevel.INFO,
                    event = LoggerEventType.LOCALIZATION_STATE,
                    message = "Localization loaded: $languageCode",
                    parameters = mapOf(
                        "state" to "LOCALIZATION_LOAD_SUCCEED",
                        "language_code" to languageCode,
                    ),
                )
            }
        }
    }

    internal suspend fun syncLocalization(languageCode: String): ResultModel<Unit> {
        // This when is used as an expression and has no else branch, so adding another environment
        // variant requires a branch here.
        val installationId = when (environment) {
            is ZenralioEnvironment.Cloud -> {
                configRepository.installId()
            }

            is ZenralioEnvironment.Community -> {
                // Community returns from the whole function here. The code below therefore only
                // runs for Cloud, which is what lets the later casts to Cloud hold.
                return ResultModel.Error(
                    ErrorModel(
                        message = "To sync localization data from remote, you need to use cloud edition",
                        type = "SUPPORT"
                    )
                ).apply {
                    logger(
                        level = LoggerEventLevel.ERROR,
                        event = LoggerEventType.LOCALIZATION_SYNC_STATE,
                        message = "To sync localization data from remote, you need to use cloud edition",
                        parameters = this@apply.error.toLoggerParameters() + mapOf(
                            "state" to "LOCALIZATION_SYNC_FAILED",
                        ),
                    )
                }
            }
        }
        // The project config is requested from the Cloud endpoint together with the install id
        // obtained above.
        val projectConfig = configRepository.projectConfig(
            (environment as ZenralioEnvironment.Cloud).endpoint,
            installationId
        )
        // A config failure stops sync before any gateway is resolved, and that same Error is
        // returned to the caller.
        if (projectConfig is ResultModel.Error) {
            logger(
                level = LoggerEventLevel.ERROR,
                event = LoggerEventType.LOCALIZATION_SYNC_STATE,
                message = "Localization sync failed for $languageCode",
                parameters = projectConfig.error.toLoggerParameters() + mapOf(
                    "state" to "LOCALIZATION_SYNC_FAILED",
                    "language_code" to languageCode,
                ),
            )
            return projectConfig
        }
        // If no endpoint matches, `getGateway` builds a default. For example, "localizations"
        // becomes operation "localizations", type "graphql", value "localizations". Sync can
        // still proceed when the project config lists no localization endpoints.
        val endpointLocalization = getGateway(projectConfig.getOrNull(), "localizations")
        // Each of the three operations is resolved on its own, so a config can list some of them
        // and fall back to defaults for the rest.
        val endpointLocalizationProduction =
            getGateway(projectConfig.getOrNull(), "localizationsProduction")
        val endpointLocalizationProductionChecksum =
            getGateway(projectConfig.getOrNull(), "localizationProductionChecksum")
        // The repository receives the three resolved gateways, the install id and the Cloud
        // development flag. As in getLocalization, apply only logs, and the repository's result is
        // what the caller gets.
        return localizationRepository.syncLocalization(
            endpointLocalization = endpointLocalization,
            endpointLocalizationProduction = endpointLocalizationProduction,
            endpointLocalizationProductionChecksum = endpointLocalizationProductionChecksum,
            languageCode = languageCode,
            installId = installationId,
            developmentMode = (environment as ZenralioEnvironment.Cloud).developmentMode
        ).apply {
            doOnError {
                logger(
                    level = LoggerEventLevel.ERROR,
                    event = LoggerEventType.LOCALIZATION_SYNC_STATE,
                    message = "Localization sync failed for $languageCode",
                    parameters = it.toLoggerParameters() + mapOf(
                        "state" to "LOCALIZATION_SYNC_FAILED",
                        "language_code" to languageCode,
                    ),
                )
            }
            doOnSuccess {
                logger(
                    level = LoggerEventLevel.INFO,
                    event = LoggerEventType.LOCALIZATION_SYNC_STATE,
                    message = "Localization synced for $languageCode",
                    parameters = mapOf(
                        "state" to "LOCALIZATION_SYNC_SUCCEED",
                        "language_code" to languageCode,
                    ),
                )
            }
        }
    }

    /**
     * This method neither suspends nor returns a result, so the caller gets no failure signal. The
     * INFO entry is logged once the repository call has returned.
     */
    fun setLocalization(languageCode: String) {
        localizationRepository.setLanguageCode(
            languageCode,
            developmentMode = isDevelopmentModel()
        )
        logger(
            level = LoggerEventLevel.INFO,
            event = LoggerEventType.LOCALIZATION_STATE,
            message = "Language changed",
            parameters = mapOf(
                "state" to "LOCALIZATION_SET",
                "language_code" to languageCode,
            ),
        )
    }

    /**
     * The repository flow is passed straight through, and its element type allows null.
     */
    internal fun getLanguageCode(): Flow<String?> {
        return localizationRepository.getLanguageCode()
    }

    /**
     * The nullable result comes unchanged from the repository, and translation lookups are not
     * logged.
     */
    internal fun translate(key: String): String? {
        return localizationRepository.translate(key)
    }

    private fun logger(
        level: LoggerEventLevel,
        event: String,
        message: String,
        parameters: Map<String, String>,
    ) {
        // Every registered event logger receives the same level, event, message and parameters. If
        // the map is empty, the event is dropped without notice.
        getNativeLoggerProvider().eventLogger.forEach {
            it.value.logWithContext(
                level = level,
                event = event,
                message = message,
                parameters = parameters
            )
        }
    }
}
