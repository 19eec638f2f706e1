/*
 * Serves a frame-based scaffold and its frames, with the work depending on the environment. A
 * Community environment builds routes and frame content from its local framesData map. A Cloud
 * environment first reads an install id and the project config, then picks named gateways from
 * that config for each repository call. If no config is returned, getGateway's defaults still let
 * the Cloud path go on. getFrame reads frames as a Flow, syncFrame refreshes them in the
 * repository, and the clear methods hand straight off to it.
 */
package io.zenralio.core.frame.domain.useCase

import io.zenralio.core.di.ZenralioEnvironment
import io.zenralio.core.di.ZenralioEnvironment.Cloud
import io.zenralio.core.di.ZenralioEnvironment.Community
import io.zenralio.core.frame.domain.model.FrameTypeModel
import io.zenralio.core.frame.domain.model.NativeFrameModel
import io.zenralio.core.frame.domain.model.NativeFrameRouteModel
import io.zenralio.core.frame.domain.model.NativeProjectConfigGatewayModel
import io.zenralio.core.frame.domain.model.NativeProjectConfigModel
import io.zenralio.core.frame.domain.model.NativeRouteArgumentsModel
import io.zenralio.core.frame.domain.model.NativeScaffoldModel
import io.zenralio.core.frame.domain.repository.ConfigRepository
import io.zenralio.core.frame.domain.repository.FrameRepository
import io.zenralio.core.frame.domain.repository.ScaffoldRepository
import io.zenralio.core.network.ResultModel
import io.zenralio.core.network.getOrNull
import io.zenralio.core.util.getWordsBetweenCurly
import kotlinx.coroutines.flow.Flow

class FrameUseCase(
    private val frameRepository: FrameRepository,
    private val scaffoldRepository: ScaffoldRepository,
    private val configRepository: ConfigRepository,
    private val environment: ZenralioEnvironment
) {

    // Falls back to a default graphql gateway named after the operation when the config has none.
    private fun NativeProjectConfigModel?.getGateway(operation: String): NativeProjectConfigGatewayModel {
        // Example: with no config, or a config without a "scaffold" endpoint,
        // getGateway("scaffold") yields operation "scaffold", type "graphql", value "scaffold".
        return this?.endpoints?.find { it.operation == operation } ?: NativeProjectConfigGatewayModel(
            operation = operation,
            type = "graphql",
            value = operation
        )
    }

    /**
     * Builds the list of routes the app can show, either from the local framesData keys or from
     * the scaffold gateway of the Cloud project config.
     */
    internal suspend fun getScaffold(): ResultModel<NativeScaffoldModel> {
        return when (val env = environment) {
            is Community -> {
                // Every framesData key becomes one route whose name and route are both the key
                // itself, with its arguments taken from getWordsBetweenCurly on that key.
                val routes = env.framesData.map { (key, _) ->
                    NativeFrameRouteModel(
                        name = key,
                        type = FrameTypeModel.FRAME,
                        route = key,
                        routeArguments = getWordsBetweenCurly(key).map { argument ->
                            NativeRouteArgumentsModel(
                                name = argument
                            )
                        }
                    )
                }

                // The Community branch never fails. Routes follow framesData's iteration order.
                ResultModel.Success(NativeScaffoldModel(routes))
            }

            is Cloud -> {
                // One install id is fetched and passed to both the config request and the scaffold
                // request.
                val installId = configRepository.installId()
                val configResult = configRepository.projectConfig(
                    env.endpoint,
                    installId
                )
                // A failed config result does not end the call here, because getGateway falls back
                // to a default "scaffold" gateway.
                val config = configResult.getOrNull()
                scaffoldRepository.getScaffold(
                    config.getGateway("scaffold"),
                    installId
                )
            }
        }
    }

    /**
     * Community has no development mode, so it always returns false. Cloud reports its own
     * developmentMode flag.
     */
    internal fun isDevelopmentModel(): Boolean {
        return when (val env = environment) {
            is Community -> false
            is Cloud -> env.developmentMode
        }
    }

    internal fun getFrame(route: String): Flow<ResultModel<NativeFrameModel>> {
        // The development flag is read each time getFrame is called, not when the use case is
        // built.
        return frameRepository.getFrame(
            route = route,
            developmentMode = isDevelopmentModel()
        )
    }

    internal suspend fun syncFrame(route: String): ResultModel<Unit> {
        return when (environment) {
            is Community -> {
                // The route is looked up as a framesData key, the same key getScaffold uses as
                // both the route name and the route.
                frameRepository.syncCommunityFrame(
                    environment.framesData[route] ?: "",
                    route
                )
            }

            is Cloud -> {
                // This repeats getScaffold's install id and config lookup, so each sync works from
                // the current project config.
                val installId = configRepository.installId()
                val configResult = configRepository.projectConfig(
                    environment.endpoint,
                    installId
                )
                val config = configResult.getOrNull()
                // Each of the three gateways falls back on its own operation name when the config
                // lacks it. The repository receives the development flag alongside them.
                frameRepository.syncFrame(
                    endpointFrame = config.getGateway("frame"),
                    endpointFrameProduction = config.getGateway("frameProduction"),
                    endpointFrameProductionChecksum = config.getGateway("frameProductionChecksum"),
                    developmentMode = environment.developmentMode,
                    installId = installId,
                    route = route,
                )
            }
        }
    }

    internal suspend fun clearAllFrames(): ResultModel<Unit> {
        return frameRepository.clearAllFrames()
    }

    /**
     * Removes only the stored frame for this route. clearAllFrames removes every frame.
     */
    internal suspend fun clearFrame(route: String): ResultModel<Unit> {
        return frameRepository.clearFrame(route)
    }
}
