/*
 * A JsonPointer variant that, like AllField, carries only a type string.
 */
package io.zenralio.core.util

data class Root(val type: String) : JsonPointer
