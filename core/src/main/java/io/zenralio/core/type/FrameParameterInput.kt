/*
 * Wraps a list of frame key-value inputs as one parameter object.
 */
package io.zenralio.core.type

data class FrameParameterInput(
  val variables: List<FrameKeyValueInput>,
)
