/*
 * Enum of trigger outcomes, each carrying its own name as a string; fromThen turns a string back
 * into a constant.
 */
package io.zenralio.core.frame.domain.model

enum class NativeMagicTriggerThen(val then: String) {
    SUCCESS("SUCCESS"),
    FAILURE("FAILURE"),
    NEXT("NEXT"),
    END("END");

    companion object {
        fun fromThen(then: String): NativeMagicTriggerThen {
            // Matching is exact and case-sensitive, so any other input, such as "success", falls
            // back to END.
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
