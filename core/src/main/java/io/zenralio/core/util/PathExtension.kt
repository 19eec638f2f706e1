/*
 * Text helpers for brace placeholders and instance-name validation.
 */
package io.zenralio.core.util

fun getWordsBetweenCurly(text: String): List<String> {
    // Lazy match, so "{a}/{b}" gives [a, b] rather than one span.
    val regex = Regex("\\{(.*?)\\}")
    val matches = regex.findAll(text)

    return matches.mapNotNull { it.groups[1]?.value }.toList()
}

fun String.isValidInstanceName(): Boolean {
    val allowedPattern = "^[A-Za-z0-9_-]+$".toRegex()
    return isNotBlank() && allowedPattern.matches(this)
}
