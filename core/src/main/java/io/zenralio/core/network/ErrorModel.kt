package io.zenralio.core.network

/**
 * Every field is optional. type holds an enum name, a server classification string or a cache
 * state; code is the library's NB error code.
 */
data class ErrorModel(
    val message: String? = null,
    val type: String? = null,
    val code: String? = null,
)
