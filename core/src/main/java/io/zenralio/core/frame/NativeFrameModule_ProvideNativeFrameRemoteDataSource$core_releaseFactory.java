/*
 * Creates the NativeFrameRemoteDataSource from four inputs: an ApolloClient, a
 * NetworkRequestExecutor, a NativeFrameMapper and a ZenralioEnvironment. create stores the module
 * and the four providers without resolving them. get resolves each one in turn, then calls the
 * static method, which asks the module to build the data source and rejects a null result. Of the
 * two remote data source factories here, this is the only one that takes a mapper. Its result is
 * consumed by the frame repository factory.
 */
package io.zenralio.core.frame;

import com.apollographql.apollo3.ApolloClient;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import io.zenralio.core.di.ZenralioEnvironment;
import io.zenralio.core.frame.data.mapper.NativeFrameMapper;
import io.zenralio.core.frame.data.source.remote.NativeFrameRemoteDataSource;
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
public final class NativeFrameModule_ProvideNativeFrameRemoteDataSource$core_releaseFactory implements Factory<NativeFrameRemoteDataSource> {
  private final NativeFrameModule module;

  // Apollo GraphQL client handed to the module; a new lookup happens on every get.
  private final Provider<ApolloClient> apolloClientProvider;

  private final Provider<NetworkRequestExecutor> networkRequestExecutorProvider;

  // Provider of the NativeFrameMapper type built by the mapper factory, resolved once per data
  // source.
  private final Provider<NativeFrameMapper> mapperProvider;

  // Environment value passed through to the module unchanged, alongside the client and executor.
  private final Provider<ZenralioEnvironment> environmentProvider;

  public NativeFrameModule_ProvideNativeFrameRemoteDataSource$core_releaseFactory(
      NativeFrameModule module, Provider<ApolloClient> apolloClientProvider,
      Provider<NetworkRequestExecutor> networkRequestExecutorProvider,
      Provider<NativeFrameMapper> mapperProvider,
      Provider<ZenralioEnvironment> environmentProvider) {
    this.module = module;
    this.apolloClientProvider = apolloClientProvider;
    this.networkRequestExecutorProvider = networkRequestExecutorProvider;
    this.mapperProvider = mapperProvider;
    this.environmentProvider = environmentProvider;
  }

  @Override
  public NativeFrameRemoteDataSource get() {
    // Arguments resolve left to right: client, executor, mapper, then environment. A failure in an
    // earlier provider stops the later ones from being called.
    return provideNativeFrameRemoteDataSource$core_release(module, apolloClientProvider.get(), networkRequestExecutorProvider.get(), mapperProvider.get(), environmentProvider.get());
  }

  public static NativeFrameModule_ProvideNativeFrameRemoteDataSource$core_releaseFactory create(
      NativeFrameModule module, Provider<ApolloClient> apolloClientProvider,
      Provider<NetworkRequestExecutor> networkRequestExecutorProvider,
      Provider<NativeFrameMapper> mapperProvider,
      Provider<ZenralioEnvironment> environmentProvider) {
    return new NativeFrameModule_ProvideNativeFrameRemoteDataSource$core_releaseFactory(module, apolloClientProvider, networkRequestExecutorProvider, mapperProvider, environmentProvider);
  }

  public static NativeFrameRemoteDataSource provideNativeFrameRemoteDataSource$core_release(
      NativeFrameModule instance, ApolloClient apolloClient,
      NetworkRequestExecutor networkRequestExecutor, NativeFrameMapper mapper,
      ZenralioEnvironment environment) {
    // A NullPointerException is thrown when the module returns null, so the repository factories
    // never receive a null source.
    return Preconditions.checkNotNullFromProvides(instance.provideNativeFrameRemoteDataSource$core_release(apolloClient, networkRequestExecutor, mapper, environment));
  }
}
