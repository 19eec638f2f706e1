/*
 * A JsonPointer variant carrying only a type string, with data-class value equality.
 */
package io.zenralio.core.util

data class AllField(val type: String): JsonPointer
