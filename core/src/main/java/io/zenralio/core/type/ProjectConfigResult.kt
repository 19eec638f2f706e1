/*
 * Exposes the Apollo ObjectType used for the root projectConfig selection.
 */
package io.zenralio.core.type

import com.apollographql.apollo3.api.ObjectType

class ProjectConfigResult {
    companion object {
        val type: ObjectType = ObjectType.Builder(name = "ProjectConfigResult").build()
    }
}
