package io.zenralio.core.type

/**
 * One key-value pair of a FrameParameterInput; both fields are required.
 */
data class FrameKeyValueInput(
  val key: String,
  val `value`: String,
)
