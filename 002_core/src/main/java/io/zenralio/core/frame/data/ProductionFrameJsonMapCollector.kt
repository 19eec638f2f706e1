package io.zenralio.core.frame.data

import io.zenralio.core.frame.data.entity.NativeFrameProductionEntity
import kotlinx.coroutines.flow.FlowCollector

class ProductionFrameJsonMapCollector(
    private val downstream: FlowCollector<String?>
) : FlowCollector<NativeFrameProductionEntity?> {
    override suspend fun emit(value: NativeFrameProductionEntity?) {
        // A null production entity is emitted as null, so downstream still gets a value.
        downstream.emit(value?.frameJson)
    }
}
