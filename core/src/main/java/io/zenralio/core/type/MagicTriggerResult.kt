/*
 * Exposes one shared Apollo ObjectType named MagicTriggerResult, built once; the class itself
 * holds no fields.
 */
package io.zenralio.core.type

import com.apollographql.apollo3.api.ObjectType

/**
 * magic parsed trigger response
 */
class MagicTriggerResult {
  companion object {
    val type: ObjectType = ObjectType.Builder("MagicTriggerResult").build()
  }
}
