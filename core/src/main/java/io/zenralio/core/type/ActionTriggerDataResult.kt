/*
 * Holds the Apollo ObjectType descriptor for the GraphQL ActionTriggerDataResult type.
 */
package io.zenralio.core.type

import com.apollographql.apollo3.api.ObjectType

class ActionTriggerDataResult {

    companion object {
        val type: ObjectType = ObjectType.Builder("ActionTriggerDataResult").build()
    }

}
