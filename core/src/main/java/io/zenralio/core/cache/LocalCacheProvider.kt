/*
 * Caches primitive values in SharedPreferences, each with an optional time-to-live. A save writes
 * the value, then either writes a companion expiry timestamp under the key plus "_expiry" or
 * deletes that timestamp. Each typed get first checks the timestamp. An expired entry is deleted
 * along with its timestamp, and the caller's default is returned. All reads and writes run on the
 * IO dispatcher.
 */
package io.zenralio.core.cache

import android.content.SharedPreferences
import androidx.core.content.edit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class LocalCacheProvider(
    private val sharedPreferences: SharedPreferences
) : ICacheProvider {

    private fun getExpiryKey(key: String) = "${key}_expiry"

    // Runs the save and stores the expiry timestamp next to the value, or drops it when no TTL is given.
    private suspend fun saveWithTTL(key: String, cacheTTL: Long?, saveAction: () -> Unit) =
        withContext(Dispatchers.IO) {
            saveAction()
            if (cacheTTL != null) {
                // The TTL is in milliseconds from now. For example, a save at time 1000 with
                // cacheTTL 60000 stores 61000.
                val expiryTime = System.currentTimeMillis() + cacheTTL
                sharedPreferences.edit { putLong(getExpiryKey(key), expiryTime) }
            } else {
                sharedPreferences.edit { remove(getExpiryKey(key)) }
            }
        }

    private fun isExpired(key: String): Boolean {
        val expiryKey = getExpiryKey(key)
        // A key with no expiry entry never expires. This covers values saved with a null TTL and
        // keys that were never saved.
        if (!sharedPreferences.contains(expiryKey)) return false
        val expiryTime = sharedPreferences.getLong(expiryKey, 0)
        // The comparison is strict. With expiry 61000, a read at exactly 61000 still returns the
        // value, and a read at 61001 does not.
        return System.currentTimeMillis() > expiryTime
    }

    override suspend fun save(key: String, value: String, cacheTTL: Long?) {
        saveWithTTL(key, cacheTTL) { sharedPreferences.edit { putString(key, value) } }
    }

    override suspend fun save(key: String, value: Boolean, cacheTTL: Long?) {
        saveWithTTL(key, cacheTTL) { sharedPreferences.edit { putBoolean(key, value) } }
    }

    override suspend fun save(key: String, value: Float, cacheTTL: Long?) {
        saveWithTTL(key, cacheTTL) { sharedPreferences.edit { putFloat(key, value) } }
    }

    override suspend fun save(key: String, value: Double, cacheTTL: Long?) {
        // The Double is narrowed to Float and stored as a Float. It can only be read back through
        // the Float get, and it may lose precision.
        saveWithTTL(key, cacheTTL) { sharedPreferences.edit { putFloat(key, value.toFloat()) } }
    }

    override suspend fun save(key: String, value: Int, cacheTTL: Long?) {
        saveWithTTL(key, cacheTTL) { sharedPreferences.edit { putInt(key, value) } }
    }

    override suspend fun save(key: String, value: Long, cacheTTL: Long?) {
        saveWithTTL(key, cacheTTL) { sharedPreferences.edit { putLong(key, value) } }
    }

    override suspend fun get(key: String, defaultValue: String): String {
        return withContext(Dispatchers.IO) {
            if (isExpired(key)) {
                // Expired entries are evicted lazily on read. Until some get touches the key, the
                // value and its timestamp stay in storage.
                remove(key)
                return@withContext defaultValue
            }
            // getString's result is nullable, so the elvis operator makes sure a non-null String
            // is returned.
            return@withContext sharedPreferences.getString(
                key,
                defaultValue
            ) ?: defaultValue
        }
    }

    override suspend fun get(key: String, defaultValue: Boolean): Boolean {
        return withContext(Dispatchers.IO) {
            if (isExpired(key)) {
                remove(key)
                return@withContext defaultValue
            }
            return@withContext sharedPreferences.getBoolean(key, defaultValue)
        }
    }

    override suspend fun get(key: String, defaultValue: Float): Float {
        return withContext(Dispatchers.IO) {
            if (isExpired(key)) {
                remove(key)
                return@withContext defaultValue
            }
            return@withContext sharedPreferences.getFloat(key, defaultValue)
        }
    }

    override suspend fun get(key: String, defaultValue: Int): Int {
        return withContext(Dispatchers.IO) {
            if (isExpired(key)) {
                remove(key)
                return@withContext defaultValue
            }
            return@withContext sharedPreferences.getInt(key, defaultValue)
        }
    }

    override suspend fun get(key: String, defaultValue: Long): Long {
        return withContext(Dispatchers.IO) {
            if (isExpired(key)) {
                remove(key)
                return@withContext defaultValue
            }
            return@withContext sharedPreferences.getLong(key, defaultValue)
        }
    }

    override suspend fun remove(key: String) {
        withContext(Dispatchers.IO) {
            sharedPreferences.edit {
                remove(key)
                // The expiry entry is removed in the same edit as the value. This stops a stale
                // timestamp from expiring a later save of this key.
                remove(getExpiryKey(key))
            }
        }
    }

    override suspend fun clear() {
        withContext(Dispatchers.IO) {
            // This wipes the whole preferences file, including every expiry entry and any entries
            // not written through this class.
            sharedPreferences.edit { clear() }
        }
    }

    override suspend fun has(key: String): Boolean {
        // Only presence is checked, not expiry. An expired key still reports true until a get or
        // remove deletes it.
        return withContext(Dispatchers.IO) { sharedPreferences.contains(key) }
    }

}
