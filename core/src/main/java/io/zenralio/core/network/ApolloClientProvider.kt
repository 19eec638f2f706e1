package io.zenralio.core.network

import com.apollographql.apollo3.ApolloClient
import com.apollographql.apollo3.network.okHttpClient
import okhttp3.OkHttpClient

/**
 * Holds the Apollo client of one instance. Its server is the GraphQL endpoint named by the project
 * config, so there is no client until the config has set one.
 */
internal class ApolloClientProvider(
    private val okHttpClient: OkHttpClient,
) {
    private var endpoint: String? = null
    private var apolloClient: ApolloClient? = null

    @Synchronized
    fun updateEndpoint(endpoint: String) {
        if (endpoint == this.endpoint) return
        this.endpoint = endpoint
        apolloClient = ApolloClient.Builder()
            .serverUrl(endpoint)
            .okHttpClient(okHttpClient)
            .build()
    }

    @Synchronized
    fun getClient(): ApolloClient {
        return apolloClient
            ?: throw IllegalStateException("The project config has not named a GraphQL endpoint yet")
    }
}
