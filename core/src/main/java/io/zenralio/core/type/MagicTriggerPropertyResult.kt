package io.zenralio.core.type

import com.apollographql.apollo3.api.ObjectType

/**
 * magic parsed trigger property response
 */
class MagicTriggerPropertyResult {
  companion object {
    /**
     * This name must equal the GraphQL schema type name exactly, including its capitalisation.
     */
    val type: ObjectType = ObjectType.Builder("MagicTriggerPropertyResult").build()
  }
}
