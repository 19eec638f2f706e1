package io.zenralio.core.frame.domain.useCase

import io.zenralio.core.di.ZenralioEnvironment
import io.zenralio.core.frame.domain.repository.FrameRepository

class GlobalParameterUseCase(
    private val frameRepository: FrameRepository,
    private val environment: ZenralioEnvironment,
) {
    /**
     * The parameters every frame of the instance gets as variables after its route arguments.
     */
    internal fun get(): Map<String, String> = frameRepository.getGlobalParameters()
}
