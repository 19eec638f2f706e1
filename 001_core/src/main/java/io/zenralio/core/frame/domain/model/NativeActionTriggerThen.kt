/*
 * Enumerates what a trigger leads to; each constant carries its name as a string.
 */
package io.zenralio.core.frame.domain.model

enum class NativeActionTriggerThen(val then: String) {
    SUCCESS("SUCCESS"),
    FAILURE("FAILURE"),
    NEXT("NEXT"),
    END("END");

    companion object {
        /**
         * Maps an exact, case-sensitive name to a constant; any unknown string falls back to END,
         * so it never throws.
         */
        fun fromThen(then: String): NativeActionTriggerThen {
            return when (then) {
                "SUCCESS" -> SUCCESS
                "FAILURE" -> FAILURE
                "END" -> END
                "NEXT" -> NEXT
                else -> END
            }
        }
    }
}
