/*
 * Fetches a frame over GraphQL and picks the query by environment: cloud development mode uses the
 * development query, any other cloud setup uses the production query, and a non-cloud environment
 * gets an error without a request. Each query goes through the request executor, and its result is
 * then mapped so that the mapper turns the matching response field into the model.
 */
package io.zenralio.core.frame.data.source.remote

import com.apollographql.apollo3.ApolloClient
import io.zenralio.core.FrameProductionQuery
import io.zenralio.core.FrameQuery
import io.zenralio.core.di.ZenralioEnvironment
import io.zenralio.core.frame.data.mapper.NativeFrameMapper
import io.zenralio.core.frame.domain.model.NativeFrameModel
import io.zenralio.core.network.ErrorModel
import io.zenralio.core.network.NetworkRequestExecutor
import io.zenralio.core.network.ResultModel
import io.zenralio.core.network.map

internal class NativeFrameRemoteDataSourceImpl(
    private val apolloClient: ApolloClient,
    private val networkRequestExecutor: NetworkRequestExecutor,
    private val mapper: NativeFrameMapper,
    private val environment: ZenralioEnvironment,
) : NativeFrameRemoteDataSource {

    override suspend fun getFrame(route: String): ResultModel<NativeFrameModel> {
        if (environment is ZenralioEnvironment.Cloud) {
            if (environment.developmentMode) {
                return networkRequestExecutor.requestExecutor(
                    apolloClient.query(
                        FrameQuery(
                            route = route,
                        )
                    )
                ).map {
                    // The response data may be null, in which case the safe call passes null to
                    // the mapper.
                    mapper.toModel(it?.frame)
                }
            }

            return networkRequestExecutor.requestExecutor(
                apolloClient.query(
                    FrameProductionQuery(
                        route = route,
                    )
                )
            ).map {
                mapper.toModel(it?.frameProduction)
            }
        }
        // Reached for any environment that is not Cloud, with no network call made.
        return ResultModel.Error(
            ErrorModel("To get data from remote you need to use cloud edition")
        )
    }
}
