/*
 * Maps the GraphQL Boolean scalar to kotlin.Boolean through an Apollo CustomScalarType.
 */
package io.zenralio.core.type

import com.apollographql.apollo3.api.CustomScalarType

class GraphQLBoolean {

    companion object {
        val type: CustomScalarType = CustomScalarType("Boolean", "kotlin.Boolean")
    }

}
