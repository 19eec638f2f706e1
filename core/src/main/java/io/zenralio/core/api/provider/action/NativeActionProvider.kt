package io.zenralio.core.api.provider.action

class NativeActionProvider {

    private val actions: MutableMap<String, INativeAction> = mutableMapOf()

    /**
     * Runs, with the trigger's key type and name, for a trigger whose key type no action handles.
     */
    var fallbackAction: ((keyType: String, name: String) -> Unit)? = null

    fun provideAction(actionType: String, action: INativeAction) {
        // Registering the same type again replaces the earlier action.
        actions[actionType] = action
    }

    val providedActions: Map<String, INativeAction>
        // Returns a copy, so later registrations don't appear in it.
        get() = actions.toMap()
}
