/*
 * Holds the Apollo ObjectType descriptor for the GraphQL Query type.
 */
package io.zenralio.core.type

import com.apollographql.apollo3.api.ObjectType

class Query {

    companion object {
        val type: ObjectType = ObjectType.Builder("Query").build()
    }

}
