/*
 * Maps the GraphQL String scalar to kotlin.String through an Apollo CustomScalarType.
 */
package io.zenralio.core.type

import com.apollographql.apollo3.api.CustomScalarType

class GraphQLString {

    companion object {
        val type: CustomScalarType = CustomScalarType("String", "kotlin.String")
    }

}
