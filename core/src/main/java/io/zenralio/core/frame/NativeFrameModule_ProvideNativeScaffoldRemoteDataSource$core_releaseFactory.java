/*
 * Creates the NativeScaffoldRemoteDataSource from an ApolloClient, a NetworkRequestExecutor and a
 * ZenralioEnvironment. It takes the same inputs as the frame data source factory except the
 * mapper. create keeps the module and three providers. get resolves them in order and calls the
 * static method, which lets the module build the source and throws if that result is null. The
 * scaffold repository factory consumes what this produces.
 */
package io.zenralio.core.frame;

import com.apollographql.apollo3.ApolloClient;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import io.zenralio.core.di.ZenralioEnvironment;
import io.zenralio.core.frame.data.source.remote.NativeScaffoldRemoteDataSource;
import io.zenralio.core.network.NetworkRequestExecutor;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class NativeFrameModule_ProvideNativeScaffoldRemoteDataSource$core_releaseFactory implements Factory<NativeScaffoldRemoteDataSource> {
  private final NativeFrameModule module;

  private final Provider<ApolloClient> apolloClientProvider;

  private final Provider<NetworkRequestExecutor> networkRequestExecutorProvider;

  // Environment provider, resolved last in each get.
  private final Provider<ZenralioEnvironment> environmentProvider;

  public NativeFrameModule_ProvideNativeScaffoldRemoteDataSource$core_releaseFactory(
      NativeFrameModule module, Provider<ApolloClient> apolloClientProvider,
      Provider<NetworkRequestExecutor> networkRequestExecutorProvider,
      Provider<ZenralioEnvironment> environmentProvider) {
    this.module = module;
    this.apolloClientProvider = apolloClientProvider;
    this.networkRequestExecutorProvider = networkRequestExecutorProvider;
    this.environmentProvider = environmentProvider;
  }

  @Override
  public NativeScaffoldRemoteDataSource get() {
    // Order is client, executor, environment. Every call resolves all three again, so a fresh data
    // source can result unless the providers or the module reuse objects.
    return provideNativeScaffoldRemoteDataSource$core_release(module, apolloClientProvider.get(), networkRequestExecutorProvider.get(), environmentProvider.get());
  }

  public static NativeFrameModule_ProvideNativeScaffoldRemoteDataSource$core_releaseFactory create(
      NativeFrameModule module, Provider<ApolloClient> apolloClientProvider,
      Provider<NetworkRequestExecutor> networkRequestExecutorProvider,
      Provider<ZenralioEnvironment> environmentProvider) {
    // Only stores references; no client, executor or environment is looked up until get runs.
    return new NativeFrameModule_ProvideNativeScaffoldRemoteDataSource$core_releaseFactory(module, apolloClientProvider, networkRequestExecutorProvider, environmentProvider);
  }

  public static NativeScaffoldRemoteDataSource provideNativeScaffoldRemoteDataSource$core_release(
      NativeFrameModule instance, ApolloClient apolloClient,
      NetworkRequestExecutor networkRequestExecutor, ZenralioEnvironment environment) {
    // Static path for callers that already hold the three dependencies. A null from the module is
    // still rejected with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideNativeScaffoldRemoteDataSource$core_release(apolloClient, networkRequestExecutor, environment));
  }
}
