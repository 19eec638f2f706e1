package io.zenralio.core.api

import androidx.compose.runtime.Composable
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.compose.viewModel
import io.zenralio.core.di.NativeCoreSDKInjector
import io.zenralio.core.frame.presenter.NativeScaffold
import io.zenralio.core.frame.presenter.NativeScaffoldViewModel

/**
 * Entry composable. Magic contractor blocks are composed before the scaffold so they run as part
 * of this same composition.
 */
@Composable
fun ZenralioProvider(
    frameRoute: String = ""
) {
    val coreComponent = NativeCoreSDKInjector.nativeCoreSDKComponent
    // The factory runs only when the owner has no stored instance yet; later recompositions reuse
    // that instance.
    val viewModel = viewModel<NativeScaffoldViewModel>(
        factory = object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                // The unchecked cast holds only because this factory is only requested for
                // NativeScaffoldViewModel.
                return coreComponent.frameComponent.nativeScaffoldViewModel as T
            }
        }
    )

    val magicProvider = coreComponent.frameComponent.nativeMagicProvider
    magicProvider.getProvidedMagicContractor().forEach { magicContractor ->
        magicContractor.MagicContractorBlock()
    }

    NativeScaffold(
        component = coreComponent.frameComponent,
        viewModel = viewModel,
        frameRoute = frameRoute
    )
}
