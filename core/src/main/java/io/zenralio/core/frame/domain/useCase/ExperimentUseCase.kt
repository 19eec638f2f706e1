/*
 * Holds an experiment repository, a config repository and the environment as private references,
 * and declares no members beyond them.
 */
package io.zenralio.core.frame.domain.useCase

import io.zenralio.core.di.ZenralioEnvironment
import io.zenralio.core.frame.domain.repository.ConfigRepository
import io.zenralio.core.frame.domain.repository.ExperimentRepository

class ExperimentUseCase(
    private val experimentRepository: ExperimentRepository,
    private val configRepository: ConfigRepository,
    private val environment: ZenralioEnvironment,
)
