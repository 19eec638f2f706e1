/*
 * Holds the Apollo ObjectType descriptor for the GraphQL ActionResult type.
 */
package io.zenralio.core.type

import com.apollographql.apollo3.api.ObjectType

class ActionResult {

    companion object {
        val type: ObjectType = ObjectType.Builder("ActionResult").build()
    }

}
