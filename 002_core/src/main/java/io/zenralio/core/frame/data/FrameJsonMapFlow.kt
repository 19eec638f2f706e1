package io.zenralio.core.frame.data

import io.zenralio.core.frame.data.entity.NativeFrameEntity
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Cold flow: every collect starts a new upstream collection and maps each entity to its frameJson.
 */
class FrameJsonMapFlow(
    private val upstream: Flow<NativeFrameEntity?>,
) : Flow<String?> {
    override suspend fun collect(collector: FlowCollector<String?>) {
        upstream.collect(FrameJsonMapCollector(collector))
    }
}
