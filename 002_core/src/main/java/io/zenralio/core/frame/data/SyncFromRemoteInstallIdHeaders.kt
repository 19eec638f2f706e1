package io.zenralio.core.frame.data

import io.ktor.http.HeadersBuilder

private const val INSTALL_ID_HEADER_KEY = "Install-Id"

internal class SyncFromRemoteInstallIdHeaders(
    private val installId: String,
) : (HeadersBuilder) -> Unit {
    override fun invoke(headers: HeadersBuilder) {
        // Appends rather than replaces, so existing Install-Id values remain.
        headers.append(INSTALL_ID_HEADER_KEY, installId)
    }
}
