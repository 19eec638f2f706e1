package io.zenralio.core.api.provider.action.defaults

import android.util.Log

/**
 * What runs for a trigger that no action handles when the app set no fallbackAction.
 */
fun internalFallbackAction(instanceName: String, name: String) {
    Log.w("Zenralio", "[$instanceName] the action $name isn't available in this app version")
}
