/*
 * Exposes an Apollo ObjectType named LocalizationItemResult via the companion; the builder sets
 * only the name.
 */
package io.zenralio.core.type

import com.apollographql.apollo3.api.ObjectType

class LocalizationItemResult {
  companion object {
    val type: ObjectType = ObjectType.Builder("LocalizationItemResult")
        .build()
  }
}
