/*
 * Fetches the app's frame route scaffold over GraphQL and turns it into domain models. getScaffold
 * checks the injected environment first. It then sends ScaffoldQuery through the Apollo client,
 * with the request run by NetworkRequestExecutor, and maps the returned data into a
 * NativeScaffoldModel of routes with their arguments.
 */
package io.zenralio.core.frame.data.source.remote

import com.apollographql.apollo3.ApolloClient
import io.zenralio.core.ScaffoldQuery
import io.zenralio.core.di.ZenralioEnvironment
import io.zenralio.core.frame.domain.model.FrameTypeModel
import io.zenralio.core.frame.domain.model.NativeFrameRouteModel
import io.zenralio.core.frame.domain.model.NativeRouteArgumentsModel
import io.zenralio.core.frame.domain.model.NativeScaffoldModel
import io.zenralio.core.network.ErrorModel
import io.zenralio.core.network.NetworkRequestExecutor
import io.zenralio.core.network.ResultModel
import io.zenralio.core.network.map

/**
 * Keeps no mutable state, so every getScaffold call builds and sends a fresh ScaffoldQuery.
 */
internal class NativeScaffoldRemoteDataSourceImpl(
    private val apolloClient: ApolloClient,
    private val networkRequestExecutor: NetworkRequestExecutor,
    private val environment: ZenralioEnvironment,
) : NativeScaffoldRemoteDataSource {

    /**
     * Suspends while the query runs, and the result returned by the executor is the one that map
     * converts.
     */
    override suspend fun getScaffold(): ResultModel<NativeScaffoldModel> {
        // Non-Cloud environments return an Error without sending the query.
        if (environment is ZenralioEnvironment.Cloud) {
            // In the mapping, a missing route type reaches FrameTypeModel.fromString as an empty
            // string and a missing argument name becomes an empty string, while id, name, route
            // and platform stay null.
            return networkRequestExecutor.requestExecutor(
                apolloClient.query(
                    ScaffoldQuery()
                )
            ).map {
                // A null response, scaffold or frames list gives an empty route list, not a
                // failure. A null route entry still becomes a model with null fields.
                NativeScaffoldModel(
                    it?.scaffold?.frames?.map { route ->
                        NativeFrameRouteModel(
                            id = route?.id,
                            name = route?.name,
                            type = FrameTypeModel.fromString(route?.type ?: ""),
                            route = route?.route,
                            platform = route?.platform,
                            routeArguments = route?.routeArguments?.map { routeArgument ->
                                NativeRouteArgumentsModel(
                                    name = routeArgument?.name ?: "",
                                )
                            } ?: emptyList(),
                        )
                    } ?: emptyList(),
                )
            }
        }
        return ResultModel.Error(
            ErrorModel("To get data from remote you need to use cloud edition")
        )
    }
}
