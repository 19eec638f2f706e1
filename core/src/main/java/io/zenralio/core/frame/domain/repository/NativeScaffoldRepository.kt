/*
 * Declares a suspending call, taking no arguments, that returns the whole scaffold wrapped in
 * ResultModel.
 */
package io.zenralio.core.frame.domain.repository

import io.zenralio.core.frame.domain.model.NativeScaffoldModel
import io.zenralio.core.network.ResultModel

interface NativeScaffoldRepository {

    suspend fun getScaffold(): ResultModel<NativeScaffoldModel>

}
