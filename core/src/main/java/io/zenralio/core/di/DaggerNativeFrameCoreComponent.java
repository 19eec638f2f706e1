/*
 * Wires the native frame object graph together as a Dagger component. The builder takes an Android
 * context and an environment, checks that both are set, and hands them, with new module instances,
 * to the component implementation. That implementation sets up the network chain once at
 * construction: the environment, the logging and authorization interceptors, the OkHttp client and
 * the Apollo client, each behind a caching provider. It also keeps the logger, block and action
 * providers as thread-safe singletons. Repositories, data sources, the database handle and the use
 * case are not cached, so each getFrameUseCase or getNativeFrameViewModel call builds a new set on
 * top of the shared clients.
 */
package io.zenralio.core.di;

import android.content.Context;

import com.apollographql.apollo3.ApolloClient;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.SingleCheck;

import io.zenralio.core.api.provider.action.NativeActionProvider;
import io.zenralio.core.api.provider.block.NativeBlockProvider;
import io.zenralio.core.api.provider.logger.NativeLoggerProvider;
import io.zenralio.core.frame.data.source.local.FrameDatabase;
import io.zenralio.core.frame.data.source.remote.NativeScaffoldRemoteDataSource;
import io.zenralio.core.frame.di.NativeFrameModule;
import io.zenralio.core.frame.di.NativeFrameModule_ProvideGetFrameUseCase$core_releaseFactory;
import io.zenralio.core.frame.di.NativeFrameModule_ProvideNativeFrameLocalDataSource$core_releaseFactory;
import io.zenralio.core.frame.di.NativeFrameModule_ProvideNativeFrameMapper$core_releaseFactory;
import io.zenralio.core.frame.di.NativeFrameModule_ProvideNativeFrameRepositoryImpl$core_releaseFactory;
import io.zenralio.core.frame.di.NativeFrameModule_ProvideNativeFrameViewModel$core_releaseFactory;
import io.zenralio.core.frame.di.NativeFrameModule_ProvideNativeScaffoldRemoteDataSource$core_releaseFactory;
import io.zenralio.core.frame.di.NativeFrameModule_ProvideNativeScaffoldRepositoryImpl$core_releaseFactory;
import io.zenralio.core.frame.domain.repository.NativeFrameRepository;
import io.zenralio.core.frame.domain.repository.NativeScaffoldRepository;
import io.zenralio.core.frame.domain.useCase.FrameUseCase;
import io.zenralio.core.frame.presenter.NativeFrameViewModel;
import io.zenralio.core.network.AuthorizationInterceptor;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "nullness:initialization.field.uninitialized"
})
public final class DaggerNativeFrameCoreComponent {
  // Not instantiable, so builder() is the only way in.
  private DaggerNativeFrameCoreComponent() {
  }

  public static NativeFrameCoreComponent.Builder builder() {
    return new Builder();
  }

  // Setters may be called in any order and more than once, and the last value wins, but both must
  // be called before build().
  private static final class Builder implements NativeFrameCoreComponent.Builder {
    private Context androidContext;

    private ZenralioEnvironment environment;

    @Override
    public Builder androidContext(Context androidContext) {
      // checkNotNull throws NullPointerException straight away on null, so a missing context is
      // reported at the setter rather than later inside a factory.
      this.androidContext = Preconditions.checkNotNull(androidContext);
      return this;
    }

    @Override
    public Builder environment(ZenralioEnvironment environment) {
      this.environment = Preconditions.checkNotNull(environment);
      return this;
    }

    @Override
    public NativeFrameCoreComponent build() {
      // checkBuilderRequirement throws IllegalStateException naming the type when a setter was
      // never called; for example, build() with only androidContext set fails on the environment
      // check.
      Preconditions.checkBuilderRequirement(androidContext, Context.class);
      Preconditions.checkBuilderRequirement(environment, ZenralioEnvironment.class);
      // Each build() creates new module objects, so two components never share cached clients or
      // singleton providers.
      return new NativeFrameCoreComponentImpl(new NativeFrameModule(), new NativeFrameCoreModule(), new NetworkModule(), androidContext, environment);
    }
  }

  private static final class NativeFrameCoreComponentImpl implements NativeFrameCoreComponent {
    private final NativeFrameModule nativeFrameModule;

    private final NetworkModule networkModule;

    private final Context androidContext;

    private final ZenralioEnvironment environment;

    private final NativeFrameCoreComponentImpl nativeFrameCoreComponentImpl = this;

    /**
     * Wraps the builder's environment so that factories taking a Provider can read it; it returns
     * the same instance every time.
     */
    private Provider<ZenralioEnvironment> environmentProvider;

    private Provider<HttpLoggingInterceptor> provideLoggingInterceptorProvider;

    private Provider<AuthorizationInterceptor> provideAuthorizationInterceptorProvider;

    /**
     * A SingleCheck provider: the first get() builds and caches the client and later calls return
     * it, though concurrent first calls may build more than one.
     */
    private Provider<OkHttpClient> provideOkHttpClientProvider;

    private Provider<ApolloClient> provideApolloClientProvider;

    /**
     * DoubleCheck providers create their value lazily, once per component, under locking, so every
     * caller, including each view model, shares one instance.
     */
    private Provider<NativeLoggerProvider> provideNativeEventLoggerProvider;

    private Provider<NativeBlockProvider> provideNativeBlockProvider;

    private Provider<NativeActionProvider> provideNativeActionProvider;

    private NativeFrameCoreComponentImpl(NativeFrameModule nativeFrameModuleParam,
        NativeFrameCoreModule nativeFrameCoreModuleParam, NetworkModule networkModuleParam,
        Context androidContextParam, ZenralioEnvironment environmentParam) {
      this.nativeFrameModule = nativeFrameModuleParam;
      this.networkModule = networkModuleParam;
      this.androidContext = androidContextParam;
      this.environment = environmentParam;
      // initialize must run here, before any accessor, because the private helpers read
      // provideApolloClientProvider and would otherwise find it null.
      initialize(nativeFrameModuleParam, nativeFrameCoreModuleParam, networkModuleParam, androidContextParam, environmentParam);

    }

    /**
     * Unscoped: each call asks the module for a new FrameDatabase from the stored context, and
     * checkNotNullFromProvides throws if the module returns null.
     */
    private FrameDatabase frameDatabase() {
      return NativeFrameModule_ProvideNativeFrameLocalDataSource$core_releaseFactory.provideNativeFrameLocalDataSource$core_release(nativeFrameModule, androidContext);
    }

    private NativeFrameRepository nativeFrameRepository() {
      // Each call builds a repository from the cached Apollo client plus a new network request
      // executor, a new mapper and a new database handle.
      return NativeFrameModule_ProvideNativeFrameRepositoryImpl$core_releaseFactory.provideNativeFrameRepositoryImpl$core_release(nativeFrameModule, provideApolloClientProvider.get(), NetworkModule_ProvideNetworkRequestExecutorFactory.provideNetworkRequestExecutor(networkModule), NativeFrameModule_ProvideNativeFrameMapper$core_releaseFactory.provideNativeFrameMapper$core_release(nativeFrameModule), frameDatabase());
    }

    private NativeScaffoldRemoteDataSource nativeScaffoldRemoteDataSource() {
      // Uses the same cached Apollo client as the frame repository, along with a fresh request
      // executor and the bound environment.
      return NativeFrameModule_ProvideNativeScaffoldRemoteDataSource$core_releaseFactory.provideNativeScaffoldRemoteDataSource$core_release(nativeFrameModule, provideApolloClientProvider.get(), NetworkModule_ProvideNetworkRequestExecutorFactory.provideNetworkRequestExecutor(networkModule), environment);
    }

    private NativeScaffoldRepository nativeScaffoldRepository() {
      return NativeFrameModule_ProvideNativeScaffoldRepositoryImpl$core_releaseFactory.provideNativeScaffoldRepositoryImpl$core_release(nativeFrameModule, nativeScaffoldRemoteDataSource());
    }

    /**
     * Order matters because each provider is created only after the providers it takes are
     * assigned; the OkHttp client needs both interceptors, and the Apollo client needs the OkHttp
     * client. Reordering these lines would pass null providers into the factories.
     */
    private void initialize(final NativeFrameModule nativeFrameModuleParam,
        final NativeFrameCoreModule nativeFrameCoreModuleParam,
        final NetworkModule networkModuleParam, final Context androidContextParam,
        final ZenralioEnvironment environmentParam) {
      this.environmentProvider = InstanceFactory.create(environmentParam);
      this.provideLoggingInterceptorProvider = SingleCheck.provider(NetworkModule_ProvideLoggingInterceptorFactory.create(networkModuleParam));
      this.provideAuthorizationInterceptorProvider = SingleCheck.provider(NetworkModule_ProvideAuthorizationInterceptorFactory.create(networkModuleParam, environmentProvider));
      this.provideOkHttpClientProvider = SingleCheck.provider(NetworkModule_ProvideOkHttpClientFactory.create(networkModuleParam, provideLoggingInterceptorProvider, provideAuthorizationInterceptorProvider));
      this.provideApolloClientProvider = SingleCheck.provider(NetworkModule_ProvideApolloClientFactory.create(networkModuleParam, environmentProvider, provideOkHttpClientProvider));
      // These three depend only on the core module and are not part of the network chain.
      this.provideNativeEventLoggerProvider = DoubleCheck.provider(NativeFrameCoreModule_ProvideNativeEventLoggerProviderFactory.create(nativeFrameCoreModuleParam));
      this.provideNativeBlockProvider = DoubleCheck.provider(NativeFrameCoreModule_ProvideNativeBlockProviderFactory.create(nativeFrameCoreModuleParam));
      this.provideNativeActionProvider = DoubleCheck.provider(NativeFrameCoreModule_ProvideNativeActionProviderFactory.create(nativeFrameCoreModuleParam));
    }

    @Override
    public FrameUseCase getFrameUseCase() {
      // Each call returns a new use case backed by two new repositories; only the Apollo client
      // beneath them is shared.
      return NativeFrameModule_ProvideGetFrameUseCase$core_releaseFactory.provideGetFrameUseCase$core_release(nativeFrameModule, nativeFrameRepository(), nativeScaffoldRepository(), environment);
    }

    @Override
    public NativeFrameViewModel getNativeFrameViewModel() {
      // The view model gets its own new use case but the same logger, block and action instances
      // that the three getters below return.
      return NativeFrameModule_ProvideNativeFrameViewModel$core_releaseFactory.provideNativeFrameViewModel$core_release(nativeFrameModule, getFrameUseCase(), provideNativeEventLoggerProvider.get(), provideNativeBlockProvider.get(), provideNativeActionProvider.get());
    }

    @Override
    public NativeBlockProvider getNativeBlockProvider() {
      // Returns the same instance on every call within this component.
      return provideNativeBlockProvider.get();
    }

    @Override
    public NativeLoggerProvider getNativeEventLoggerProvider() {
      return provideNativeEventLoggerProvider.get();
    }

    @Override
    public NativeActionProvider getNativeActionProvider() {
      return provideNativeActionProvider.get();
    }
  }
}
