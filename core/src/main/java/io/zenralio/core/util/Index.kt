/*
 * A JsonPointer variant carrying an integer position; no range check is made here.
 */
package io.zenralio.core.util

data class Index(val pos: Int): JsonPointer
