/*
 * Holds the Apollo ObjectType descriptor for the GraphQL ScaffoldResult type.
 */
package io.zenralio.core.type

import com.apollographql.apollo3.api.ObjectType

class ScaffoldResult {

    companion object {
        val type: ObjectType = ObjectType.Builder("ScaffoldResult").build()
    }

}
