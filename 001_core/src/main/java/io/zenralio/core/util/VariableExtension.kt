/*
 * Provides string helpers for filling "{key}" placeholders and for evaluating small expressions
 * written as space-separated tokens. Arithmetic takes exactly one operator between two numbers.
 * Conditions are split into tokens by operatorCondition. parseCondition and parsePrimaryCondition
 * turn those tokens into a tree of BoolLiteral, IntLiteral, StringLiteral and BinOp nodes, and
 * conditionEvaluation walks that tree. Parentheses must also stand apart as their own tokens.
 */
package io.zenralio.core.util

/**
 * A null or empty receiver gives "". Otherwise every "{key}" is replaced, so "Hi {name}" with key
 * "name" and value "Bo" gives "Hi Bo".
 */
fun String?.getVariableValue(key: String, value: String): String {
    return if (this.isNullOrEmpty()) {
        ""
    } else {
        this.replace("{$key}", value)
    }
}

fun String?.hasJsonPath(): Boolean {
    return this?.contains("$") ?: false
}

fun String?.hasOperator(): Boolean =
    this?.contains("+") == true || this?.contains("-") == true || this?.contains("*") == true || this?.contains(
        "/"
    ) == true

/**
 * Needs exactly three space-separated parts. "2 + 3" gives 5.0, while "2+3" gives null. An operand
 * that is not a number counts as 0, so "a * 4" gives 0.0. Float division by zero yields Infinity
 * or NaN.
 */
fun String?.operatorEvaluation(): Float? {
    val elements = this?.split(" ") ?: emptyList()
    if (elements.size != 3) return null

    val left = elements[0].toFloatOrNull() ?: 0.0f
    val operator = elements[1]
    val right = elements[2].toFloatOrNull() ?: 0.0f

    return when (operator) {
        "+" -> left + right
        "-" -> left - right
        "*" -> left * right
        "/" -> left / right
        else -> null
    }
}

fun String?.hasCondition(): Boolean =
    this?.contains("==") == true ||
            this?.contains("!=") == true ||
            this?.contains("||") == true ||
            this?.contains("&&") == true ||
            this?.contains("<") == true ||
            this?.contains("<=") == true ||
            this?.contains(">=") == true ||
            this?.contains(">") == true

/**
 * Splitting on single spaces and dropping empty pieces lets runs of spaces act as one separator.
 * Empty input makes parsePrimaryCondition throw NoSuchElementException.
 */
fun String?.operatorCondition(): Boolean {
    val tokens = this?.split(" ")?.filter { it.isNotEmpty() } ?: emptyList()
    // Tokens left over after the parsed expression are ignored, so "true foo" evaluates to true.
    val (expr, _) = parseCondition(tokens)
    return conditionEvaluation(expr)
}

// "||" binds loosest, then "&&", then the comparisons, so "a == b && c == d" compares before it
// joins; operators of one level group from the left.
private val conditionPrecedence = mapOf("||" to 1, "&&" to 2, "!=" to 3, "==" to 3, ">" to 3, "<" to 3, ">=" to 3, "<=" to 3)

/**
 * Parses by precedence climbing. For "1 < 2 && a == a", the "<" parses its right side at level 4,
 * stops at "&&" (level 2) and yields 1 < 2. The "&&" then parses its right side at level 3, which
 * takes in a == a.
 */
private fun parseCondition(tokens: List<String>, minPrecedence: Int = 1): Pair<ConditionExpression, List<String>> {
    var (left, rest) = parsePrimaryCondition(tokens)
    while (rest.isNotEmpty()) {
        val op = rest.first()
        // Any token that is not an operator ends this level and is left in rest.
        val precedence = conditionPrecedence[op] ?: break
        if (precedence < minPrecedence) break
        // Parsing the right side at precedence + 1 makes equal-level operators group from the
        // left.
        val (right, restRight) = parseCondition(rest.drop(1), precedence + 1)
        left = BinOp(left, op, right)
        rest = restRight
    }
    return left to rest
}

private fun parsePrimaryCondition(tokens: List<String>): Pair<ConditionExpression, List<String>> {
    val token = tokens.first()
    return when {
        token == "(" -> {
            val (expr, rest) = parseCondition(tokens.drop(1))
            // A missing ")" throws NoSuchElementException when nothing is left, not this
            // IllegalArgumentException.
            if (rest.first() != ")") throw IllegalArgumentException("Expected ')'")
            expr to rest.drop(1)
        }

        token == "true" -> BoolLiteral(true) to tokens.drop(1)
        token == "false" -> BoolLiteral(false) to tokens.drop(1)
        // Only whole integers become IntLiteral. "2.5" and other words stay StringLiteral.
        token.toIntOrNull() != null -> IntLiteral(token.toInt()) to tokens.drop(1)
        else -> StringLiteral(token) to tokens.drop(1)
    }
}

fun conditionEvaluation(expr: ConditionExpression): Boolean = when (expr) {
    is BoolLiteral -> expr.value
    is IntLiteral -> throw IllegalArgumentException("Expected boolean, got integer")
    is StringLiteral -> throw IllegalArgumentException("Expected boolean, got string")
    is BinOp -> {
        val l = expr.left
        val r = expr.right
        when (expr.op) {
            "&&" -> conditionEvaluation(l) && conditionEvaluation(r)
            "||" -> conditionEvaluation(l) || conditionEvaluation(r)
            "==" -> {
                // Boolean sides turn into 1 or 0, so "true == 1" is true. An Int never equals a
                // String, so "1 == x" is false.
                val lVal: Any = if (l is IntLiteral) l.value else if (l is StringLiteral) l.value else if (conditionEvaluation(l)) 1 else 0
                val rVal: Any = if (r is IntLiteral) r.value else if (r is StringLiteral) r.value else if (conditionEvaluation(r)) 1 else 0
                lVal == rVal
            }

            "!=" -> {
                val lVal: Any = if (l is IntLiteral) l.value else if (l is StringLiteral) l.value else if (conditionEvaluation(l)) 1 else 0
                val rVal: Any = if (r is IntLiteral) r.value else if (r is StringLiteral) r.value else if (conditionEvaluation(r)) 1 else 0
                lVal != rVal
            }

            "<" -> {
                // Ordering compares Ints only. A StringLiteral side goes to conditionEvaluation
                // and throws.
                val lVal = if (l is IntLiteral) l.value else if (conditionEvaluation(l)) 1 else 0
                val rVal = if (r is IntLiteral) r.value else if (conditionEvaluation(r)) 1 else 0
                lVal < rVal
            }

            "<=" -> {
                val lVal = if (l is IntLiteral) l.value else if (conditionEvaluation(l)) 1 else 0
                val rVal = if (r is IntLiteral) r.value else if (conditionEvaluation(r)) 1 else 0
                lVal <= rVal
            }

            ">" -> {
                val lVal = if (l is IntLiteral) l.value else if (conditionEvaluation(l)) 1 else 0
                val rVal = if (r is IntLiteral) r.value else if (conditionEvaluation(r)) 1 else 0
                lVal > rVal
            }

            ">=" -> {
                val lVal = if (l is IntLiteral) l.value else if (conditionEvaluation(l)) 1 else 0
                val rVal = if (r is IntLiteral) r.value else if (conditionEvaluation(r)) 1 else 0
                lVal >= rVal
            }

            else -> throw IllegalArgumentException("Unknown operator: ${expr.op}")
        }
    }
}

/**
 * Removes only the space character. Tabs and newlines stay.
 */
fun String.removeWhitespaces(): String = this.replace(" ", "")
