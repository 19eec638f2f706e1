/*
 * Fetches an install id and, with it, the project config found at an endpoint.
 */
package io.zenralio.core.frame.domain.repository

import io.zenralio.core.frame.domain.model.NativeProjectConfigModel
import io.zenralio.core.network.ResultModel

interface ConfigRepository {
    suspend fun installId(): String

    suspend fun projectConfig(endpoint: String, installId: String): ResultModel<NativeProjectConfigModel>
}
