package io.zenralio.core.network

import com.apollographql.apollo3.ApolloCall
import com.apollographql.apollo3.api.ApolloResponse
import com.apollographql.apollo3.api.Operation
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class NetworkRequestExecutor {
    suspend fun <D : Operation.Data> requestExecutor(result: ApolloCall<D>): ResultModel<D> {
        // Any exception thrown while executing becomes a generic UNKNOWN_ERROR result instead of
        // propagating to the caller.
        return withContext(Dispatchers.IO) {
            try {
                val response = result.execute()
                // GraphQL errors take precedence even when partial data came back. A response with
                // neither errors nor data is also treated as an error.
                if (response.hasErrors()) {
                    return@withContext errorHandler(response)
                } else if (response.data != null) {
                    return@withContext ResultModel.Success(response.data!!)
                } else {
                    return@withContext errorHandler(response)
                }

            } catch (exception: Exception) {
                ResultModel.Error(
                    ErrorModel(
                        message = "Please try again",
                        errorType = GraphqlErrorTypes.UNKNOWN_ERROR.name
                    )
                )
            }
        }
    }

    private fun <Q : Operation.Data> errorHandler(response: ApolloResponse<Q>): ResultModel.Error {
        // Only the first GraphQL error is reported, and its "classification" extension becomes
        // errorType.
        val e = response.errors?.first()
        val type = e?.extensions?.get("classification").toString()
        val message = e?.message
        return ResultModel.Error(
            ErrorModel(
                message,
                type
            )
        )
    }
}
