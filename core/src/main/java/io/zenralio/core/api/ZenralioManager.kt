/*
 * Composes a Zenralio instance. It resolves the Koin container by name and takes the scaffold view
 * model and magic provider registered under that same name. It composes every registered
 * contractor block, then the scaffold.
 */
package io.zenralio.core.api

import androidx.compose.runtime.Composable
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.compose.viewModel
import io.zenralio.core.api.provider.magic.NativeMagicProvider
import io.zenralio.core.di.NativeCoreSDKInjector
import io.zenralio.core.frame.presenter.NativeScaffold
import io.zenralio.core.frame.presenter.NativeScaffoldViewModel
import org.koin.core.qualifier.named

@Composable
fun ZenralioProvider(
    instanceName: String,
    frameRoute: String = ""
) {
    val koin = NativeCoreSDKInjector.get(instanceName).koin
    // The factory ignores modelClass and returns Koin's instance. viewModel caches it in the
    // current ViewModelStoreOwner, so Koin is only asked on first creation.
    val viewModel = viewModel<NativeScaffoldViewModel>(
        factory = object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                return koin.get<NativeScaffoldViewModel>(named(instanceName)) as T
            }
        }
    )

    val magicProvider = koin.get<NativeMagicProvider>(named(instanceName))
    // Contractor blocks run again on each recomposition, before the scaffold, in registration
    // order.
    magicProvider.getProvidedMagicContractor().forEach { magicContractor ->
        magicContractor.MagicContractorBlock()
    }

    NativeScaffold(
        instanceName = instanceName,
        viewModel = viewModel,
        frameRoute = frameRoute
    )
}
