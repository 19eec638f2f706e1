/*
 * Keys three nullable trigger lists (general, success and failure) by a string type.
 */
package io.zenralio.core.frame.domain.model

data class NativeEventModel(
    var keyType: String? = null,
    var triggers: List<NativeTriggerModel>? = null,
    var successTriggers: List<NativeTriggerModel>? = null,
    var failureTriggers: List<NativeTriggerModel>? = null
)
