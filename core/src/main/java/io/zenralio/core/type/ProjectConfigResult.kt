package io.zenralio.core.type

import androidx.compose.runtime.internal.StabilityInferred
import com.apollographql.apollo3.api.ObjectType

@StabilityInferred(parameters = 1)
class ProjectConfigResult {
    companion object {
        /**
         * Schema type of the projectConfig root field in ProjectConfigQuerySelections.
         */
        val type: ObjectType = ObjectType.Builder(name = "ProjectConfigResult").build()
    }
}
