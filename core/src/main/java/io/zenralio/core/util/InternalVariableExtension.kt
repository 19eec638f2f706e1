/*
 * Runs JavaScript snippets found between #SCRIPT and #ENDSCRIPT markers through Rhino, and finds
 * or replaces brace-delimited variable placeholders in text. replacingScriptValue collects each
 * snippet with extractScripts, evaluates it with evaluateScript, and splices the result or the
 * error text back in place of the marked block. evaluateScript bounds a run twice: by the
 * coroutine timeout and by the deadline that enterTimedContext checks between instructions.
 */
package io.zenralio.core.util

import io.zenralio.core.api.util.isJson
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull
import org.mozilla.javascript.Context
import org.mozilla.javascript.ContextFactory
import org.mozilla.javascript.Scriptable

/**
 * Enters a Rhino context whose script stops with "Execution timed out" once [timeout] ms have
 * passed: a blocking evaluation never reaches a point where a coroutine timeout could cancel it.
 */
internal fun enterTimedContext(timeout: Long): Context {
    val deadline = System.currentTimeMillis() + timeout
    val context = object : ContextFactory() {
        override fun observeInstructionCount(cx: Context, instructionCount: Int) {
            if (System.currentTimeMillis() > deadline) throw IllegalStateException("Execution timed out")
        }
    }.enterContext()
    // The interpreter reports every 10,000 instructions to observeInstructionCount.
    context.instructionObserverThreshold = 10_000
    return context
}

/**
 * Yields (result, null) on success, (null, message) when evaluation throws, and (null, "Execution
 * timed out") when the coroutine timeout expires; the message can be null if the exception carries
 * none.
 */
suspend fun String.evaluateScript(timeout: Long = 2000L): Pair<String?, String?> {
    return withContext(Dispatchers.Default) {
        var errorMessage: String? = null
        var result: String? = null

        withTimeoutOrNull(timeout) {
            val context: Context = enterTimedContext(timeout)
            try {
                context.languageVersion = Context.VERSION_ES6
                // Interpreted mode is what lets Rhino call the instruction observer that
                // enterTimedContext sets up.
                context.optimizationLevel = -1

                val scope: Scriptable = context.initSafeStandardObjects()

                // Remove globals that user scripts must not reach
                val sandbox = """
                delete this.Function;
                delete this.eval;
                delete this.console;
                delete this.require;
                delete this.module;
                delete this.process;
                """.trimIndent()
                context.evaluateString(scope, sandbox, "security", 1, null)

                val jsResult = context.evaluateString(scope, this@evaluateScript, "user_script", 1, null)

                result = Context.toString(jsResult)
            } catch (e: Exception) {
                errorMessage = e.message
            } finally {
                // Pairs with enterContext in enterTimedContext and also runs on failure, so the
                // thread is left outside the context.
                Context.exit()
            }
        } ?: run {
            errorMessage = "Execution timed out"
        }

        Pair(result, errorMessage)
    }
}

suspend fun String.replacingScriptValue(): String {
    var variableValue = this
    val scripts = this.extractScripts()
    scripts.forEach { script ->
        val (result, error) = script.evaluateScript()
        // Example: "x#SCRIPT1+1#ENDSCRIPT" becomes "x2"; replace hits every identical block at
        // once, so a repeated script is spliced in on its first pass.
        variableValue = variableValue.replace("#SCRIPT" + script + "#ENDSCRIPT", result ?: (error ?: ""))
    }

    return variableValue
}

fun String.extractScripts(): List<String> {
    // The lazy group takes the shortest body for each marker pair, and DOT_MATCHES_ALL lets that
    // body span newlines.
    val regex = Regex("#SCRIPT(.*?)#ENDSCRIPT", RegexOption.DOT_MATCHES_ALL)
    val matches = regex.findAll(this)
    return matches.map { it.groupValues[1] }.toList()
}

fun String.replacingVariableValue(key: String, replacement: String): String {
    return this.replace("{$key}", replacement)
}

fun String.extractKeyVariables(): List<Pair<String, String?>> {
    if (this.isJson()) {
        return emptyList()
    }
    val variables = ArrayList<Pair<String, String?>>()
    // Matches {key} or {key:value}, where value may itself hold nested {...} parts
    val regex = Regex("""\{([^}:]+)(?::((?:[^{}]+|\{.*?\})*))?\}""")
    val matches = regex.findAll(this)
    for (match in matches) {
        val key = match.groupValues[1]
        // Group 2 is empty for both "{a}" and "{a:}", so both give a null value.
        val value = if (match.groupValues.size > 2 && match.groupValues[2].isNotEmpty()) {
            match.groupValues[2]
        } else {
            null
        }
        variables += Pair(key, value)
        // Nested values are scanned too: "{a:{b}}" yields (a, "{b}") and then (b, null).
        value?.extractKeyVariables()?.let { variables.addAll(it) }
    }
    return variables
}
