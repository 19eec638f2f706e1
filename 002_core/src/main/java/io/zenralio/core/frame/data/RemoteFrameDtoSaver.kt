package io.zenralio.core.frame.data

import io.zenralio.core.frame.data.dto.NativeFrameDataDto
import io.zenralio.core.frame.data.entity.NativeFrameEntity
import io.zenralio.core.frame.data.mapper.toModel
import io.zenralio.core.frame.domain.model.NativeFrameModel
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

internal class RemoteFrameDtoSaver(
    private val repository: FrameRepositoryImpl,
    private val route: String,
) {
    /**
     * A null dto still gives a model through the nullable toModel. This writes to frameDao, not
     * the production table.
     */
    operator fun invoke(dto: NativeFrameDataDto?): NativeFrameModel {
        val frame = dto?.frame.toModel()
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
