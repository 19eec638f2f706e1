// Stands in for the Zenralio server: the command-line entry point of the stand-in (see
// stubs/README.md). It runs until the process is stopped.
package io.zenralio.stubs

import java.nio.file.Files
import java.nio.file.Path
import kotlin.system.exitProcess

/** A setting from the system property [property], else the environment variable [env]. */
private fun setting(property: String, env: String): String? =
    System.getProperty(property)?.takeIf { it.isNotBlank() } ?: System.getenv(env)?.takeIf { it.isNotBlank() }

fun main() {
    val portText = setting("stub.port", "STUB_PORT")
    val port = portText?.toIntOrNull()?.takeIf { it in 0..65535 } ?: run {
        if (portText != null) {
            System.err.println("stub.port / STUB_PORT must be a port number, got '$portText'")
            exitProcess(2)
        }
        ZenralioStubServer.DEFAULT_PORT
    }
    // stub.defaultData is set by the exec-maven-plugin configuration to the source folder stubs/data/.
    val dataDir = (setting("stub.data", "STUB_DATA") ?: System.getProperty("stub.defaultData"))
        ?.let { Path.of(it).toAbsolutePath().normalize() }
    if (dataDir != null && !Files.isDirectory(dataDir)) {
        System.err.println("The data folder does not exist: $dataDir")
        exitProcess(2)
    }
    val server = ZenralioStubServer(
        dataDir = dataDir,
        port = port,
        apiKey = setting("stub.apiKey", "STUB_API_KEY") ?: ZenralioStubServer.DEFAULT_API_KEY,
        verbose = true,
    ).start()
    Runtime.getRuntime().addShutdownHook(Thread { server.stop() })

    println("Zenralio server stand-in on ${server.baseUrl} (data: ${server.dataDir}, API key: ${server.apiKey})")
    println("Project config URLs: ${server.configUrl("graphql")}, ${server.configUrl("rest")}, ${server.configUrl("mixed")}")
    println("Community URLs: ${server.communityUrl("<route>")}")
    // Keep the process alive; the server threads are daemons.
    Thread.currentThread().join()
}
