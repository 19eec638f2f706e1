/*
 * Passes scaffold and frame requests straight to two repositories and returns their ResultModel
 * unchanged, with no mapping, caching or error handling of its own.
 */
package io.zenralio.core.frame.domain.useCase

import io.zenralio.core.frame.domain.model.NativeFrameModel
import io.zenralio.core.frame.domain.model.NativeScaffoldModel
import io.zenralio.core.frame.domain.repository.NativeFrameRepository
import io.zenralio.core.frame.domain.repository.NativeScaffoldRepository
import io.zenralio.core.network.ResultModel

class GetFrameUseCase(
    private val nativeFrameRepository: NativeFrameRepository,
    private val nativeScaffoldRepository: NativeScaffoldRepository
) {
    internal suspend fun getScaffold(
    ): ResultModel<NativeScaffoldModel> {
        return nativeScaffoldRepository.getScaffold()
    }

    /**
     * The route is passed on exactly as given, with no check here for an empty or malformed value.
     */
    internal suspend fun getFrame(
        frameRoute: String
    ): ResultModel<NativeFrameModel> {
        return nativeFrameRepository.getFrame(
            frameRoute = frameRoute
        )
    }
}
