/*
 * Enumerates four outcomes, each carrying its own string form, and maps incoming strings back to
 * them.
 */
package io.zenralio.core.frame.domain.model

import kotlinx.serialization.Serializable

@Serializable
enum class NativeActionTriggerThen(
    val then: String
) {
    SUCCESS("SUCCESS"),
    FAILURE("FAILURE"),
    NEXT("NEXT"),
    END("END");

    companion object {
        /**
         * Matching is exact and case-sensitive, so any unrecognised string falls back to END
         * instead of throwing.
         */
        fun fromThen(then: String): NativeActionTriggerThen {
            return when (then) {
                SUCCESS.then -> SUCCESS
                FAILURE.then -> FAILURE
                END.then -> END
                NEXT.then -> NEXT
                else -> END
            }
        }
    }
}
