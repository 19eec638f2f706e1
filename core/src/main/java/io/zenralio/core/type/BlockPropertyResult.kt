/*
 * Holds the Apollo ObjectType descriptor for the GraphQL BlockPropertyResult type.
 */
package io.zenralio.core.type

import com.apollographql.apollo3.api.ObjectType

class BlockPropertyResult {

    companion object {
        val type: ObjectType = ObjectType.Builder("BlockPropertyResult").build()
    }

}
