package io.zenralio.core.di

sealed interface ZenralioEnvironment {
    /**
     * Built from ZenralioEdition.Cloud, and the same instance is bound into both components.
     */
    data class Cloud(
        val graphqlEndpoint: String,
        val apiKey: String,
        val developmentMode: Boolean
    ) : ZenralioEnvironment
}
