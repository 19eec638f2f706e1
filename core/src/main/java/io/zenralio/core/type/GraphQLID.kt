/*
 * Maps the GraphQL ID scalar to kotlin.String through an Apollo CustomScalarType.
 */
package io.zenralio.core.type

import com.apollographql.apollo3.api.CustomScalarType

class GraphQLID {

    companion object {
        val type: CustomScalarType = CustomScalarType("ID", "kotlin.String")
    }

}
