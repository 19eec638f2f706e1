package io.zenralio.core.api.provider

/**
 * One provider per instance name, made on first use, so two instances never share what the app
 * registered.
 */
open class ProviderRegistry<T>(private val create: () -> T) {
    private val providers = mutableMapOf<String, T>()

    @Synchronized
    fun getOrCreate(instanceName: String): T = providers.getOrPut(instanceName, create)
}
