/*
 * Declares fetching a scaffold: a suspend call that takes an endpoint model and an install id and
 * answers with a ResultModel.
 */
package io.zenralio.core.frame.domain.repository

import io.zenralio.core.frame.domain.model.NativeProjectConfigGatewayModel
import io.zenralio.core.frame.domain.model.NativeScaffoldModel
import io.zenralio.core.network.ResultModel

interface ScaffoldRepository {
    suspend fun getScaffold(
        endpoint: NativeProjectConfigGatewayModel,
        installId: String,
    ): ResultModel<NativeScaffoldModel>
}
