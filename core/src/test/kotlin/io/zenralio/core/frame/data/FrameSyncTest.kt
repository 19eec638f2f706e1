/*
 * Tests the path from the stub server to the Room cache through FrameUseCase. In development mode,
 * syncFrame fetches the frame over GraphQL or REST, chosen by the config name given to stub.cloud,
 * and stores it in FrameDao by route. In production it compares the server checksum with the row
 * in FrameProductionDao before downloading. getFrame is a flow, and current takes its first value.
 * Further tests cover a restart with the server down, clearing a frame, and a wrong API key.
 */
package io.zenralio.core.frame.data

import io.zenralio.core.StubInstances
import io.zenralio.core.api.ZenralioEdition
import io.zenralio.core.di.NativeCoreSDKInjector
import io.zenralio.core.cache.LocalCacheProvider
import io.zenralio.core.frame.data.entity.NativeFrameProductionEntity
import io.zenralio.core.frame.data.source.local.FrameDao
import io.zenralio.core.frame.data.source.local.FrameProductionDao
import io.zenralio.core.frame.domain.model.NativeFrameModel
import io.zenralio.core.frame.domain.repository.ConfigRepository
import io.zenralio.core.frame.domain.useCase.FrameUseCase
import io.zenralio.core.network.ResultModel
import java.nio.file.Files
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.Koin
import org.koin.core.qualifier.named
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class FrameSyncTest {

    @get:Rule
    val stub = StubInstances()

    private fun Koin.frames(name: String) = get<FrameUseCase>(named(name))

    private suspend fun FrameUseCase.current(route: String) = getFrame(route).first()

    /**
     * The cast is unchecked, so a non-Success result throws ClassCastException and fails the test.
     */
    private fun ResultModel<NativeFrameModel>.frame() = (this as ResultModel.Success).value

    @Test
    fun `a development frame is fetched over GraphQL and REST and cached by route`() = runBlocking {
        // Both configs run the same assertions, each under its own instance name, so their graphs
        // and databases do not clash.
        for (config in listOf("graphql", "rest")) {
            val name = "dev-$config"
            val koin = stub.cloud(name, config, developmentMode = true)
            val frames = koin.frames(name)

            assertEquals(ResultModel.Success(Unit), frames.syncFrame("home"))

            val frame = frames.current("home").frame()
            assertEquals("0", frame.variables?.get("count")?.value)
            assertEquals("COLUMN", frame.blocks?.get("a_root")?.keyType)
            assertEquals("SCRIPT", frame.actions?.get("e_button")?.single()?.triggers?.first()?.keyType)
            assertTrue(koin.get<FrameDao>(named(name)).findByRoute("home").first().frameJson.isNotEmpty())
        }
    }

    @Test
    fun `production downloads again only when the checksum changed`() = runBlocking(Dispatchers.IO) {
        val koin = stub.cloud("prod", "mixed")
        val frames = koin.frames("prod")
        val dao = koin.get<FrameProductionDao>(named("prod"))

        assertEquals(ResultModel.Success(Unit), frames.syncFrame("home"))
        val stored = dao.findByRouteOnce("home")!!
        assertEquals(stub.server.frameChecksum("home"), stored.checksum)

        // Same checksum on the server: the stored row is kept as it is, even with other content.
        val marked = NativeFrameModel(checksum = stored.checksum, variables = emptyMap(), actions = emptyMap(), blocks = emptyMap())
        // The row keeps the server's checksum but holds an empty frame. If sync downloaded despite
        // the equal checksum, the decoded row would no longer equal marked.
        dao.upsert(NativeFrameProductionEntity("home", stored.checksum, Json.encodeToString(NativeFrameModel.serializer(), marked)))
        frames.syncFrame("home")
        assertEquals(marked, Json.decodeFromString(NativeFrameModel.serializer(), dao.findByRouteOnce("home")!!.frameJson))

        // The frame changed on the server: it is downloaded with its new checksum.
        val file = stub.dataDir.resolve("frames/home.json")
        // Changing the served file changes the checksum the server reports, which the next sync
        // must notice.
        Files.writeString(file, Files.readString(file).replace("Zenralio demo", "Zenralio demo, again"))
        frames.syncFrame("home")
        val again = dao.findByRouteOnce("home")!!
        assertEquals(stub.server.frameChecksum("home"), again.checksum)
        assertTrue(again.frameJson.contains("Zenralio demo, again"))

        // It changed again, but the server fails to send it: the sync fails and the stored row stays.
        Files.writeString(file, "{")
        assertTrue(frames.syncFrame("home") is ResultModel.Error)
        assertEquals(again, dao.findByRouteOnce("home"))
    }

    @Test
    fun `with the server down the cached config and frame are served, and cleared frames are gone`() = runBlocking {
        // A first online run fills the database and preferences that the restarted graph reuses.
        stub.cloud("offline").frames("offline").syncFrame("home")
        val graphqlEndpoint = "${stub.server.baseUrl}/graphql"
        // The edition is built before the server stops, so it carries the same config URL and API
        // key as the first run.
        val edition = ZenralioEdition.Cloud(stub.server.configUrl(), stub.server.apiKey, false)
        stub.server.stop()

        // A new graph over the same database and preferences, as after the app restarts.
        NativeCoreSDKInjector.destroy("offline")
        val koin = stub.start("offline", edition)
        val frames = koin.frames("offline")

        assertTrue(frames.syncFrame("home") is ResultModel.Error)
        assertEquals("a_root", frames.current("home").frame().blocks?.get("a_root")?.key)

        val config = koin.get<ConfigRepository>(named("offline"))
        // The URL is served by nobody, so the config must come from the cache, still holding the
        // GraphQL endpoint of the first run.
        val cached = config.projectConfig("unreachable", config.installId())
        assertEquals(graphqlEndpoint, (cached as ResultModel.Success).value.endpoint)
        val expiry = koin.get<android.content.SharedPreferences>(named("offline")).getLong("PROJECT_CONFIG_expiry", 0)
        // One week is 604,800,000 ms. The expiry must lie between one minute short of a week and a
        // full week from now.
        val week = 7 * 24 * 60 * 60 * 1000L
        assertTrue(expiry - System.currentTimeMillis() in (week - 60_000)..week)

        assertEquals(ResultModel.Success(Unit), withContext(Dispatchers.IO) { frames.clearFrame("home") })
        // A freshly resolved use case is expected to return an Error with code NB0101 for the
        // cleared route.
        val error = (koin.frames("offline").current("home") as ResultModel.Error).error
        assertEquals("NB0101", error.code)
    }

    @Test
    fun `a wrong API key gets no config and no frame`() = runBlocking {
        val koin = stub.cloud("stranger", apiKey = "not-the-key")
        val config = koin.get<ConfigRepository>(named("stranger"))
        val answer = config.projectConfig(stub.server.configUrl(), config.installId())
        assertEquals("UNAUTHORIZED", (answer as ResultModel.Error).error.type)
        assertTrue(koin.frames("stranger").syncFrame("home") is ResultModel.Error)
        // A refused config must not be cached, so the cache still returns the default "".
        assertEquals("", koin.get<LocalCacheProvider>(named("stranger")).get("PROJECT_CONFIG", ""))
    }
}
