/*
 * Room access to the frame_production table, mirroring the frame DAO but adding a suspending
 * one-shot lookup by route.
 */
package io.zenralio.core.frame.data.source.local

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

import io.zenralio.core.frame.data.entity.NativeFrameProductionEntity

import kotlinx.coroutines.flow.Flow

@Dao
interface FrameProductionDao {
    /**
     * A row whose primary key conflicts with the new entity is replaced rather than causing an
     * error.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun upsert(nativeFrameEntity: NativeFrameProductionEntity)

    /**
     * Room re-emits through this Flow whenever frame_production changes, so observers see later
     * upserts and deletes.
     */
    @Query("SELECT * FROM frame_production WHERE route = :route LIMIT 1")
    fun findByRoute(route: String): Flow<NativeFrameProductionEntity>

    /**
     * Same query as findByRoute, but it returns the current row or null once, without observing
     * later changes.
     */
    @Query("SELECT * FROM frame_production WHERE route = :route LIMIT 1")
    suspend fun findByRouteOnce(route: String): NativeFrameProductionEntity?

    @Query("SELECT * FROM frame_production WHERE route = :route AND checksum = :checksum LIMIT 1")
    fun findByRouteAndChecksum(
        route: String,
        checksum: String
    ): NativeFrameProductionEntity?

    @Query("DELETE FROM frame_production WHERE route = :route")
    fun clearFrame(route: String)

    /**
     * Removes every route's frame, unlike clearFrame, which removes only one.
     */
    @Query("DELETE FROM frame_production")
    fun clearAllFrames()
}
