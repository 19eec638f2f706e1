package io.zenralio.core.frame.data

import io.zenralio.core.frame.data.dto.NativeFrameProductionChecksumDataDto

/**
 * True when the remote checksum equals the checksum cached for the route.
 */
internal class ChecksumDataMatchesCache(
    private val frameRepositoryImpl: FrameRepositoryImpl,
    private val route: String,
) : (NativeFrameProductionChecksumDataDto?) -> Boolean {

    override fun invoke(dataDto: NativeFrameProductionChecksumDataDto?): Boolean {
        // A null DTO or checksum becomes empty, so the lookup always gets a non-null key.
        val checksum = dataDto?.frameProductionChecksum?.checksum ?: ""
        val cachedChecksum = frameRepositoryImpl.frameProductionDao.findByRouteAndChecksum(
            route,
            checksum,
        )?.checksum.orEmpty()
        // A missing row yields an empty string, which never equals a non-empty remote checksum.
        return checksum == cachedChecksum
    }
}
