package io.zenralio.core.frame.data

import io.zenralio.core.frame.domain.model.NativeFrameModel
import io.zenralio.core.network.ResultModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Turns each JSON string into a ResultModel; decoded frames are also stored in
 * repository.frameCache under route.
 */
class FrameModelMapFlow(
    private val upstream: Flow<String?>,
    private val repository: FrameRepositoryImpl,
    private val route: String
) : Flow<ResultModel<NativeFrameModel>> {
    override suspend fun collect(collector: FlowCollector<ResultModel<NativeFrameModel>>) {
        upstream.collect(FrameModelMapCollector(collector, repository, route))
    }
}
