/*
 * Holds the Apollo ObjectType descriptor for the GraphQL schema type
 * FrameNavigationArgumentResult.
 */
package io.zenralio.core.type

import com.apollographql.apollo3.api.ObjectType

class FrameNavigationArgumentResult {

    companion object {
        val type: ObjectType = ObjectType.Builder("FrameNavigationArgumentResult").build()
    }

}
