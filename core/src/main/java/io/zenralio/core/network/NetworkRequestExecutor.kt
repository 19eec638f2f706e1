/*
 * Runs Apollo GraphQL calls and Ktor HTTP responses on the IO dispatcher and turns each outcome
 * into a ResultModel, so most failures reach callers as ResultModel.Error rather than as
 * exceptions. A GraphQL response counts as success only when it has data and no errors; otherwise
 * the first error's message and classification are reported. An HTTP response first has its status
 * mapped to a GraphqlErrorTypes name, and only a 2xx body is decoded through the shared lenient
 * Json instance.
 */
package io.zenralio.core.network

import com.apollographql.apollo3.ApolloCall
import com.apollographql.apollo3.api.ApolloResponse
import com.apollographql.apollo3.api.Operation
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.bodyAsText
import io.ktor.http.isSuccess
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.KSerializer
import kotlinx.serialization.json.Json

/**
 * Unknown keys in response bodies are skipped, so extra server fields do not make decoding fail.
 */
private val json = Json { ignoreUnknownKeys = true }

internal class NetworkRequestExecutor {
    suspend fun <D : Operation.Data> requestExecutor(result: ApolloCall<D>): ResultModel<D> {
        return withContext(Dispatchers.IO) {
            try {
                val response = result.execute()
                // Errors take priority over data, so a response with partial data and errors is
                // reported as an error.
                if (response.hasErrors()) {
                    return@withContext errorHandler(response)
                } else if (response.data != null) {
                    return@withContext ResultModel.Success(response.data!!)
                } else {
                    // Reached when the response has neither errors nor data, and errorHandler
                    // still builds the Error result.
                    return@withContext errorHandler(response)
                }

            } catch (exception: Exception) {
                // Any exception from execute, such as a network failure, becomes a generic
                // UNKNOWN_ERROR with a fixed message.
                ResultModel.Error(
                    ErrorModel(
                        message = "Please try again",
                        type = GraphqlErrorTypes.UNKNOWN_ERROR.name
                    )
                )
            }
        }
    }

    /**
     * The REST form: a status outside 2xx becomes an error typed after the status, a body that
     * cannot be read becomes UNKNOWN_ERROR, and otherwise the envelope's data is the result.
     */
    suspend fun <T, B : BaseDto<T>> requestExecutor(
        response: HttpResponse,
        serializer: KSerializer<B>,
    ): ResultModel<T?> {
        return withContext(Dispatchers.IO) {
            if (!response.status.isSuccess()) {
                // For example, 503 falls in 500..599 and maps to INTERNAL_ERROR, while a 302, not
                // being 2xx, maps to UNKNOWN_ERROR.
                val type = when (response.status.value) {
                    400 -> GraphqlErrorTypes.BAD_REQUEST
                    401 -> GraphqlErrorTypes.UNAUTHORIZED
                    403 -> GraphqlErrorTypes.UNAUTHORIZED_SDK
                    404 -> GraphqlErrorTypes.NOT_FOUND
                    in 500..599 -> GraphqlErrorTypes.INTERNAL_ERROR
                    else -> GraphqlErrorTypes.UNKNOWN_ERROR
                }
                return@withContext ResultModel.Error(
                    ErrorModel(message = response.status.description, type = type.name)
                )
            }
            try {
                // Only the envelope's data field is returned, and it may be null, which is why the
                // result is ResultModel<T?>.
                ResultModel.Success(json.decodeFromString(serializer, response.bodyAsText()).data)
            } catch (exception: Exception) {
                ResultModel.Error(
                    ErrorModel(
                        message = "Please try again",
                        type = GraphqlErrorTypes.UNKNOWN_ERROR.name
                    )
                )
            }
        }
    }

    private fun <Q : Operation.Data> errorHandler(response: ApolloResponse<Q>): ResultModel.Error {
        // Only the first GraphQL error is reported, and its "classification" extension becomes
        // the type; without one the type is null.
        val e = response.errors?.first()
        val type = e?.extensions?.get("classification")?.toString()
        val message = e?.message
        return ResultModel.Error(
            ErrorModel(
                message,
                type
            )
        )
    }
}
