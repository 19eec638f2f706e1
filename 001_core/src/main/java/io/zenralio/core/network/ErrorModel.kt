package io.zenralio.core.network

/**
 * Both fields are optional. errorType holds an enum name or a server classification string.
 */
data class ErrorModel(
    val message: String? = null,
    val errorType: String? = null
)
