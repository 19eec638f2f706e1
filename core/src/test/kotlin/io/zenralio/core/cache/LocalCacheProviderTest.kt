/*
 * Tests LocalCacheProvider over Robolectric SharedPreferences. A value saved with a time to live
 * is stored beside a second key with the "_expiry" suffix. It is served until that time passes,
 * and reading it afterwards removes both keys. Saving again without a time to live must not be
 * blocked by an earlier expiry.
 */
package io.zenralio.core.cache

import android.content.Context
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class LocalCacheProviderTest {

    private val preferences = RuntimeEnvironment.getApplication()
        .getSharedPreferences("ZENRALIO_CACHE_test", Context.MODE_PRIVATE)
    private val cache = LocalCacheProvider(preferences)

    @Test
    fun `a value is served until its time to live runs out, then dropped with its expiry`() = runBlocking {
        cache.save("PROJECT_CONFIG", "fresh", 60_000L)
        assertEquals("fresh", cache.get("PROJECT_CONFIG", ""))

        // A negative time to live puts the expiry in the past, so the next get returns the default
        // "" and deletes both keys.
        cache.save("PROJECT_CONFIG", "stale", -1L)
        assertEquals("", cache.get("PROJECT_CONFIG", ""))
        assertFalse(preferences.contains("PROJECT_CONFIG"))
        assertFalse(preferences.contains("PROJECT_CONFIG_expiry"))
    }

    @Test
    fun `saving without a time to live clears an earlier expiry`() = runBlocking {
        // This leaves an already expired entry. The next save, which has no time to live, must
        // clear that expiry, or the get would drop "b".
        cache.save("INSTALL_ID", "a", -1L)
        cache.save("INSTALL_ID", "b")
        assertEquals("b", cache.get("INSTALL_ID", ""))
    }
}
