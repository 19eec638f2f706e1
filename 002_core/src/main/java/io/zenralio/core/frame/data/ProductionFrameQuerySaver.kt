package io.zenralio.core.frame.data

import io.zenralio.core.FrameProductionQuery
import io.zenralio.core.frame.data.entity.NativeFrameProductionEntity
import io.zenralio.core.frame.data.mapper.toModel
import io.zenralio.core.frame.domain.model.NativeFrameModel
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

internal class ProductionFrameQuerySaver(
    private val repository: FrameRepositoryImpl,
    private val route: String,
) {
    /**
     * A null response still gives a model, because toModel takes a nullable receiver. That model
     * is stored and returned.
     */
    operator fun invoke(response: FrameProductionQuery.Data?): NativeFrameModel {
        val frame = response?.frameProduction.toModel()
        // Stored under the route, replacing any earlier row. A missing checksum is stored as an
        // empty string.
        repository.frameProductionDao.upsert(
            NativeFrameProductionEntity(
                route,
                frame.checksum.orEmpty(),
                Json.encodeToString(frame),
            ),
        )
        return frame
    }
}
