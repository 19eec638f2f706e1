package io.zenralio.core.type

/**
 * One key-value pair of a ExperimentParameterInput; both fields are required.
 */
data class ExperimentKeyValueInput(
  val key: String,
  val `value`: String,
)
