/*
 * Wraps a list of experiment key-value inputs as one parameter object.
 */
package io.zenralio.core.type

data class ExperimentParameterInput(
  val variables: List<ExperimentKeyValueInput>,
)
