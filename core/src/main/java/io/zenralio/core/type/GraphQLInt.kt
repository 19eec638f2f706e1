/*
 * Maps the GraphQL Int scalar to kotlin.Int through an Apollo CustomScalarType.
 */
package io.zenralio.core.type

import com.apollographql.apollo3.api.CustomScalarType

class GraphQLInt {

    companion object {
        val type: CustomScalarType = CustomScalarType("Int", "kotlin.Int")
    }

}
