/*
 * Loads a frame by route and keeps its variables, blocks and actions in three separate state
 * flows, and runs action triggers through providers found by instance name. setupFrame collects
 * language codes, and each code restarts getFrameData. On every successful frame result,
 * getFrameData clears and refills the three maps, then lays route arguments and global parameters
 * over them as string variables. handleAction checks the event name and runs the root triggers.
 * handleTrigger then chains child triggers by their then value, through callbacks passed in
 * ActionProps. All logging goes through logger, which adds the current route to every entry.
 */
package io.zenralio.core.frame.presenter

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import io.zenralio.core.api.provider.action.ActionProps
import io.zenralio.core.api.provider.action.INativeAction
import io.zenralio.core.api.provider.action.NativeActionProvider
import io.zenralio.core.api.provider.action.NativeActionProviderRegistry
import io.zenralio.core.api.provider.action.defaults.NativeScriptAction
import io.zenralio.core.api.provider.action.defaults.internalFallbackAction
import io.zenralio.core.api.provider.block.NONE_INDEX
import io.zenralio.core.api.provider.block.NativeBlockProvider
import io.zenralio.core.api.provider.block.NativeBlockProviderRegistry
import io.zenralio.core.api.provider.logger.LoggerEventLevel
import io.zenralio.core.api.provider.logger.NativeLoggerProvider
import io.zenralio.core.api.provider.logger.NativeLoggerProviderRegistry
import io.zenralio.core.api.provider.logger.logWithContext
import io.zenralio.core.di.ZenralioEnvironment
import io.zenralio.core.frame.domain.model.NativeActionModel
import io.zenralio.core.frame.domain.model.NativeActionTriggerModel
import io.zenralio.core.frame.domain.model.NativeActionTriggerThen
import io.zenralio.core.frame.domain.model.NativeBlockModel
import io.zenralio.core.frame.domain.model.NativeFrameModel
import io.zenralio.core.frame.domain.model.NativeVariableModel
import io.zenralio.core.frame.domain.useCase.FrameUseCase
import io.zenralio.core.frame.domain.useCase.GlobalParameterUseCase
import io.zenralio.core.frame.domain.useCase.LocalizationUseCase
import io.zenralio.core.network.doOnError
import io.zenralio.core.network.doOnSuccess
import io.zenralio.core.network.toLoggerParameters
import kotlinx.collections.immutable.PersistentMap
import kotlinx.collections.immutable.persistentMapOf
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Providers are not stored; each access to the three provider properties resolves them from their
 * registries by the environment's instance name.
 */
class NativeFrameViewModel(
    private val frameUseCase: FrameUseCase,
    private val localizationUseCase: LocalizationUseCase,
    private val globalParameterUseCase: GlobalParameterUseCase,
    environment: ZenralioEnvironment,
) : ViewModel() {

    /**
     * Read once at construction. It picks DEBUG or INFO log levels, decides whether ignored events
     * and frame-load variable and block changes are logged, and is passed into every
     * NativeFrameState.
     */
    private val isDevMode: Boolean = frameUseCase.isDevelopmentModel()

    /**
     * Starts in the initial state. getFrameData moves it to success or error, or back to initial
     * on a CACHE error.
     */
    private val _nativeFrameState = MutableStateFlow(NativeFrameState.initial(isDevMode))
    val nativeFrameState: StateFlow<NativeFrameState> = _nativeFrameState

    /**
     * Blocks keyed by block key. Cleared on each successful frame load and refilled by blockHoist;
     * actions can add more through onHoistBlock.
     */
    private val _blocksState = MutableStateFlow<PersistentMap<String, NativeBlockModel>>(
        persistentMapOf()
    )
    val blocksState: StateFlow<PersistentMap<String, NativeBlockModel>> = _blocksState

    /**
     * Variables keyed by variable key, written only through handleVariable, which replaces the
     * whole entry for a key.
     */
    private val _variablesState = MutableStateFlow<PersistentMap<String, NativeVariableModel>>(
        persistentMapOf()
    )
    val variablesState: StateFlow<PersistentMap<String, NativeVariableModel>> = _variablesState

    /**
     * Trigger-carrying actions keyed by owner key; onDisposeRoot looks them up by block key, so
     * one key can hold several actions for different events.
     */
    private val _actionsState =
        MutableStateFlow<PersistentMap<String, List<NativeActionModel>>>(persistentMapOf())
    val actionState: StateFlow<PersistentMap<String, List<NativeActionModel>>> = _actionsState

    /**
     * Incremented once per successful frame result, before the maps are rebuilt; two successful
     * emissions take it from 0 to 2 even if the maps come out equal.
     */
    private val _frameUpdateGeneration = MutableStateFlow(0)
    val frameUpdateGeneration = _frameUpdateGeneration.asStateFlow()

    /**
     * Set inside setupFrame's coroutine; until then logger sends an empty frame_route.
     */
    private var currentFrameRoute: String? = null

    /**
     * Compared by pair equality, so the same route with a different arguments map counts as a new
     * setup.
     */
    private var frameSetup: Pair<String, Map<String, String>>? = null

    /**
     * Job of the current frame collection. It is cancelled before a new one starts, so only the
     * collection for the latest language code keeps updating state.
     */
    private var frameDataJob: Job? = null

    val instanceName = environment.instanceName

    private val nativeActionProvider: NativeActionProvider
        get() = NativeActionProviderRegistry.getOrCreate(instanceName)

    private val nativeLoggerProvider: NativeLoggerProvider
        get() = NativeLoggerProviderRegistry.getOrCreate(instanceName)

    val nativeBlockProvider: NativeBlockProvider
        get() = NativeBlockProviderRegistry.getOrCreate(instanceName)

    internal fun setupFrame(frameRoute: String, routeArguments: Map<String, String>) {
        // A repeated call with the same route and arguments keeps the frame already set up, so
        // the frame is collected and synced once.
        if (frameSetup == frameRoute to routeArguments) return
        frameSetup = frameRoute to routeArguments
        // Collecting the language codes suspends this coroutine for as long as that flow keeps
        // emitting, so this loop lives in viewModelScope.
        viewModelScope.launch {
            currentFrameRoute = frameRoute
            // Each emitted language code replaces the frame collection. The localization sync only
            // happens for a non-null code, and the frame sync happens after it.
            localizationUseCase.getLanguageCode().collect { language ->
                getFrameData(frameRoute, routeArguments, language)
                if (language != null) {
                    localizationUseCase.syncLocalization(language)
                }
                // The sync result is only logged; neither outcome changes nativeFrameState. Loaded
                // data reaches the state only through the getFrame collection in getFrameData.
                frameUseCase.syncFrame(frameRoute).apply {
                    doOnSuccess {
                        logger(
                            LoggerEventLevel.INFO,
                            LoggerEventType.FRAME_SYNC_STATE,
                            "Frame synced: $frameRoute",
                            mapOf("state" to "FRAME_SYNC_SUCCEED")
                        )
                    }
                    doOnError { error ->
                        logger(
                            LoggerEventLevel.ERROR,
                            LoggerEventType.FRAME_SYNC_STATE,
                            "Frame sync failed: $frameRoute",
                            error.toLoggerParameters() + mapOf("state" to "FRAME_SYNC_FAILED")
                        )
                    }
                }
            }
        }
    }

    private fun getFrameData(
        frameRoute: String,
        routeArguments: Map<String, String>,
        language: String?
    ) {
        // Without this cancel, a previous language's collection could keep rebuilding the maps
        // alongside the new one.
        frameDataJob?.cancel()
        frameDataJob = viewModelScope.launch {
            // Every emitted result is handled, and each success rebuilds all state from scratch.
            frameUseCase.getFrame(frameRoute).collect { result ->
                if (!language.isNullOrEmpty()) {
                    localizationUseCase.getLocalization(language)
                }
                // Order matters: the maps are rebuilt first, and then external arguments overwrite
                // frame variables with the same key. A frame variable id="0" plus a route argument
                // id="7" leaves id="7" with type STRING. Only then is the success state published.
                result.doOnSuccess { data ->
                    _frameUpdateGeneration.update { it + 1 }
                    applyFrameData(data)
                    applyExternalArguments(routeArguments)
                    _nativeFrameState.update { NativeFrameState.success(isDevMode) }
                    logger(
                        LoggerEventLevel.INFO,
                        LoggerEventType.FRAME_STATE,
                        "Frame loaded: $frameRoute",
                        mapOf("state" to "FRAME_LOAD_SUCCEED")
                    )
                }
                result.doOnError { error ->
                    // A "CACHE" error puts the frame back to the initial state rather than the
                    // error state, and is not logged as a failure.
                    if (error.type == "CACHE") {
                        _nativeFrameState.update { NativeFrameState.initial(isDevMode) }
                    } else {
                        logger(
                            LoggerEventLevel.ERROR,
                            LoggerEventType.FRAME_STATE,
                            "Failed to load frame: $frameRoute",
                            error.toLoggerParameters() + mapOf("state" to "FRAME_LOAD_FAILED")
                        )
                        _nativeFrameState.update {
                            NativeFrameState.error(
                                isDevMode,
                                error.message
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * Clearing first means keys missing from the new frame do not survive from the previous one.
     * This includes variables and blocks that actions hoisted earlier.
     */
    private fun applyFrameData(data: NativeFrameModel) {
        _variablesState.update {
            persistentMapOf()
        }

        _blocksState.update {
            persistentMapOf()
        }

        _actionsState.update {
            persistentMapOf()
        }

        // Variables, then actions, then blocks. Logging follows isDevMode, so in production a
        // frame load logs none of these changes.
        data.variables?.forEach {
            handleVariable(it.value, isDevMode)
        }

        // actionHoist drops entries whose key is null.
        data.actions?.forEach {
            actionHoist(it.key, it.value)
        }

        // Blocks are stored under block.key, not the map key. Blocks with an empty key are
        // dropped.
        data.blocks?.forEach {
            blockHoist(it.value, isDevMode)
        }
    }

    private fun applyExternalArguments(routeArguments: Map<String, String>) {
        (routeArguments + globalParameterUseCase.get()).forEach {
            handleVariable(
                NativeVariableModel(
                    key = it.key,
                    value = it.value,
                    type = "STRING"
                ),
                isDevMode
            )
        }
    }

    /**
     * Public, so the UI and actions can write variables directly. needToLog only controls logging;
     * the state update always happens.
     */
    fun handleVariable(variableModel: NativeVariableModel, needToLog: Boolean) {
        val key = variableModel.key
        val value = variableModel.value
        val type = variableModel.type

        // Get previous value for change tracking
        val previousValue = _variablesState.value[key]?.value

        // Update variable state
        _variablesState.update { oldMap ->
            oldMap.put(key, NativeVariableModel(key, value, type))
        }

        if (!needToLog) return

        // Log variable change with clear state indication
        val isVariableUpdated = previousValue != null && previousValue != value
        val message = if (isVariableUpdated) {
            "Variable changed: $key changed from '$previousValue' to '$value'"
        } else {
            "Variable changed: $key set to '$value'"
        }

        val parameters = mutableMapOf(
            "state" to "VARIABLE_UPDATED",
            "key" to key,
            "new_value" to value,
            "variable_type" to type
        )

        // Add previous value only if it was updated
        if (isVariableUpdated) {
            // previousValue is non-null whenever isVariableUpdated is true, so the empty-string
            // default only satisfies the type.
            parameters["previous_value"] = previousValue ?: ""
        }

        // Called with needToLog true from action hoists, so those changes are logged in every
        // mode.
        logger(
            level = if (isDevMode) LoggerEventLevel.DEBUG else LoggerEventLevel.INFO,
            event = LoggerEventType.VARIABLE_CHANGE,
            message = message,
            parameters = parameters
        )
    }

    /**
     * An empty key returns before both the update and the log.
     */
    private fun blockHoist(block: NativeBlockModel, needToLog: Boolean) {
        if (block.key.isEmpty()) return

        _blocksState.update { prev ->
            prev.put(key = block.key, value = block)
        }

        if (!needToLog) return

        // Log block change with clear state indication
        logger(
            if (isDevMode) LoggerEventLevel.DEBUG else LoggerEventLevel.INFO,
            LoggerEventType.BLOCK_CHANGE,
            "Block updated: ${block.key}[${block.keyType}]",
            mapOf(
                "state" to "BLOCK_UPDATED",
                "block_key" to block.key,
                "key_type" to block.keyType
            )
        )
    }

    /**
     * Replaces the whole list stored for the key instead of merging.
     */
    private fun actionHoist(key: String?, nativeActionModels: List<NativeActionModel>) {
        key ?: return

        _actionsState.update { prev ->
            prev.put(key, nativeActionModels)
        }
    }

    fun handleAction(index: Int, action: NativeActionModel?, performedEventType: String) {
        // A null action is a no-op, e.g. when onDisposeRoot finds no onDisappear action.
        action ?: return

        handleEvent(
            index,
            action,
            performedEventType
        )
    }

    private fun handleEvent(
        index: Int,
        action: NativeActionModel,
        performedEventType: String,
    ) {
        // On a mismatch nothing runs. The ignored event is logged only in dev mode, while a
        // matched event is always logged at INFO.
        if (action.event != performedEventType) {
            // Log ignored event with clear state indication
            if (isDevMode) {
                logger(
                    LoggerEventLevel.DEBUG,
                    LoggerEventType.HANDLE_ACTION,
                    "Action event ignored: expected ${action.event}, received $performedEventType",
                    mapOf(
                        "state" to "ACTION_EVENT_IGNORED",
                        "event_name" to performedEventType,
                        "key" to action.key,
                        "action_name" to action.event
                    )
                )
            }
            return
        }

        // Log triggered event with clear state indication
        logger(
            LoggerEventLevel.INFO,
            LoggerEventType.HANDLE_ACTION,
            "Action event triggered: ${action.event} for ${action.key}",
            mapOf(
                "state" to "ACTION_EVENT_TRIGGERED",
                "event_name" to action.event,
                "key" to action.key
            )
        )

        // Only triggers with an empty parentId start here, each given its direct children first.
        // Take triggers A (parent ""), B (parent A.id, then SUCCESS) and C (parent A.id, then
        // FAILURE). A runs, and B runs only if A's action calls onSuccess, C only if it calls
        // onFailure.
        action.triggers.filter { it.parentId.isEmpty() }.forEach { trigger ->
            trigger.subTriggers = action.triggers.filter { it.parentId == trigger.id }

            handleTrigger(
                action = action,
                index = index,
                trigger = trigger,
                onFind = {
                    nativeActionProvider.providedActions[it]
                },
                onTriggerFallBack = { key, name ->
                    // If action provider does not provide any action, internal fallback action trigger
                    val fallBackAction = nativeActionProvider.fallbackAction
                    if (fallBackAction != null) {
                        // The provider's fallback is used when set; otherwise the internal one
                        // runs. The warning below is logged in both cases.
                        fallBackAction(key, name)
                    } else {
                        internalFallbackAction(instanceName, name)
                    }

                    logger(
                        LoggerEventLevel.WARNING,
                        "FALLBACK_ACTION",
                        "Fallback action triggered: $name is not available",
                        mapOf(
                            "state" to "FALLBACK_TRIGGER",
                            "key_type" to key,
                            "action_name" to name,
                            "trigger_name" to trigger.name,
                            "event_name" to action.event
                        )
                    )
                }
            )
        }
    }

    private fun handleTrigger(
        action: NativeActionModel,
        index: Int,
        trigger: NativeActionTriggerModel,
        onFind: (String) -> INativeAction?,
        onTriggerFallBack: (String, String) -> Unit
    ) {
        // The script key type is served by a new NativeScriptAction per trigger; every other key
        // type goes through onFind, i.e. the provider's providedActions map.
        val nativeAction = when (trigger.keyType) {
            NativeScriptAction.KEY_TYPE -> NativeScriptAction()
            // If a non-internal key type, then search in action providers list
            else -> onFind.invoke(trigger.keyType)
        }

        // An unresolved trigger hands off to the fallback and stops, so none of its child triggers
        // run.
        nativeAction ?: run {
            onTriggerFallBack(trigger.keyType, trigger.name)
            return
        }

        // Log trigger execution with clear state indication
        logger(
            level = LoggerEventLevel.INFO,
            event = LoggerEventType.HANDLE_ACTION,
            message = "Executing trigger: ${trigger.name} [${trigger.keyType}]",
            parameters = mapOf(
                "state" to "TRIGGER_EXECUTED",
                "action_name" to "${action.key}[${action.event}]",
                "trigger_name" to trigger.name,
                "key_type" to trigger.keyType,
                "then" to trigger.then.then,
            )
        )

        // The action reads and writes this view model's state through these callbacks. Hoisted
        // variables and blocks are always logged, and a null variable is ignored. onNext,
        // onSuccess and onFailure each pick the children of the trigger handled here by its id.
        // They store them on whichever trigger the action passes back and run those whose then
        // matches, recursing with the same onFind and fallback.
        nativeAction.handle(
            ActionProps(
                instanceName = instanceName,
                index = index,
                viewModelScope = viewModelScope,
                onFindVariable = {
                    _variablesState.value[it]
                },
                onHoistVariable = { variable -> variable?.let { handleVariable(it, true) } },
                onFindBlock = { _blocksState.value[it] },
                onHoistBlock = { blockHoist(it, true) },
                trigger = trigger,
                onNext = {
                    it.subTriggers = action.triggers.filter { sub -> sub.parentId == trigger.id }
                    it.subTriggers?.filter { sub ->
                        sub.then == NativeActionTriggerThen.NEXT
                    }?.forEach { sub ->
                        handleTrigger(
                            action,
                            index,
                            sub,
                            onFind,
                            onTriggerFallBack
                        )
                    }
                },
                onSuccess = { successTrigger ->
                    successTrigger.subTriggers =
                        action.triggers.filter { sub -> sub.parentId == trigger.id }
                    successTrigger.subTriggers?.filter { sub ->
                        sub.then == NativeActionTriggerThen.SUCCESS
                    }?.forEach { sub ->
                        handleTrigger(
                            action,
                            index,
                            sub,
                            onFind,
                            onTriggerFallBack
                        )
                    }
                },
                onFailure = { failureTrigger ->
                    failureTrigger.subTriggers =
                        action.triggers.filter { sub -> sub.parentId == trigger.id }
                    failureTrigger.subTriggers?.filter { sub ->
                        sub.then == NativeActionTriggerThen.FAILURE
                    }?.forEach { sub ->
                        handleTrigger(
                            action,
                            index,
                            sub,
                            onFind,
                            onTriggerFallBack
                        )
                    }
                }
            )
        )
    }

    /**
     * The root block left the screen: runs the root's onDisappear action.
     */
    fun onDisposeRoot(block: NativeBlockModel) {
        // Takes the first action under the block's key whose event is onDisappear. The result is
        // null when the key has no actions or none matches.
        val disappearEvent = _actionsState.value[block.key]?.firstOrNull { it.event == "onDisappear" }
        // NONE_INDEX is passed as the index because this event is not tied to a list position.
        handleAction(NONE_INDEX, disappearEvent, "onDisappear")
    }

    /**
     * Returns whatever translate returns for the key, which the signature allows to be null.
     */
    fun onLocalize(key: String): String? {
        return localizationUseCase.translate(key)
    }

    /**
     * Sends to every event logger registered for this instance. frame_route is added last, so it
     * overrides any frame_route the caller passed.
     */
    fun logger(
        level: LoggerEventLevel,
        event: String,
        message: String,
        parameters: Map<String, String>
    ) {
        // With no loggers registered for the instance, nothing is logged.
        nativeLoggerProvider.eventLogger.values.forEach { logger ->
            logger.logWithContext(
                level,
                event,
                message,
                parameters + mapOf("frame_route" to (currentFrameRoute ?: ""))
            )
        }
    }
}
