/*
 * Runs a JavaScript snippet taken from a trigger's "script" property in a Rhino context, then
 * continues the trigger chain. handle launches on the view-model scope, fills in the index
 * placeholder and passes the text to evaluateScript, which runs on the IO dispatcher under a
 * timeout. The script gets three host functions that read and write variables and block properties
 * only through the ActionProps callbacks onFindVariable, onHoistVariable, onFindBlock and
 * onHoistBlock. The pair it returns carries an error message when the script threw or timed out,
 * and handle uses that message to pick onFailure over onNext.
 */
package io.zenralio.core.api.provider.action.defaults

import io.zenralio.core.api.provider.action.ActionProps
import io.zenralio.core.api.provider.action.INativeAction
import io.zenralio.core.frame.domain.model.NativeBlockModel
import io.zenralio.core.frame.domain.model.NativeBlockPropertyModel
import io.zenralio.core.frame.domain.model.NativeVariableModel
import io.zenralio.core.util.enterTimedContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull
import org.mozilla.javascript.BaseFunction
import org.mozilla.javascript.Context
import org.mozilla.javascript.Scriptable
import org.mozilla.javascript.ScriptableObject

class NativeScriptAction : INativeAction {

    override fun handle(actionProps: ActionProps) {
        actionProps.viewModelScope.launch {
            val props = actionProps.trigger?.properties ?: emptyMap()
            val scriptProperty = props["script"]

            val scriptValue = scriptProperty?.value ?: ""
            // A missing or blank script skips evaluation and advances straight to onNext; with no
            // trigger, nothing is called at all.
            if (scriptValue.isEmpty()) {
                actionProps.trigger?.let { actionProps.onNext(it) }
                return@launch
            }

            // Every placeholder is replaced textually before parsing, so with index 3 the snippet
            // getVariable('row{{index}}') becomes getVariable('row3').
            val updatedScript = scriptValue.replace("{{index}}", actionProps.index.toString())

            // A script that throws or times out runs the trigger's FAILURE sub-triggers instead.
            val (_, errorMessage) = evaluateScript(updatedScript, actionProps)
            actionProps.trigger?.let { if (errorMessage == null) actionProps.onNext(it) else actionProps.onFailure(it) }
        }
    }

    private suspend fun evaluateScript(
        script: String,
        actionProps: ActionProps,
        timeout: Long = DEFAULT_TIMEOUT
    ): Pair<String?, String?> = withContext(Dispatchers.IO) {
        var result: String? = null
        var errorMessage: String? = null

        // The same timeout bounds the coroutine here and is also passed to the timed context
        // below.
        val executed = withTimeoutOrNull(timeout) {
            val cx: Context = enterTimedContext(timeout)
            try {
                cx.languageVersion = Context.VERSION_ES6
                // Level -1 makes Rhino interpret the script instead of compiling it to bytecode.
                cx.optimizationLevel = -1

                // Standard JavaScript objects are set up without the bridge to Java packages and
                // classes.
                val scope: Scriptable = cx.initSafeStandardObjects()

                val updateVariable = object : BaseFunction() {
                    override fun call(cx: Context, scope: Scriptable, thisObj: Scriptable, args: Array<Any>): Any {
                        // Calls with fewer than two arguments, or naming a variable that isn't
                        // found, are ignored and still return undefined to the script.
                        if (args.size >= 2) {
                            val key = Context.toString(args[0])
                            val newValue = Context.toString(args[1])

                            val variable: NativeVariableModel? = actionProps.onFindVariable(key)
                            if (variable != null) {
                                // When the text doesn't parse as the variable's type, the raw text
                                // is stored instead, so type INT with "4.5" stores "4.5" while "7"
                                // stores "7".
                                val castedValue: String = cast(newValue, variable.type) ?: newValue
                                val updatedVariable: NativeVariableModel = variable.copy(value = castedValue)
                                actionProps.onHoistVariable(updatedVariable)
                            }
                        }
                        return Context.getUndefinedValue()
                    }
                }
                ScriptableObject.putProperty(scope, "updateVariable", updateVariable)

                val getVariable = object : BaseFunction() {
                    override fun call(cx: Context, scope: Scriptable, thisObj: Scriptable, args: Array<Any>): Any {
                        if (args.isEmpty()) return Context.getUndefinedValue()

                        val key = Context.toString(args[0])
                        val variable: NativeVariableModel? = actionProps.onFindVariable(key)

                        // Returns undefined both for an unknown key and for a variable whose value
                        // is null.
                        return variable?.value ?: Context.getUndefinedValue()
                    }
                }
                ScriptableObject.putProperty(scope, "getVariable", getVariable)

                val updateBlockProperties = object : BaseFunction() {
                    override fun call(cx: Context, scope: Scriptable, thisObj: Scriptable, args: Array<Any>): Any {
                        // Expects (blockKey, propertyKey, {mobile, tablet, desktop}); any other
                        // shape is a silent no-op.
                        if (args.size != 3 || args[2] !is Scriptable) {
                            return Context.getUndefinedValue()
                        }

                        val blockKey: String = Context.toString(args[0])
                        val propertyKey: String = Context.toString(args[1])
                        val valuesObj: Scriptable = args[2] as Scriptable

                        val block: NativeBlockModel = actionProps.onFindBlock(blockKey)
                            ?: return Context.getUndefinedValue()

                        // The properties are copied into a new map, and the updated block is
                        // hoisted as a copy rather than edited in place.
                        val properties: MutableMap<String, NativeBlockPropertyModel> =
                            block.properties?.toMutableMap() ?: mutableMapOf()

                        val currentProperty: NativeBlockPropertyModel = properties[propertyKey]
                            ?: return Context.getUndefinedValue()

                        // Each breakpoint key left out of the object, or set to null, keeps its
                        // current value, so {mobile: "10"} changes only the mobile value.
                        val valueMobile = getOptional(valuesObj, "mobile") ?: currentProperty.valueMobile
                        val valueTablet = getOptional(valuesObj, "tablet") ?: currentProperty.valueTablet
                        val valueDesktop = getOptional(valuesObj, "desktop") ?: currentProperty.valueDesktop

                        val updatedProperty: NativeBlockPropertyModel = currentProperty.copy(
                            valueMobile = valueMobile,
                            valueTablet = valueTablet,
                            valueDesktop = valueDesktop,
                        )

                        properties[propertyKey] = updatedProperty

                        val updatedBlock: NativeBlockModel = block.copy(properties = properties)

                        actionProps.onHoistBlock(updatedBlock)

                        return Context.getUndefinedValue()
                    }
                }

                ScriptableObject.putProperty(scope, "updateBlockProperties", updateBlockProperties)

                // Remove globals that scripts must not reach
                cx.evaluateString(
                    scope,
                    """
        delete this.Function;
        delete this.eval;
        delete this.console;
        delete this.require;
        delete this.module;
        delete this.process;
        """.trimIndent(),
                    "security",
                    1,
                    null
                )
                val jsResult: Any? = cx.evaluateString(scope, script, "user_script", 1, null)
                result = Context.toString(jsResult)
            } catch (e: Exception) {
                errorMessage = e.message
            } finally {
                // Runs on success, error and timeout alike, so the context entered above is
                // released on this thread.
                Context.exit()
            }
            // Returning Unit makes a finished block non-null, so a null result below can only mean
            // the timeout fired.
            Unit
        }

        if (executed == null) {
            errorMessage = "Execution timed out"
        }

        return@withContext Pair(result, errorMessage)
    }

    private fun getOptional(obj: Scriptable, key: String): String? {
        val value = ScriptableObject.getProperty(obj, key)
        // Both an absent property and a JavaScript null count as not supplied.
        if (value == Scriptable.NOT_FOUND || value == null) return null
        return Context.toString(value)
    }

    private fun cast(value: String?, type: String?): String? {
        // Type names match case-insensitively and unknown types pass through; BOOLEAN uses the
        // strict parse, so "TRUE" yields null and the caller keeps the raw text.
        return when (type?.uppercase()) {
            "INT" -> value?.toIntOrNull()?.toString()
            "FLOAT" -> value?.toFloatOrNull()?.toString()
            "DOUBLE" -> value?.toDoubleOrNull()?.toString()
            "BOOLEAN" -> value?.toBooleanStrictOrNull()?.toString()
            "LONG" -> value?.toLongOrNull()?.toString()
            else -> value
        }
    }

    companion object {
        const val KEY_TYPE = "SCRIPT"

        /**
         * Two seconds, in milliseconds, used when evaluateScript is called without a timeout.
         */
        private const val DEFAULT_TIMEOUT = 2000L
    }

}
