/*
 * A JsonPointer variant carrying one name string, with data-class value equality.
 */
package io.zenralio.core.util

data class Field(val name: String): JsonPointer
