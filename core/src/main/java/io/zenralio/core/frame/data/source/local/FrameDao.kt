/*
 * Room access to the frame table by route: a replacing insert, an observable lookup, a
 * checksum-matching one-shot lookup, and per-route or full deletes.
 */
package io.zenralio.core.frame.data.source.local

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

import io.zenralio.core.frame.data.entity.NativeFrameEntity

import kotlinx.coroutines.flow.Flow

@Dao
interface FrameDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun upsert(nativeFrameEntity: NativeFrameEntity)

    @Query("SELECT * FROM frame WHERE route = :route LIMIT 1")
    fun findByRoute(route: String): Flow<NativeFrameEntity>

    /**
     * Returns null both when no row exists for the route and when the stored checksum differs.
     */
    @Query("SELECT * FROM frame WHERE route = :route AND checksum = :checksum LIMIT 1")
    fun findByRouteAndChecksum(route: String, checksum: String): NativeFrameEntity?

    @Query("DELETE FROM frame WHERE route = :route")
    fun clearFrame(route: String)

    @Query("DELETE FROM frame")
    fun clearAllFrames()
}
