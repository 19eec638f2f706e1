package io.zenralio.core.type

import androidx.compose.runtime.internal.StabilityInferred
import com.apollographql.apollo3.api.ObjectType

@StabilityInferred(parameters = 1)
class ProjectConfigGatewayResult {
    companion object {
        /**
         * ProjectConfigQuerySelections uses this type as the element type of the endpoints list.
         */
        val type: ObjectType = ObjectType.Builder(name = "ProjectConfigGatewayResult").build()
    }
}
