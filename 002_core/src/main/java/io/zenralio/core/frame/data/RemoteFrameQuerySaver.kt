package io.zenralio.core.frame.data

import io.zenralio.core.FrameQuery
import io.zenralio.core.frame.data.entity.NativeFrameEntity
import io.zenralio.core.frame.data.mapper.toModel
import io.zenralio.core.frame.domain.model.NativeFrameModel
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

internal class RemoteFrameQuerySaver(
    private val repository: FrameRepositoryImpl,
    private val route: String,
) {
    /**
     * A null response still gives a model through the nullable toModel. This writes to frameDao,
     * not the production table.
     */
    operator fun invoke(response: FrameQuery.Data?): NativeFrameModel {
        val frame = response?.frame.toModel()
        // Stored under the route, replacing any earlier row. A missing checksum becomes an empty
        // string.
        repository.frameDao.upsert(
            NativeFrameEntity(
                route,
                frame.checksum.orEmpty(),
                Json.encodeToString(frame),
            ),
        )
        return frame
    }
}
