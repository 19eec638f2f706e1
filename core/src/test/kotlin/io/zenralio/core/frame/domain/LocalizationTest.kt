/*
 * Tests LocalizationUseCase on two cloud instances: a production ("mixed") one in German and a
 * development one in English. setLocalization picks the language, syncLocalization fetches and
 * caches it, and translate looks a key up in the language currently loaded. Switching languages
 * unloads the loaded one, and getLocalization reloads it from the cache with the checksum the
 * server reports. A malformed file on the server makes the sync return an Error.
 */
package io.zenralio.core.frame.domain

import io.zenralio.core.StubInstances
import io.zenralio.core.frame.domain.useCase.LocalizationUseCase
import io.zenralio.core.network.ResultModel
import java.nio.file.Files
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.qualifier.named
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class LocalizationTest {

    @get:Rule
    val stub = StubInstances()

    @Test
    fun `each instance fetches and caches the localization of its language`() = runBlocking {
        val german = stub.cloud("german", "mixed").get<LocalizationUseCase>(named("german"))
        val english = stub.cloud("english", developmentMode = true).get<LocalizationUseCase>(named("english"))

        // Each instance is given its language before syncing it.
        german.setLocalization("de")
        english.setLocalization("en")

        assertEquals(ResultModel.Success(Unit), german.syncLocalization("de"))
        assertEquals(ResultModel.Success(Unit), english.syncLocalization("en"))
        assertEquals("Hallo", german.translate("greeting"))
        assertEquals("Goodbye", english.translate("farewell"))

        // A new language drops the loaded one until it is read again, from the cache.
        german.setLocalization("en")
        german.setLocalization("de")
        // After switching away and back, nothing is loaded, so translate returns null until
        // getLocalization reads the cache.
        assertNull(german.translate("greeting"))
        val cached = (german.getLocalization("de") as ResultModel.Success).value
        assertEquals(stub.server.localizationChecksum("de"), cached.checksum)
        assertEquals("Hallo", german.translate("greeting"))

        // The language changed on the server, but the server fails to send it: the sync says so.
        Files.writeString(stub.dataDir.resolve("localizations/de.json"), "{")
        // Writing "{" changes the file and breaks its JSON, so the sync must attempt a download
        // and report the failure.
        assertTrue(german.syncLocalization("de") is ResultModel.Error)
    }
}
