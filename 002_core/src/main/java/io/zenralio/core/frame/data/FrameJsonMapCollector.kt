package io.zenralio.core.frame.data

import io.zenralio.core.frame.data.entity.NativeFrameEntity
import kotlinx.coroutines.flow.FlowCollector

class FrameJsonMapCollector(
    private val downstream: FlowCollector<String?>,
) : FlowCollector<NativeFrameEntity?> {
    override suspend fun emit(value: NativeFrameEntity?) {
        // A null entity is passed on as null, not dropped.
        downstream.emit(value?.frameJson)
    }
}
