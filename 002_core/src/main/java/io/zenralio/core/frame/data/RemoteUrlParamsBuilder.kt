package io.zenralio.core.frame.data

import io.ktor.http.URLBuilder
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

internal class RemoteUrlParamsBuilder(
    private val route: String,
    private val repository: FrameRepositoryImpl,
) {
    operator fun invoke(
        url: URLBuilder,
        request: URLBuilder
    ) {
        // The route is always sent.
        url.parameters.append("route", route)
        // Global parameters are sent as one JSON string, and only when at least one is set.
        if (repository.globalParameterDataSource.getGlobalParameters().isNotEmpty()) {
            val parametersJson = Json.encodeToString(repository.globalParameterDataSource.getGlobalParameters())
            url.parameters.append("parameters", parametersJson)
        }
    }
}
