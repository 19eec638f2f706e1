/*
 * Function object that hands the frame field of FrameQuery data to the outer data source's mapper.
 */
package io.zenralio.core.frame.data.source.remote

import io.zenralio.core.FrameQuery
import io.zenralio.core.frame.domain.model.NativeFrameModel

private class NativeFrameRemoteDataSourceImplGetFrame2(private val outer: NativeFrameRemoteDataSourceImpl) : Function1<FrameQuery.Data?, NativeFrameModel> {
  /**
   * Null data passes null on to toResult.
   */
  override fun invoke(it: FrameQuery.Data?): NativeFrameModel = outer.mapper.toResult(it?.frame)
}
