package io.zenralio.core.frame.presenter

import androidx.compose.runtime.Composable
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.rememberNavController
import com.google.accompanist.navigation.material.ExperimentalMaterialNavigationApi
import com.google.accompanist.navigation.material.ModalBottomSheetLayout
import com.google.accompanist.navigation.material.rememberBottomSheetNavigator

/**
 * Hosts the scaffold's frames in a NavHost once the scaffold has arrived, starting at frameRoute
 * or, when that is empty, at the scaffold's first frame. While loading, on an error or with no
 * frames, nothing is drawn.
 */
@OptIn(ExperimentalMaterialNavigationApi::class)
@Composable
fun NativeScaffold(
    instanceName: String,
    viewModel: NativeScaffoldViewModel,
    frameRoute: String,
) {
    val state = viewModel.nativeScaffoldState.collectAsStateWithLifecycle()
    val bottomSheetNavigator = rememberBottomSheetNavigator()
    val navController = rememberNavController(bottomSheetNavigator)
    val startRoute = frameRoute.ifEmpty {
        state.value.nativeScaffold?.frames?.firstOrNull()?.route.orEmpty()
    }
    if (startRoute.isEmpty() || state.value.nativeScaffold == null) return

    ModalBottomSheetLayout(bottomSheetNavigator) {
        NavHost(
            navController = navController,
            startDestination = startRoute,
            builder = FrameGraphRegistrar(state, viewModel, navController, instanceName),
        )
    }
}
