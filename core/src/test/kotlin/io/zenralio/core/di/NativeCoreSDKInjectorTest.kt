/*
 * Tests that NativeCoreSDKInjector keeps each named instance apart. StubInstances starts one cloud
 * and one community instance. Each Koin graph resolves its environment, database and cache with
 * the instance name as qualifier, and cannot see the other's definitions. Database file names
 * carry the instance name, and a value cached in one instance is absent from the other. After
 * destroy, get for that name throws a NullPointerException whose message asks for the init call
 * first.
 */
package io.zenralio.core.di

import io.zenralio.core.StubInstances
import io.zenralio.core.cache.LocalCacheProvider
import io.zenralio.core.frame.data.source.local.ZenralioDatabase
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.qualifier.named
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class NativeCoreSDKInjectorTest {

    @get:Rule
    val stub = StubInstances()

    @Test
    fun `each name gets its own graph, database and preferences until it is destroyed`() = runBlocking {
        val cloud = stub.cloud("one")
        val community = stub.community("two")

        assertTrue(cloud.get<ZenralioEnvironment>(named("one")) is ZenralioEnvironment.Cloud)
        assertTrue(community.get<ZenralioEnvironment>(named("two")) is ZenralioEnvironment.Community)
        // The community graph has no definition qualified "one", so getOrNull returns null.
        assertNull(community.getOrNull<ZenralioEnvironment>(named("one")))
        assertEquals(
            "ZENRALIO_DATABASE_one",
            cloud.get<ZenralioDatabase>(named("one")).openHelper.databaseName
        )
        assertEquals(
            "ZENRALIO_DATABASE_two",
            community.get<ZenralioDatabase>(named("two")).openHelper.databaseName
        )
        cloud.get<LocalCacheProvider>(named("one")).save("INSTALL_ID", "one-id")
        // Preferences are kept per name, so the install id saved under "one" is not visible under
        // "two".
        assertEquals("", community.get<LocalCacheProvider>(named("two")).get("INSTALL_ID", ""))

        NativeCoreSDKInjector.destroy("one")
        val error = assertThrows(NullPointerException::class.java) { NativeCoreSDKInjector.get("one") }
        assertEquals("Please make sure the 'one' init function has been called before get", error.message)
    }
}
