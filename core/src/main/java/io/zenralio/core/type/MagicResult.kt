/*
 * Exposes one shared Apollo ObjectType named MagicResult; instances carry no state.
 */
package io.zenralio.core.type

import com.apollographql.apollo3.api.ObjectType

/**
 * magic response
 */
class MagicResult {
  companion object {
    val type: ObjectType = ObjectType.Builder("MagicResult").build()
  }
}
