/*
 * Adds an apiKey header carrying a Bearer token to every request that passes through this OkHttp
 * chain.
 */
package io.zenralio.core.network

import io.zenralio.core.di.ZenralioEnvironment
import okhttp3.Interceptor
import okhttp3.Response

class AuthorizationInterceptor(
    private val environment: ZenralioEnvironment
) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        // Any environment other than Cloud yields an empty token, so the header is still sent, as
        // "Bearer " alone.
        val apiKeyToken = (environment as? ZenralioEnvironment.Cloud)?.apiKey ?: ""
        val request = chain.request()
            .newBuilder()
            .addHeader(
                name = "apiKey",
                value = "Bearer $apiKeyToken",
            )
            .build()
        return chain.proceed(request)
    }
}
