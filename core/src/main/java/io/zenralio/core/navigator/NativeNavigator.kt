/*
 * Registers frame routes as destinations in a Compose navigation graph and moves between them. It
 * also opens URLs in an external browser or a Custom Tab, and launches explicit activities.
 * registerGraph picks the destination kind from the frame type and renders each one through Frame.
 * Frame fetches the instance's NativeFrameViewModel from that instance's Koin container and gives
 * it the route plus string arguments read from the back stack entry. navHostController is shared
 * state: the in-app navigation methods do nothing until it is assigned.
 */
package io.zenralio.core.navigator

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.browser.customtabs.CustomTabsIntent
import androidx.compose.runtime.Composable
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NamedNavArgument
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.NavType
import androidx.navigation.compose.composable
import androidx.navigation.compose.dialog
import androidx.navigation.navArgument
import com.google.accompanist.navigation.material.ExperimentalMaterialNavigationApi
import com.google.accompanist.navigation.material.bottomSheet
import io.zenralio.core.di.NativeCoreSDKInjector
import io.zenralio.core.frame.domain.model.FrameTypeModel
import io.zenralio.core.frame.domain.model.NativeFrameRouteModel
import io.zenralio.core.frame.presenter.NativeFrame
import io.zenralio.core.frame.presenter.NativeFrameViewModel
import org.koin.core.qualifier.named

internal const val NAVIGATION_BACK = "../"

class NativeNavigator(
    private val context: Context,
) {

    /**
     * While this is null, navigateTo, popOut and popBackStack return without doing anything.
     */
    internal var navHostController: NavHostController? = null

    /**
     * Every argument is declared as a string, and a null name becomes an empty argument name. A
     * null routeArguments list gives no arguments.
     */
    private fun getArgumentType(frameRoute: NativeFrameRouteModel): List<NamedNavArgument> {
        return frameRoute.routeArguments?.map {
            navArgument(it.name.orEmpty()) { type = NavType.StringType }
        }.orEmpty()
    }

    /**
     * The opt-in is required because the Accompanist material bottomSheet destination builder is
     * marked experimental.
     */
    @OptIn(ExperimentalMaterialNavigationApi::class)
    internal fun registerGraph(
        navGraphBuilder: NavGraphBuilder,
        instanceName: String,
        frameRoute: NativeFrameRouteModel,
    ) {
        // Any other type, including null, registers a full-screen composable destination.
        when (frameRoute.type) {
            FrameTypeModel.BOTTOM_SHEET -> {
                navGraphBuilder.bottomSheet(
                    route = frameRoute.route.orEmpty(),
                    arguments = getArgumentType(frameRoute)
                ){
                    // All three destination kinds render the same Frame content and differ only in
                    // how the destination is presented.
                    Frame(instanceName, frameRoute, it)
                }
            }

            FrameTypeModel.DIALOG -> {
                navGraphBuilder.dialog(
                    route = frameRoute.route.orEmpty(),
                    arguments = getArgumentType(frameRoute)
                ) {
                    Frame(instanceName, frameRoute, it)
                }
            }

            else -> {
                navGraphBuilder.composable(
                    route = frameRoute.route.orEmpty(),
                    arguments = getArgumentType(frameRoute)
                ){
                    Frame(instanceName, frameRoute, it)
                }
            }
        }
    }

    @Composable
    private fun Frame(
        instanceName: String,
        frameRoute: NativeFrameRouteModel,
        backStackEntry: NavBackStackEntry
    ) {
        // viewModel stores the result in the current ViewModelStoreOwner, which is the back stack
        // entry inside a navigation destination. So the factory is consulted only when that entry
        // has no cached model yet.
        val nativeFrameViewModel: NativeFrameViewModel = viewModel(
            factory = object : ViewModelProvider.Factory {
                @Suppress("UNCHECKED_CAST")
                override fun <T: ViewModel> create(modelClass: Class<T>): T {
                    // Ignores modelClass and always returns the instance's frame view model through
                    // an unchecked cast.
                    return NativeCoreSDKInjector.get(instanceName).koin
                        .get<NativeFrameViewModel>(named(instanceName)) as T
                }
            }
        )

        // This runs on every composition of Frame and passes the same route and argument map each
        // time for a given entry.
        nativeFrameViewModel.setupFrame(
            frameRoute = frameRoute.route.orEmpty(),
            routeArguments = frameRoute.routeArguments.orEmpty().associate {
                // Each declared argument is read as a string. For example, a declared "id" whose
                // entry value is "42" maps "id" to "42", and an absent value maps to "".
                it.name.orEmpty() to backStackEntry.arguments?.getString(it.name).orEmpty()
            }
        )

        NativeFrame(nativeFrameViewModel)
    }

    fun navigateTo(
        route: String
    ) {
        navHostController?.apply {
            navigate(route) {
                // Stops a second copy of the destination from being pushed when the same route is
                // already on top.
                launchSingleTop = true
            }
        }
    }

    fun popOut(
        route: String
    ) {
        navHostController?.apply {
            // inclusive removes the named destination as well as everything above it. If the route
            // is not on the back stack, nothing is popped.
            popBackStack(
                route = route,
                inclusive = true
            )
        }
    }

    fun popBackStack() {
        navHostController?.popBackStack()
    }

    fun navigateToExternalWeb(uri: String) {
        // Hands the URI to whatever app handles ACTION_VIEW. Android throws
        // ActivityNotFoundException if no app can.
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(uri))
        context.startActivity(intent)
    }

    fun navigateToInternalWeb(
        uri: String,
    ) {
        // Uses a default builder, so the Custom Tab has no custom styling or session.
        val builder = CustomTabsIntent.Builder()
        val customTabsIntent = builder.build()
        customTabsIntent.launchUrl(context, Uri.parse(uri))
    }

    fun navigateToActivity(
        packageName: String,
        destinationClassName: String
    ) {
        // An empty class name skips the launch entirely. The package name is not checked.
        if (destinationClassName.isEmpty()) return
        val intent = Intent()
        intent.component = ComponentName(packageName, destinationClassName)
        context.startActivity(intent)
    }

}
