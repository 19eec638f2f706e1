package io.zenralio.core.api

/**
 * What an app passes to NativeCoreSDKInjector.init. Cloud reads frames from the server whose
 * project config lives at endpoint; Community reads each frame from the address framesData holds
 * for its route.
 */
sealed class ZenralioEdition {
    data class Cloud(
        val endpoint: String,
        val apiKey: String,
        val developmentMode: Boolean,
    ) : ZenralioEdition()

    data class Community(
        val framesData: Map<String, String>,
    ) : ZenralioEdition()
}
