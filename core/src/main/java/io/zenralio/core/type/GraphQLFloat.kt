/*
 * Maps the GraphQL Float scalar to kotlin.Float through an Apollo CustomScalarType.
 */
package io.zenralio.core.type

import com.apollographql.apollo3.api.CustomScalarType

class GraphQLFloat {

    companion object {
        val type: CustomScalarType = CustomScalarType("Float", "kotlin.Float")
    }

}
