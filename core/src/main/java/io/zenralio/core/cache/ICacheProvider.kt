/*
 * Declares a suspending key-value cache contract with typed save overloads that take an optional
 * expiry, typed reads with a fallback value, and key removal, full clearing and existence checks.
 */
package io.zenralio.core.cache

interface ICacheProvider {
    /**
     * cacheTTL defaults to null; its unit and what null means are up to each implementation.
     */
    suspend fun save(key: String, value: String, cacheTTL: Long? = null)
    suspend fun save(key: String, value: Boolean, cacheTTL: Long? = null)
    suspend fun save(key: String, value: Float, cacheTTL: Long? = null)
    suspend fun save(key: String, value: Double, cacheTTL: Long? = null)
    suspend fun save(key: String, value: Int, cacheTTL: Long? = null)
    suspend fun save(key: String, value: Long, cacheTTL: Long? = null)

    /**
     * The result is nullable even though a default is passed, so callers still have to handle
     * null.
     */
    suspend fun get(key: String, defaultValue: String): String?
    suspend fun get(key: String, defaultValue: Boolean): Boolean?
    suspend fun get(key: String, defaultValue: Float): Float?
    suspend fun get(key: String, defaultValue: Int): Int?
    suspend fun get(key: String, defaultValue: Long): Long?

    suspend fun remove(key: String)
    suspend fun clear()
    suspend fun has(key: String): Boolean?
}
