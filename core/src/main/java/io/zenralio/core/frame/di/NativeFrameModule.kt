/*
 * Builds a Koin module that wires one named instance of the native frame feature, qualifying every
 * definition and every lookup with instanceName so several instances can coexist in one graph.
 * Repositories are per-instance singletons, use cases are rebuilt on each injection, and the two
 * view models consume the use cases. The Apollo and Ktor clients, request executor, DAOs, cache
 * provider and environment are fetched under the same qualifier, so they must be registered with
 * that name or resolution fails at runtime.
 */
package io.zenralio.core.frame.di

import io.zenralio.core.frame.data.ConfigRepositoryImpl
import io.zenralio.core.frame.data.ExperimentRepositoryImpl
import io.zenralio.core.frame.data.FrameRepositoryImpl
import io.zenralio.core.frame.data.LocalizationRepositoryImpl
import io.zenralio.core.frame.data.ScaffoldRepositoryImpl
import io.zenralio.core.frame.data.source.local.GlobalParameterDataSource
import io.zenralio.core.frame.domain.repository.ConfigRepository
import io.zenralio.core.frame.domain.repository.ExperimentRepository
import io.zenralio.core.frame.domain.repository.FrameRepository
import io.zenralio.core.frame.domain.repository.LocalizationRepository
import io.zenralio.core.frame.domain.repository.ScaffoldRepository
import io.zenralio.core.frame.domain.useCase.ExperimentUseCase
import io.zenralio.core.frame.domain.useCase.FrameUseCase
import io.zenralio.core.frame.domain.useCase.GlobalParameterUseCase
import io.zenralio.core.frame.domain.useCase.LocalizationUseCase
import io.zenralio.core.api.provider.magic.NativeMagicProvider
import io.zenralio.core.frame.presenter.NativeFrameViewModel
import io.zenralio.core.frame.presenter.NativeScaffoldViewModel
import io.zenralio.core.navigator.NativeNavigator
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.qualifier.named
import org.koin.dsl.module

/**
 * Declaration order inside the block does not matter, because Koin resolves each get only when
 * that definition is first built.
 */
fun nativeFrameModule(instanceName: String) = module {
    // Each get infers the wanted type from the constructor parameter and adds the qualifier, so an
    // unqualified binding of the same type is not matched.
    viewModel(named(instanceName)) {
        NativeFrameViewModel(
            frameUseCase = get(named(instanceName)),
            localizationUseCase = get(named(instanceName)),
            globalParameterUseCase = get(named(instanceName)),
            environment = get(named(instanceName)),
        )
    }
    // Takes the navigator single declared below, so this view model and any other resolver under
    // the same name share one NativeNavigator.
    viewModel(named(instanceName)) {
        NativeScaffoldViewModel(
            frameUseCase = get(named(instanceName)),
            nativeNavigator = get(named(instanceName)),
        )
    }
    // One navigator and one magic provider per instance: the scaffold hands the navigator its
    // NavHost, and the app registers its contractors on the provider.
    single(named(instanceName)) { NativeNavigator(androidContext()) }
    single(named(instanceName)) { NativeMagicProvider() }

    // A factory yields a new use case per injection, but the repositories it wraps are singles, so
    // every copy talks to the same repository objects.
    factory(named(instanceName)) {
        FrameUseCase(
            frameRepository = get(named(instanceName)),
            scaffoldRepository = get(named(instanceName)),
            configRepository = get(named(instanceName)),
            environment = get(named(instanceName)),
        )
    }

    factory(named(instanceName)) {
        GlobalParameterUseCase(
            frameRepository = get(named(instanceName)),
            environment = get(named(instanceName)),
        )
    }

    factory(named(instanceName)) {
        ExperimentUseCase(
            experimentRepository = get(named(instanceName)),
            configRepository = get(named(instanceName)),
            environment = get(named(instanceName)),
        )
    }

    factory(named(instanceName)) {
        LocalizationUseCase(
            localizationRepository = get(named(instanceName)),
            configRepository = get(named(instanceName)),
            environment = get(named(instanceName)),
        )
    }

    // The type argument registers the binding under the interface, so only lookups for
    // LocalizationRepository with this qualifier match, not ones for the Impl class.
    single<LocalizationRepository>(named(instanceName)) {
        LocalizationRepositoryImpl(
            apolloClientProvider = get(named(instanceName)),
            ktorClient = get(named(instanceName)),
            networkRequestExecutor = get(named(instanceName)),
            localizationDao = get(named(instanceName)),
            localizationProductionDao = get(named(instanceName)),
        )
    }

    single<ScaffoldRepository>(named(instanceName)) {
        ScaffoldRepositoryImpl(
            apolloClientProvider = get(named(instanceName)),
            ktorClient = get(named(instanceName)),
            networkRequestExecutor = get(named(instanceName)),
        )
    }

    // Receives the same GlobalParameterDataSource single as FrameRepositoryImpl.
    single<ExperimentRepository>(named(instanceName)) {
        ExperimentRepositoryImpl(
            apolloClientProvider = get(named(instanceName)),
            ktorClient = get(named(instanceName)),
            networkRequestExecutor = get(named(instanceName)),
            globalParameterDataSource = get(named(instanceName)),
            localCacheProvider = get(named(instanceName)),
        )
    }

    // Shares its GlobalParameterDataSource with ExperimentRepositoryImpl, since both resolve the
    // one single under this name.
    single<FrameRepository>(named(instanceName)) {
        FrameRepositoryImpl(
            apolloClientProvider = get(named(instanceName)),
            ktorClient = get(named(instanceName)),
            networkRequestExecutor = get(named(instanceName)),
            frameDao = get(named(instanceName)),
            frameProductionDao = get(named(instanceName)),
            globalParameterDataSource = get(named(instanceName)),
        )
    }

    // ConfigRepository is injected into three use cases, and all of them receive this one
    // instance.
    single<ConfigRepository>(named(instanceName)) {
        ConfigRepositoryImpl(
            ktorClient = get(named(instanceName)),
            networkRequestExecutor = get(named(instanceName)),
            localCacheProvider = get(named(instanceName)),
            apolloClientProvider = get(named(instanceName)),
        )
    }

    // Created lazily on first request and then kept for the life of the module, one per
    // instanceName.
    single(named(instanceName)) { GlobalParameterDataSource() }
}
