/*
 * Defines a suspending key-value cache contract with typed save and get overloads, plus removal,
 * clearing and a presence check.
 */
package io.zenralio.core.frame.data.source.local

interface ICacheProvider {
    /**
     * The compiler picks an overload from the argument's static type, so save(k, 1) calls the Int
     * variant while save(k, 1L) calls the Long one.
     */
    suspend fun save(key: String, value: String)
    suspend fun save(key: String, value: Boolean)
    suspend fun save(key: String, value: Float)
    suspend fun save(key: String, value: Double)
    suspend fun save(key: String, value: Int)
    suspend fun save(key: String, value: Long)

    suspend fun get(key: String, defaultValue: String): String
    suspend fun get(key: String, defaultValue: Boolean): Boolean
    suspend fun get(key: String, defaultValue: Float): Float
    suspend fun get(key: String, defaultValue: Int): Int
    suspend fun get(key: String, defaultValue: Long): Long

    suspend fun remove(key: String)
    suspend fun clear()
    suspend fun has(key: String): Boolean
}
