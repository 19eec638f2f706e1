/*
 * Holds the Apollo ObjectType descriptor for the GraphQL FrameResult type.
 */
package io.zenralio.core.type

import com.apollographql.apollo3.api.ObjectType

class FrameResult {

    companion object {
        val type: ObjectType = ObjectType.Builder("FrameResult").build()
    }

}
