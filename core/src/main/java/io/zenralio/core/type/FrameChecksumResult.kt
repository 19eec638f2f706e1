/*
 * Exposes an Apollo ObjectType named FrameChecksumResult via the companion; the builder sets only
 * the name.
 */
package io.zenralio.core.type

import com.apollographql.apollo3.api.ObjectType

class FrameChecksumResult {
  companion object {
    val type: ObjectType = ObjectType.Builder("FrameChecksumResult")
        .build()
  }
}
