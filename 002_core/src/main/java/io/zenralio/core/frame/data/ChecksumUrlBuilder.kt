package io.zenralio.core.frame.data

import io.ktor.http.URLBuilder
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

/**
 * Adds the route and, when present, the global parameters as JSON to the checksum URL.
 */
internal class ChecksumUrlBuilder(
    private val route: String,
    private val frameRepositoryImpl: FrameRepositoryImpl,
) : (URLBuilder, URLBuilder) -> Unit {

    override fun invoke(url: URLBuilder, it: URLBuilder) {
        url.parameters.append("route", route)
        // The parameters JSON is added only when at least one global parameter exists; otherwise
        // the URL carries just the route.
        if (frameRepositoryImpl.globalParameterDataSource.getGlobalParameters().isNotEmpty()) {
            val parametersJson = Json.encodeToString(
                frameRepositoryImpl.globalParameterDataSource.getGlobalParameters(),
            )
            url.parameters.append("parameters", parametersJson)
        }
    }
}
