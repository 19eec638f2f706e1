/*
 * Function object that maps FrameProductionQuery data to a NativeFrameModel through the outer data
 * source's mapper.
 */
package io.zenralio.core.frame.data.source.remote

import io.zenralio.core.FrameProductionQuery
import io.zenralio.core.frame.domain.model.NativeFrameModel

private class NativeFrameRemoteDataSourceImplGetFrame3(private val outer: NativeFrameRemoteDataSourceImpl) : Function1<FrameProductionQuery.Data?, NativeFrameModel> {
  /**
   * Reads frameProduction rather than frame, and null data passes null on.
   */
  override fun invoke(it: FrameProductionQuery.Data?): NativeFrameModel =
      outer.mapper.toResult(it?.frameProduction)
}
