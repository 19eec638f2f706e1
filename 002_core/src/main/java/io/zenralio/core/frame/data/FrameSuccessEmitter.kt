package io.zenralio.core.frame.data

import io.zenralio.core.frame.domain.model.NativeFrameModel
import io.zenralio.core.network.ResultModel
import kotlinx.coroutines.flow.FlowCollector

/**
 * Can serve as a flow block; emits exactly one Success holding the frame.
 */
internal class FrameSuccessEmitter(
    private val frame: NativeFrameModel
) : suspend (FlowCollector<ResultModel<NativeFrameModel>>) -> Unit {
    override suspend fun invoke(flow: FlowCollector<ResultModel<NativeFrameModel>>) {
        flow.emit(ResultModel.Success(frame))
    }
}
