/*
 * Fetches the scaffold once when the view model is created and publishes the result as a StateFlow
 * that begins in the loading state. Each use-case result replaces the whole state with the success
 * or error form. registerGraph sets the navigator's controller and then delegates route
 * registration to it.
 */
package io.zenralio.core.frame.presenter

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController

import io.zenralio.core.frame.domain.model.NativeFrameRouteModel
import io.zenralio.core.frame.domain.useCase.FrameUseCase
import io.zenralio.core.navigator.NativeNavigator
import io.zenralio.core.network.ResultModel

import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update

class NativeScaffoldViewModel(
    private val frameUseCase: FrameUseCase,
    private val nativeNavigator: NativeNavigator
) : ViewModel() {

    private val _nativeScaffoldState = MutableStateFlow(NativeScaffoldState.initial())
    /**
     * Read-only view of the mutable flow, so only this class can change the state.
     */
    val nativeScaffoldState: StateFlow<NativeScaffoldState> = _nativeScaffoldState

    init {
        viewModelScope.launch {
            getNavigationFrames()
        }
    }

    private fun getNavigationFrames() {
        // Starts its own coroutine, so the launch in init only wraps another launch; both are
        // cancelled with viewModelScope.
        viewModelScope.launch {
            when (val result = frameUseCase.getScaffold()) {
                is ResultModel.Success -> {
                    _nativeScaffoldState.update { NativeScaffoldState.scaffold(result.value) }
                }

                is ResultModel.Error -> {
                    // A null message becomes "", which leaves an error state with an empty error
                    // string.
                    _nativeScaffoldState.update { NativeScaffoldState.error(result.error.message ?: "") }
                }
            }
        }
    }

    internal fun registerGraph(
        navGraphBuilder: NavGraphBuilder,
        navController: NavHostController?,
        instanceName: String,
        frameRoute: NativeFrameRouteModel
    ) {
        // Set before registerGraph runs, so the navigator already holds this controller, possibly
        // null, during registration.
        nativeNavigator.navHostController = navController
        nativeNavigator.registerGraph(navGraphBuilder, instanceName, frameRoute)
    }
}
