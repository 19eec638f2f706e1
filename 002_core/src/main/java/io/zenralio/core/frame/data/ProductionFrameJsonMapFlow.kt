package io.zenralio.core.frame.data

import io.zenralio.core.frame.data.entity.NativeFrameProductionEntity
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Production counterpart of FrameJsonMapFlow; each collect re-collects the production upstream.
 */
class ProductionFrameJsonMapFlow(
    private val upstream: Flow<NativeFrameProductionEntity?>
) : Flow<String?> {
    override suspend fun collect(collector: FlowCollector<String?>) {
        upstream.collect(ProductionFrameJsonMapCollector(collector))
    }
}
