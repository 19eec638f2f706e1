package io.zenralio.core.frame.presenter

import androidx.compose.runtime.State
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import io.zenralio.core.di.NativeFrameCoreComponent

/**
 * Used as the NavHost builder lambda, calling registerGraph once per frame route.
 */
internal class FrameGraphRegistrar(
    private val frameListState: State<NativeScaffoldState>,
    private val model: NativeScaffoldViewModel,
    private val controller: NavHostController,
    private val component: NativeFrameCoreComponent,
) :
    (NavGraphBuilder) -> Unit {
    override fun invoke(navHost: NavGraphBuilder) {
        // Reads the state when the graph is built; a null scaffold or frame list registers
        // nothing.
        frameListState.value.nativeScaffold?.frames?.forEach { frameRoute ->
            model.registerGraph(
                scope = navHost,
                navController = controller,
                component = component,
                frameRoute = frameRoute
            )
        }
    }

}
