package io.zenralio.core.frame.data

import io.zenralio.core.frame.data.dto.NativeFrameDataDto
import io.zenralio.core.frame.data.entity.NativeFrameProductionEntity
import io.zenralio.core.frame.data.mapper.toModel
import io.zenralio.core.frame.domain.model.NativeFrameModel
import kotlinx.serialization.json.Json

internal class CommunityFrameSyncMapper(
    private val repository: FrameRepositoryImpl,
    private val route: String
) : (NativeFrameDataDto?) -> NativeFrameModel {
    override fun invoke(it: NativeFrameDataDto?): NativeFrameModel {
        // A null dto is still mapped; toModel gets a null receiver.
        val frame = it?.frameProduction.toModel()
        // Persists the frame under route before returning it; a missing checksum is stored as an
        // empty string.
        repository.frameProductionDao.upsert(
            NativeFrameProductionEntity(
                route,
                frame.checksum.orEmpty(),
                Json.encodeToString(
                    NativeFrameModel.serializer(),
                    frame
                )
            )
        )
        return frame
    }
}
