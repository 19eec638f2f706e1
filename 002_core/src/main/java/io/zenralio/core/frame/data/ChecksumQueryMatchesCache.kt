package io.zenralio.core.frame.data

import io.zenralio.core.FrameProductionChecksumQuery

/**
 * True when the remote checksum equals the checksum cached for the route.
 */
internal class ChecksumQueryMatchesCache(
    private val frameRepositoryImpl: FrameRepositoryImpl,
    private val route: String,
) : (FrameProductionChecksumQuery.Data?) -> Boolean {

    override fun invoke(response: FrameProductionChecksumQuery.Data?): Boolean {
        // A null response or checksum becomes empty, so the lookup gets a non-null key.
        val checksum = response?.frameProductionChecksum?.checksum ?: ""
        val cachedChecksum = frameRepositoryImpl.frameProductionDao.findByRouteAndChecksum(
            route,
            checksum,
        )?.checksum.orEmpty()
        return checksum == cachedChecksum
    }
}
