/*
 * Tests the community edition against the stub server. getScaffold builds its frame list from the
 * routes, in order, and gives every entry the type FRAME. syncFrame fetches a frame from its own
 * address, and getFrame then serves it with the server's checksum. Localization sync is refused
 * with an Error of type SUPPORT.
 */
package io.zenralio.core.frame.domain

import io.zenralio.core.StubInstances
import io.zenralio.core.frame.domain.model.FrameTypeModel
import io.zenralio.core.frame.domain.useCase.FrameUseCase
import io.zenralio.core.frame.domain.useCase.LocalizationUseCase
import io.zenralio.core.network.ResultModel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.qualifier.named
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CommunityEditionTest {

    @get:Rule
    val stub = StubInstances()

    @Test
    fun `frames come from their addresses, the scaffold from the routes, localization is refused`() = runBlocking {
        val koin = stub.community("local")
        val frames = koin.get<FrameUseCase>(named("local"))

        val scaffold = (frames.getScaffold() as ResultModel.Success).value
        assertEquals(listOf("home", "details"), scaffold.frames.map { it.route })
        assertEquals(setOf(FrameTypeModel.FRAME), scaffold.frames.map { it.type }.toSet())

        assertEquals(ResultModel.Success(Unit), frames.syncFrame("details"))
        val details = (frames.getFrame("details").first() as ResultModel.Success).value
        // The stored frame keeps placeholders such as {local:farewell} exactly as written.
        assertEquals("{local:farewell}", details.blocks?.get("c_farewell")?.properties?.get("text")?.valueMobile)
        assertEquals(stub.server.frameChecksum("details"), details.checksum)

        // This instance offers no localization, so sync returns an Error whose type is SUPPORT.
        val refused = koin.get<LocalizationUseCase>(named("local")).syncLocalization("en")
        assertEquals("SUPPORT", (refused as ResultModel.Error).error.type)
    }
}
