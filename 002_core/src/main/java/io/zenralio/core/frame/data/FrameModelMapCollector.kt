package io.zenralio.core.frame.data

import io.zenralio.core.frame.domain.model.NativeFrameModel
import io.zenralio.core.network.ErrorModel
import io.zenralio.core.network.ResultModel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.serialization.json.Json

class FrameModelMapCollector(
    private val downstream: FlowCollector<ResultModel<NativeFrameModel>>,
    private val repository: FrameRepositoryImpl,
    private val route: String
) : FlowCollector<String?> {
    override suspend fun emit(value: String?) {
        val frame = value?.let {
            // An empty string is handled like null: both produce the NB0101 CACHE error.
            if (it.isEmpty()) {
                ResultModel.Error(
                    ErrorModel(
                        "Please make sure internet connection is available",
                        "CACHE",
                        "NB0101"
                    )
                )
            } else {
                // Malformed JSON makes decodeFromString throw to the collector; no Error result is
                // emitted then.
                val zenraLioFrame =
                    Json.decodeFromString(NativeFrameModel.serializer(), it)
                // The cache is written before emitting, so frameCache already holds this frame
                // when downstream receives it.
                repository.frameCache[route] = zenraLioFrame
                ResultModel.Success(zenraLioFrame)
            }
        } ?: ResultModel.Error(
            ErrorModel(
                "Please make sure internet connection is available",
                "CACHE",
                "NB0101"
            )
        )
        downstream.emit(frame)
    }
}
