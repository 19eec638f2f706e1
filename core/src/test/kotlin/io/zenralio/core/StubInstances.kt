package io.zenralio.core

import io.zenralio.core.api.ZenralioEdition
import io.zenralio.core.di.NativeCoreSDKInjector
import io.zenralio.stubs.ZenralioStubServer
import java.nio.file.Files
import org.junit.rules.ExternalResource
import org.koin.core.Koin
import org.robolectric.RuntimeEnvironment

/**
 * The stand-in server on its own copy of the shipped data, and the instances a test starts
 * against it, destroyed after the test.
 */
class StubInstances : ExternalResource() {
    /**
     * Each rule gets a fresh temporary copy, so data changed by one test does not reach another.
     */
    val dataDir = ZenralioStubServer.copyShippedData(Files.createTempDirectory("zenralio-stub"))
    val server = ZenralioStubServer(dataDir)
    private val names = mutableListOf<String>()

    override fun before() {
        server.start()
    }

    override fun after() {
        // JUnit runs after() even when a test fails, so instances named in start are destroyed in
        // every case, and before the server goes down.
        names.forEach { NativeCoreSDKInjector.destroy(it) }
        server.stop()
    }

    /**
     * The name is recorded only after init returns. An instance whose init throws is therefore not
     * destroyed in after().
     */
    fun start(name: String, edition: ZenralioEdition): Koin {
        NativeCoreSDKInjector.init(name, RuntimeEnvironment.getApplication(), edition)
        names += name
        return NativeCoreSDKInjector.get(name).koin
    }

    /**
     * Defaults to the server's "graphql" config and its own API key. A test can pass another
     * apiKey to exercise a key the server does not have.
     */
    fun cloud(name: String, config: String = "graphql", developmentMode: Boolean = false, apiKey: String = server.apiKey) =
        start(name, ZenralioEdition.Cloud(server.configUrl(config), apiKey, developmentMode))

    /**
     * Only the routes home and details are mapped, each to its own stub URL.
     */
    fun community(name: String) = start(
        name,
        ZenralioEdition.Community(mapOf("home" to server.communityUrl("home"), "details" to server.communityUrl("details")))
    )
}
