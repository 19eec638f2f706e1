/*
 * Fetches a project's scaffold and maps it to the domain model. The gateway's type picks the
 * transport: a Ktor GET for REST, otherwise an Apollo GraphQL query. Both paths send the install
 * id as a header and pass the response to NetworkRequestExecutor, which yields a ResultModel.
 * Cancellation is rethrown, and other exceptions become an Error result.
 */
package io.zenralio.core.frame.data

import io.ktor.client.HttpClient
import io.ktor.client.request.headers
import io.ktor.client.request.request
import io.ktor.client.request.url
import io.ktor.http.HttpMethod
import io.zenralio.core.ScaffoldQuery
import io.zenralio.core.frame.data.dto.NativeScaffoldDataDto
import io.zenralio.core.frame.data.mapper.toModel
import io.zenralio.core.frame.domain.model.NativeProjectConfigGatewayModel
import io.zenralio.core.frame.domain.model.NativeScaffoldModel
import io.zenralio.core.frame.domain.repository.ScaffoldRepository
import io.zenralio.core.network.ApolloClientProvider
import io.zenralio.core.network.BaseDto
import io.zenralio.core.network.ErrorModel
import io.zenralio.core.network.NetworkRequestExecutor
import io.zenralio.core.network.ResultModel
import io.zenralio.core.network.map
import kotlin.coroutines.cancellation.CancellationException

/**
 * Header name shared by both branches, so REST and GraphQL calls identify the install the same
 * way.
 */
private const val INSTALL_ID_HEADER_KEY = "Install-Id"

internal class ScaffoldRepositoryImpl(
    private val apolloClientProvider: ApolloClientProvider,
    private val ktorClient: HttpClient,
    private val networkRequestExecutor: NetworkRequestExecutor,
) : ScaffoldRepository {

    override suspend fun getScaffold(
        endpoint: NativeProjectConfigGatewayModel,
        installId: String,
    ): ResultModel<NativeScaffoldModel> = try {
        // Only the exact, case-sensitive string "rest" picks Ktor. Any other type goes to GraphQL,
        // where endpoint.value is not used.
        if (endpoint.type == "rest") {
            val response = ktorClient.request {
                this.url(endpoint.value)

                headers {
                    append(INSTALL_ID_HEADER_KEY, installId)
                }

                method = HttpMethod.Get
            }
            // The serializer passed here decodes the body as a BaseDto wrapping
            // NativeScaffoldDataDto.
            networkRequestExecutor.requestExecutor(
                response,
                BaseDto.serializer(NativeScaffoldDataDto.serializer()),
            )
                .map {
                    it.toModel()
                }
        } else {
            val query = apolloClientProvider.getClient()
                .query(ScaffoldQuery())
                .addHttpHeader(INSTALL_ID_HEADER_KEY, installId)
            networkRequestExecutor.requestExecutor(query)
                .map {
                    it.toModel()
                }
        }
    } catch (e: CancellationException) {
        // Rethrown so coroutine cancellation reaches the caller instead of being caught below as
        // an Error result.
        throw e
    } catch (e: Exception) {
        // Any other exception from either branch becomes an Error result with code NB0301 instead
        // of propagating.
        ResultModel.Error(
            ErrorModel(
                e.message.orEmpty(),
                "CACHE",
                "NB0301",
            ),
        )
    }
}
