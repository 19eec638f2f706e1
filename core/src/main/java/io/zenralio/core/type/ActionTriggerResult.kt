/*
 * Holds the Apollo ObjectType descriptor for the GraphQL ActionTriggerResult type.
 */
package io.zenralio.core.type

import com.apollographql.apollo3.api.ObjectType

class ActionTriggerResult {

    companion object {
        val type: ObjectType = ObjectType.Builder("ActionTriggerResult").build()
    }

}
