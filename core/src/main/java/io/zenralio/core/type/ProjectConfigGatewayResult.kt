/*
 * Exposes the Apollo ObjectType that ProjectConfigQuerySelections wraps in a list for endpoints.
 */
package io.zenralio.core.type

import com.apollographql.apollo3.api.ObjectType

class ProjectConfigGatewayResult {
    companion object {
        val type: ObjectType = ObjectType.Builder(name = "ProjectConfigGatewayResult").build()
    }
}
