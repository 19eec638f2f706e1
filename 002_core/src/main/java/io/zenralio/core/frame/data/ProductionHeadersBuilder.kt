package io.zenralio.core.frame.data

import io.ktor.http.HeadersBuilder

internal class ProductionHeadersBuilder(
    private val installId: String,
) {
    operator fun invoke(headers: HeadersBuilder) {
        // Every production request sends this install id in the Install-Id header.
        headers.append("Install-Id", installId)
    }
}
