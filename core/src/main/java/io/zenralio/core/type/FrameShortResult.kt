/*
 * Exposes an Apollo ObjectType named FrameShortResult via the companion; the builder sets only the
 * name.
 */
package io.zenralio.core.type

import com.apollographql.apollo3.api.ObjectType

class FrameShortResult {
  companion object {
    val type: ObjectType = ObjectType.Builder("FrameShortResult")
        .build()
  }
}
