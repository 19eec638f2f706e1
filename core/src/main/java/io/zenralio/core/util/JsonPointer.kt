/*
 * Sealed, so a when over JsonPointer can be exhaustive across its variants in this package.
 */
package io.zenralio.core.util

sealed interface JsonPointer
