/*
 * Describes one SDK instance's configuration as either cloud connection settings or locally
 * supplied frame data, each tagged with its instance name.
 */
package io.zenralio.core.di

sealed interface ZenralioEnvironment {

    val instanceName: String

    data class Cloud(
        override val instanceName: String,
        val endpoint: String,
        val apiKey: String,
        val developmentMode: Boolean
    ) : ZenralioEnvironment

    class Community(
        override val instanceName: String,
        val framesData: Map<String, String>
    ) : ZenralioEnvironment
}
