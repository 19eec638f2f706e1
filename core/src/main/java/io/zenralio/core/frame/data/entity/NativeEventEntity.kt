/*
 * Mutable event record holding an optional key type plus a nullable list whose triggers may be
 * null.
 */
package io.zenralio.core.frame.data.entity

data class NativeEventEntity(
    var keyType: String? = null,
    var triggers: List<NativeTriggerEntity?>? = null
)
