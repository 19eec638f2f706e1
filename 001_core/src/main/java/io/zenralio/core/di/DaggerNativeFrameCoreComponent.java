/*
 * Wires the objects behind the native frame feature. A builder collects an Android context and an
 * environment, and the component impl uses them to connect the network clients, remote data
 * sources, repositories, the frame use case and the view model. The logging and authorization
 * interceptors, the OkHttp client and the Apollo client are cached per component once first
 * requested. The event logger, block and action providers are each held as one instance per
 * component. Data sources, repositories, the use case and the view model are built anew on every
 * request, while reusing the cached Apollo client and the three cached providers.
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
import io.zenralio.core.frame.NativeFrameModule;
import io.zenralio.core.frame.NativeFrameModule_ProvideGetFrameUseCase$core_releaseFactory;
import io.zenralio.core.frame.NativeFrameModule_ProvideNativeFrameMapper$core_releaseFactory;
import io.zenralio.core.frame.NativeFrameModule_ProvideNativeFrameRemoteDataSource$core_releaseFactory;
import io.zenralio.core.frame.NativeFrameModule_ProvideNativeFrameRepositoryImpl$core_releaseFactory;
import io.zenralio.core.frame.NativeFrameModule_ProvideNativeFrameViewModel$core_releaseFactory;
import io.zenralio.core.frame.NativeFrameModule_ProvideNativeScaffoldRemoteDataSource$core_releaseFactory;
import io.zenralio.core.frame.NativeFrameModule_ProvideNativeScaffoldRepositoryImpl$core_releaseFactory;
import io.zenralio.core.frame.data.source.remote.NativeFrameRemoteDataSource;
import io.zenralio.core.frame.data.source.remote.NativeScaffoldRemoteDataSource;
import io.zenralio.core.frame.domain.repository.NativeFrameRepository;
import io.zenralio.core.frame.domain.repository.NativeScaffoldRepository;
import io.zenralio.core.frame.domain.useCase.GetFrameUseCase;
import io.zenralio.core.frame.presenter.NativeFrameViewModel;
import io.zenralio.core.network.AuthorizationInterceptor;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

@DaggerGenerated
public final class DaggerNativeFrameCoreComponent {
  private DaggerNativeFrameCoreComponent() {
  }

  /**
   * Returns a fresh builder on each call. Both setters must be called before build, and each build
   * yields an independent graph with its own cached clients.
   */
  public static NativeFrameCoreComponent.Builder builder() {
    return new Builder();
  }

  private static final class Builder implements NativeFrameCoreComponent.Builder {
    private Context androidContext;

    private ZenralioEnvironment environment;

    @Override
    public Builder androidContext(Context context) {
      // Rejects a null context at once with a NullPointerException, instead of failing later at
      // build time.
      this.androidContext = Preconditions.checkNotNull(context);
      return this;
    }

    @Override
    public Builder environment(ZenralioEnvironment environment) {
      // Rejects a null environment the same way; the authorization interceptor, the Apollo client
      // and both remote data sources read it later.
      this.environment = Preconditions.checkNotNull(environment);
      return this;
    }

    @Override
    public NativeFrameCoreComponent build() {
      // Throws IllegalStateException naming the missing type when either setter was never called,
      // so a half-configured component cannot be created.
      Preconditions.checkBuilderRequirement(androidContext, Context.class);
      Preconditions.checkBuilderRequirement(environment, ZenralioEnvironment.class);
      // New module instances are made on every build, so two components never share module state
      // or cached providers.
      return new NativeFrameCoreComponentImpl(new NativeFrameModule(), new NativeFrameCoreModule(), new NetworkModule(), androidContext, environment);
    }
  }

  /**
   * Keeps the environment and two modules as fields because the uncached builder methods below
   * need them on every call; cached objects live behind the provider fields instead.
   */
  private static final class NativeFrameCoreComponentImpl implements NativeFrameCoreComponent {
    private final NativeFrameModule nativeFrameModule;

    private final NetworkModule networkModule;

    private final ZenralioEnvironment environment;

    private final NativeFrameCoreComponentImpl nativeFrameCoreComponentImpl = this;

    private Provider<ZenralioEnvironment> environmentProvider;

    private Provider<HttpLoggingInterceptor> provideLoggingInterceptorProvider;

    private Provider<AuthorizationInterceptor> provideAuthorizationInterceptorProvider;

    private Provider<OkHttpClient> provideOkHttpClientProvider;

    private Provider<ApolloClient> provideApolloClientProvider;

    private Provider<NativeLoggerProvider> provideNativeEventLoggerProvider;

    private Provider<NativeBlockProvider> provideNativeBlockProvider;

    private Provider<NativeActionProvider> provideNativeActionProvider;

    private NativeFrameCoreComponentImpl(NativeFrameModule nativeFrameModuleParam,
        NativeFrameCoreModule nativeFrameCoreModuleParam, NetworkModule networkModuleParam,
        Context androidContextParam, ZenralioEnvironment environmentParam) {
      this.nativeFrameModule = nativeFrameModuleParam;
      this.networkModule = networkModuleParam;
      this.environment = environmentParam;
      initialize(nativeFrameModuleParam, nativeFrameCoreModuleParam, networkModuleParam, androidContextParam, environmentParam);

    }

    /**
     * Builds a new remote data source on each call from the shared Apollo client, a request
     * executor and a mapper taken from the modules, and the environment.
     */
    private NativeFrameRemoteDataSource nativeFrameRemoteDataSource() {
      return NativeFrameModule_ProvideNativeFrameRemoteDataSource$core_releaseFactory.provideNativeFrameRemoteDataSource$core_release(nativeFrameModule, provideApolloClientProvider.get(), NetworkModule_ProvideNetworkRequestExecutorFactory.provideNetworkRequestExecutor(networkModule), NativeFrameModule_ProvideNativeFrameMapper$core_releaseFactory.provideNativeFrameMapper$core_release(nativeFrameModule), environment);
    }

    /**
     * Wraps a freshly built frame data source, so each repository has its own data source, but all
     * of them use the same cached Apollo client.
     */
    private NativeFrameRepository nativeFrameRepository() {
      return NativeFrameModule_ProvideNativeFrameRepositoryImpl$core_releaseFactory.provideNativeFrameRepositoryImpl$core_release(nativeFrameModule, nativeFrameRemoteDataSource());
    }

    private NativeScaffoldRemoteDataSource nativeScaffoldRemoteDataSource() {
      return NativeFrameModule_ProvideNativeScaffoldRemoteDataSource$core_releaseFactory.provideNativeScaffoldRemoteDataSource$core_release(nativeFrameModule, provideApolloClientProvider.get(), NetworkModule_ProvideNetworkRequestExecutorFactory.provideNetworkRequestExecutor(networkModule), environment);
    }

    private NativeScaffoldRepository nativeScaffoldRepository() {
      return NativeFrameModule_ProvideNativeScaffoldRepositoryImpl$core_releaseFactory.provideNativeScaffoldRepositoryImpl$core_release(nativeFrameModule, nativeScaffoldRemoteDataSource());
    }

    private void initialize(final NativeFrameModule nativeFrameModuleParam,
        final NativeFrameCoreModule nativeFrameCoreModuleParam,
        final NetworkModule networkModuleParam, final Context androidContextParam,
        final ZenralioEnvironment environmentParam) {
      // Order matters because each create call captures the provider fields as they stand at that
      // moment. The environment must be set before the authorization and Apollo providers, both
      // interceptors before the OkHttp client, and the OkHttp client before the Apollo client.
      // Moving a line up would capture null.
      this.environmentProvider = InstanceFactory.create(environmentParam);
      // SingleCheck caches the first result for later get calls but takes no lock, so callers
      // racing on the first call may each build and receive their own instance.
      this.provideLoggingInterceptorProvider = SingleCheck.provider(NetworkModule_ProvideLoggingInterceptorFactory.create(networkModuleParam));
      this.provideAuthorizationInterceptorProvider = SingleCheck.provider(NetworkModule_ProvideAuthorizationInterceptorFactory.create(networkModuleParam, environmentProvider));
      this.provideOkHttpClientProvider = SingleCheck.provider(NetworkModule_ProvideOkHttpClientFactory.create(networkModuleParam, provideLoggingInterceptorProvider, provideAuthorizationInterceptorProvider));
      this.provideApolloClientProvider = SingleCheck.provider(NetworkModule_ProvideApolloClientFactory.create(networkModuleParam, environmentProvider, provideOkHttpClientProvider));
      // DoubleCheck locks on first creation, so the event logger, block and action providers are
      // each created at most once per component. Every getter and view model then receives that
      // same instance.
      this.provideNativeEventLoggerProvider = DoubleCheck.provider(NativeFrameCoreModule_ProvideNativeEventLoggerProviderFactory.create(nativeFrameCoreModuleParam));
      this.provideNativeBlockProvider = DoubleCheck.provider(NativeFrameCoreModule_ProvideNativeBlockProviderFactory.create(nativeFrameCoreModuleParam));
      this.provideNativeActionProvider = DoubleCheck.provider(NativeFrameCoreModule_ProvideNativeActionProviderFactory.create(nativeFrameCoreModuleParam));
    }

    @Override
    public GetFrameUseCase getFrameUseCase() {
      // Creates a new use case with new frame and scaffold repositories on each call; a caller
      // that needs one shared instance must keep the returned one.
      return NativeFrameModule_ProvideGetFrameUseCase$core_releaseFactory.provideGetFrameUseCase$core_release(nativeFrameModule, nativeFrameRepository(), nativeScaffoldRepository());
    }

    @Override
    public NativeFrameViewModel getNativeFrameViewModel() {
      // Each view model gets its own new use case from getFrameUseCase, but the three providers
      // passed in are the same cached objects the getters below return.
      return NativeFrameModule_ProvideNativeFrameViewModel$core_releaseFactory.provideNativeFrameViewModel$core_release(nativeFrameModule, getFrameUseCase(), provideNativeEventLoggerProvider.get(), provideNativeBlockProvider.get(), provideNativeActionProvider.get());
    }

    @Override
    public NativeBlockProvider getNativeBlockProvider() {
      // Returns the DoubleCheck-cached instance; whichever getter or view model asks first causes
      // it to be created.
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
