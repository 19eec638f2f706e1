/*
 * Holds the Apollo ObjectType descriptor for the GraphQL BlockSlotResult type.
 */
package io.zenralio.core.type

import com.apollographql.apollo3.api.ObjectType

class BlockSlotResult {

    companion object {
        val type: ObjectType = ObjectType.Builder("BlockSlotResult").build()
    }

}
