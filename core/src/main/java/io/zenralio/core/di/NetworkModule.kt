/*
 * Builds a Koin module of network clients for one named instance, tagging every binding with that
 * name so several instances can exist side by side. An OkHttpClient carries the authorization
 * interceptor and ten-second read and connect timeouts, while a Ktor CIO client adds key, SDK
 * version and platform headers to each request.
 */
package io.zenralio.core.di

import io.ktor.client.HttpClient
import io.ktor.client.engine.cio.CIO
import io.ktor.client.plugins.DefaultRequest
import io.ktor.client.request.header
import io.zenralio.core.BuildConfig
import io.zenralio.core.network.ApolloClientProvider
import io.zenralio.core.network.AuthorizationInterceptor
import io.zenralio.core.network.NetworkRequestExecutor
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import org.koin.core.qualifier.named
import org.koin.dsl.module

fun networkModule(instanceName: String) = module {
    // Created once per container; its constructor argument must be bound under the same name.
    single(named(instanceName)) { AuthorizationInterceptor(get(named(instanceName))) }
    // A factory hands out a new executor on every lookup.
    factory(named(instanceName)) { NetworkRequestExecutor() }
    single(named(instanceName)) { HttpLoggingInterceptor().apply { level = HttpLoggingInterceptor.Level.BODY } }

    single(named(instanceName)) { ApolloClientProvider(get(named(instanceName))) }

    single(named(instanceName)) {
        OkHttpClient.Builder()
            .addInterceptor(get<AuthorizationInterceptor>(named(instanceName)))
            .readTimeout(10, TimeUnit.SECONDS)
            .connectTimeout(10, TimeUnit.SECONDS)
            .build()
    }

    single(named(instanceName)) {
        // Resolution fails unless an environment is bound under this instance name.
        val env = get<ZenralioEnvironment>(named(instanceName))
        // Only a Cloud environment supplies a key.
        val apiKey = if (env is ZenralioEnvironment.Cloud) env.apiKey else ""
        HttpClient(CIO) {
            // DefaultRequest adds these headers to every call this client makes.
            install(DefaultRequest) {
                header("Api-Key", "Bearer $apiKey")
                header("SDK-Version", BuildConfig.VERSION)
                header("SDK-Platform", "ANDROID")
            }
        }
    }
}
