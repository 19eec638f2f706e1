/*
 * Declares how localizations are synced per language code, read back, and used to translate keys,
 * and how the current language code is set and observed.
 */
package io.zenralio.core.frame.domain.repository

import io.zenralio.core.frame.domain.model.NativeLocalizationModel
import io.zenralio.core.frame.domain.model.NativeProjectConfigGatewayModel
import io.zenralio.core.network.ResultModel
import kotlinx.coroutines.flow.Flow

interface LocalizationRepository {
    /**
     * Mirrors FrameRepository.syncFrame, with three gateways from the project config, the install
     * id and developmentMode, but keyed by languageCode instead of route.
     */
    suspend fun syncLocalization(
        endpointLocalization: NativeProjectConfigGatewayModel,
        endpointLocalizationProduction: NativeProjectConfigGatewayModel,
        endpointLocalizationProductionChecksum: NativeProjectConfigGatewayModel,
        languageCode: String,
        installId: String,
        developmentMode: Boolean,
    ): ResultModel<Unit>

    suspend fun getLocalization(
        languageCode: String,
        developmentMode: Boolean,
    ): ResultModel<NativeLocalizationModel>

    fun translate(key: String): String?

    fun setLanguageCode(languageCode: String, developmentMode: Boolean)

    fun getLanguageCode(): Flow<String?>
}
