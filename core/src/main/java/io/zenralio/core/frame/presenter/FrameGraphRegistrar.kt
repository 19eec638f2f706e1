/*
 * Registers navigation graphs into a NavGraphBuilder by handing each frame of the current scaffold
 * state to the view model, along with the controller and instance name.
 */
package io.zenralio.core.frame.presenter

import androidx.compose.runtime.State
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController

internal class FrameGraphRegistrar(
    private val frameListState: State<NativeScaffoldState>,
    private val model: NativeScaffoldViewModel,
    private val controller: NavHostController,
    private val instanceName: String,
) :
    (NavGraphBuilder) -> Unit {
    override fun invoke(navGraphBuilder: NavGraphBuilder) {
        // The state is read when invoked, and a null scaffold or frame list registers nothing.
        frameListState.value.nativeScaffold?.frames?.forEach { frameRoute ->
            model.registerGraph(
                navGraphBuilder = navGraphBuilder,
                navController = controller,
                instanceName = instanceName,
                frameRoute = frameRoute
            )
        }
    }

}
