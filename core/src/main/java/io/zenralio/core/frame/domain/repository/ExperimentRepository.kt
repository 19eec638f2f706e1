package io.zenralio.core.frame.domain.repository

/**
 * The experiment values of an instance; nothing in the library reads one yet.
 */
interface ExperimentRepository
