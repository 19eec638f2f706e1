/*
 * Resolves placeholder tokens in strings for blocks and actions, and evaluates expression strings.
 * A value first goes through a JSON path lookup, which can fill in an index placeholder. Then
 * "var" and, for blocks only, "local" tokens are swapped for variable or localized values.
 * Separately, strings holding operators or comparisons can be run as JavaScript through Rhino, and
 * the result is coerced to a named type. Blocks take their index from listItemIndex and actions
 * from index.
 */
package io.zenralio.core.util

import io.zenralio.core.api.provider.action.ActionProps
import io.zenralio.core.api.provider.block.BlockProps
import io.zenralio.core.frame.domain.model.NativeBlockHierarchyModel
import io.zenralio.core.frame.domain.model.NativeVariableModel
import io.zenralio.core.util.json.NativeJsonPath
import io.zenralio.core.util.json.isJsonPath
import org.mozilla.javascript.Context

/**
 * Replaces every literal "{key}" occurrence. The key may carry a prefix, so key "var:name" turns
 * "{var:name}" into the value.
 */
fun String.getVariableValue(key: String, value: String): String {
    return this.replace("{$key}", value)
}

fun String.hasOperator(): Boolean {
    return this.contains("+") || this.contains("-") || this.contains("*") || this.contains("/")
}

fun String.evaluateString(): String? {
    val context = Context.enter()
    // Level -1 makes Rhino interpret the script instead of generating bytecode.
    context.optimizationLevel = -1
    return try {
        // Safe scope: evaluated expressions cannot reach Java classes
        val scope = context.initSafeStandardObjects()
        val result = context.evaluateString(scope, this, "JavaScript", 1, null)
        result.toString()
    } catch (e: Exception) {
        // Any evaluation error yields null, which evaluateMixConditionOperator turns into a type
        // default.
        null
    } finally {
        // Runs on every path, so each Context.enter is paired with an exit.
        Context.exit()
    }
}

fun String.hasCondition(): Boolean {
    // These are plain substring checks, so any "<" or ">" in text counts. "<=" and ">=" never
    // change the result because "<" and ">" already match.
    return this.contains("==") ||
            this.contains("!=") ||
            this.contains("||") ||
            this.contains("&&") ||
            this.contains("<") ||
            this.contains("<=") ||
            this.contains(">") ||
            this.contains(">=")
}

fun String.evaluateMixConditionOperator(type: String): String {
    val value = this
    // Comparisons win over arithmetic, so "a-b>0" takes this branch. A comparison with a
    // non-BOOLEAN type, such as "1<2" as INT, is returned unevaluated.
    return if (value.hasCondition()) {
        when (type.uppercase()) {
            "BOOLEAN" -> {
                (value.evaluateString()?.toBooleanStrictOrNull() ?: false).toString()
            }

            else -> {
                value
            }
        }
    } else if (value.hasOperator()) {
        // For example, "3/2" with INT evaluates to 1.5, which truncates to "1". A non-numeric or
        // failed result becomes the type's zero, such as "0".
        when (type.uppercase()) {
            "INT" -> {
                (value.evaluateString()?.toDoubleOrNull()?.toInt() ?: 0).toString()
            }

            "LONG" -> {
                (value.evaluateString()?.toDoubleOrNull()?.toLong() ?: 0L).toString()
            }

            "FLOAT" -> {
                (value.evaluateString()?.toDoubleOrNull()?.toFloat() ?: 0f).toString()
            }

            "DOUBLE" -> {
                (value.evaluateString()?.toDoubleOrNull() ?: 0.0).toString()
            }

            else -> {
                value
            }
        }
    } else {
        value
    }
}

fun String.parseWithJsonPath(
    onFindVariable: (String) -> NativeVariableModel?,
    hierarchy: List<NativeBlockHierarchyModel>?
): String {
    if (!this.isJsonPath()) return this

    // Splitting on "$" must give at least three parts: a prefix, the variable key and the path.
    // Fewer parts make the destructuring throw.
    val (_, jsonVariableKey, jsonPath) = this.split("$")
    // An unknown variable gives empty JSON data to query.
    val jsonData = onFindVariable(jsonVariableKey)?.value ?: ""
    var query = jsonPath

    // Placeholders are read from the original path, while replacements build up in query. A bare
    // "{index}" takes the position of the last hierarchy entry. "{index:key}" takes the position
    // of the first entry whose key matches.
    jsonPath.extractKeyVariables().filter { it.first == "index" }.forEach {
        if (it.second == null) {
            hierarchy?.getOrNull(hierarchy.size - 1)?.position?.let { index ->
                query = query.getVariableValue("index", index.toString())
            }
        } else {
            hierarchy?.firstOrNull { entry -> entry.key == it.second }?.position?.let { index ->
                query = query.getVariableValue("index:${it.second}", index.toString())
            }
        }
    }

    return NativeJsonPath().query(jsonData, query).toString()
}

fun String.parseWithJsonPath(
    onFindVariable: (String) -> NativeVariableModel?,
    index: Int?
): String {
    if (!this.isJsonPath()) return this

    val (_, jsonVariableKey, jsonPath) = this.split("$")
    val jsonData = onFindVariable(jsonVariableKey)?.value ?: ""
    var query = jsonPath

    // Only the bare "{index}" is filled here. Keyed index placeholders stay untouched.
    jsonPath.extractKeyVariables().filter { it.first == "index" }.forEach {
        if (it.second == null) {
            index?.let { listItemIndex ->
                query = query.getVariableValue("index", listItemIndex.toString())
            }
        }
    }

    return NativeJsonPath().query(jsonData, query).toString()
}

fun blockHandleVariableValue(blockProps: BlockProps, variable: NativeVariableModel?): String? {
    return blockHandleVariableValue(blockProps, variable?.value)
}

fun blockHandleVariableValue(blockProps: BlockProps, value: String?): String? {
    if (value == null)
        return null
    // JSON path resolution runs first, so tokens in its output are still replaced below.
    var updatedValue = value.parseWithJsonPath(
        onFindVariable = blockProps.onFindVariable,
        index = blockProps.listItemIndex
    )
    // Tokens are collected once before any replacement. Each replacement covers all occurrences,
    // so duplicate tokens are harmless. Tokens with no match remain in the string.
    updatedValue.extractKeyVariables().forEach {
        if (it.first == "local" && it.second != null) {
            blockProps.onLocalize(it.second!!)?.let { localizeValue ->
                updatedValue =
                    updatedValue.getVariableValue("local:${it.second}", localizeValue)
            }
        } else if (it.first == "var" && it.second != null) {
            blockProps.onFindVariable(it.second!!)?.let { model ->
                updatedValue =
                    updatedValue.getVariableValue("var:${it.second}", model.value)
            }
        }
    }
    return updatedValue
}

fun actionHandleVariableValue(actionProps: ActionProps, variable: NativeVariableModel?): String? {
    return actionHandleVariableValue(actionProps, variable?.value)
}

fun actionHandleVariableValue(actionProps: ActionProps, value: String?): String? {
    if (value == null)
        return null
    // Unlike blocks, actions skip localization and only replace "var" tokens.
    var updatedValue = value.parseWithJsonPath(
        onFindVariable = actionProps.onFindVariable,
        index = actionProps.index
    )
    updatedValue = updatedValue.replaceNativeVariable(
        onFindVariable = actionProps.onFindVariable
    )
    return updatedValue
}

fun String.replaceNativeVariable(onFindVariable: (String) -> NativeVariableModel?): String {
    var updatedValue = this
    updatedValue.extractKeyVariables().forEach {
        if (it.first == "var" && it.second != null) {
            onFindVariable(it.second!!)?.let { model ->
                updatedValue =
                    updatedValue.getVariableValue("var:${it.second}", model.value)
            }
        }
    }
    return updatedValue
}
