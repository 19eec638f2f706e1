/*
 * Wires the networking stack for Dagger: an OkHttpClient carrying the authorization interceptor
 * feeds the ApolloClient, and both the Apollo server URL and the interceptor depend on the
 * injected ZenralioEnvironment. Most bindings are @Reusable, so Dagger may hand out a shared
 * instance, while the request executor is unscoped.
 */
package io.zenralio.core.di

import com.apollographql.apollo3.ApolloClient
import com.apollographql.apollo3.network.okHttpClient
import dagger.Module
import dagger.Provides
import dagger.Reusable
import io.zenralio.core.network.AuthorizationInterceptor
import io.zenralio.core.network.NetworkRequestExecutor
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

@Module
class NetworkModule {

    @Provides
    @Reusable
    fun provideApolloClient(
        environment: ZenralioEnvironment,
        okHttpClient: OkHttpClient,
    ): ApolloClient {
        return ApolloClient
            .Builder()
            .httpServerUrl(if (environment is ZenralioEnvironment.Cloud) environment.graphqlEndpoint else "")
            .okHttpClient(okHttpClient)
            .build()
    }

    @Provides
    @Reusable
    fun provideOkHttpClient(
        loggingInterceptor: HttpLoggingInterceptor,
        authorizationInterceptor: AuthorizationInterceptor,
    ): OkHttpClient {
        return OkHttpClient.Builder().addInterceptor(authorizationInterceptor).apply {
            // Read and connect timeouts are each set to 10 seconds on the same builder.
            readTimeout(10, TimeUnit.SECONDS)
            connectTimeout(10, TimeUnit.SECONDS)
        }.build()
    }

    @Provides
    @Reusable
    fun provideAuthorizationInterceptor(
        environment: ZenralioEnvironment,
    ): AuthorizationInterceptor {
        return AuthorizationInterceptor(environment)
    }

    @Provides
    fun provideNetworkRequestExecutor(): NetworkRequestExecutor {
        // Unscoped, so each injection site receives its own executor.
        return NetworkRequestExecutor()
    }

    @Provides
    @Reusable
    fun provideLoggingInterceptor(): HttpLoggingInterceptor {
        // BODY level logs the headers and bodies of requests and responses.
        return HttpLoggingInterceptor().apply { level = HttpLoggingInterceptor.Level.BODY }
    }
}
