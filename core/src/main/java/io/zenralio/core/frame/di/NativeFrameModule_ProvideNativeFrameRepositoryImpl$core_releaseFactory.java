/*
 * Builds a NativeFrameRepository from an Apollo client, a network request executor, a mapper and a
 * FrameDatabase. The four dependencies are held as providers and read only inside get(), in that
 * argument order, and are then handed to the module's provide method, whose result is checked for
 * null. The static method lets a component skip the providers and pass values it has built itself,
 * which is the path the core component takes.
 */
package io.zenralio.core.frame.di;

import com.apollographql.apollo3.ApolloClient;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import io.zenralio.core.frame.data.mapper.NativeFrameMapper;
import io.zenralio.core.frame.data.source.local.FrameDatabase;
import io.zenralio.core.frame.domain.repository.NativeFrameRepository;
import io.zenralio.core.network.NetworkRequestExecutor;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast",
    "deprecation"
})
public final class NativeFrameModule_ProvideNativeFrameRepositoryImpl$core_releaseFactory implements Factory<NativeFrameRepository> {
  private final NativeFrameModule module;

  // Held as a provider so that a caching provider upstream can share one client across every
  // repository built here.
  private final Provider<ApolloClient> apolloClientProvider;

  private final Provider<NetworkRequestExecutor> networkRequestExecutorProvider;

  private final Provider<NativeFrameMapper> mapperProvider;

  private final Provider<FrameDatabase> frameDatabaseProvider;

  public NativeFrameModule_ProvideNativeFrameRepositoryImpl$core_releaseFactory(
      NativeFrameModule module, Provider<ApolloClient> apolloClientProvider,
      Provider<NetworkRequestExecutor> networkRequestExecutorProvider,
      Provider<NativeFrameMapper> mapperProvider,
      Provider<FrameDatabase> frameDatabaseProvider) {
    this.module = module;
    this.apolloClientProvider = apolloClientProvider;
    this.networkRequestExecutorProvider = networkRequestExecutorProvider;
    this.mapperProvider = mapperProvider;
    this.frameDatabaseProvider = frameDatabaseProvider;
  }

  @Override
  public NativeFrameRepository get() {
    // Each get() reads all four providers again, so a repository shares only what those providers
    // cache themselves; an exception from any provider stops construction before the module is
    // called.
    return provideNativeFrameRepositoryImpl$core_release(module, apolloClientProvider.get(), networkRequestExecutorProvider.get(), mapperProvider.get(), frameDatabaseProvider.get());
  }

  public static NativeFrameModule_ProvideNativeFrameRepositoryImpl$core_releaseFactory create(
      NativeFrameModule module, Provider<ApolloClient> apolloClientProvider,
      Provider<NetworkRequestExecutor> networkRequestExecutorProvider,
      Provider<NativeFrameMapper> mapperProvider,
      Provider<FrameDatabase> frameDatabaseProvider) {
    // Only stores the references; no provider is called until get().
    return new NativeFrameModule_ProvideNativeFrameRepositoryImpl$core_releaseFactory(module, apolloClientProvider, networkRequestExecutorProvider, mapperProvider, frameDatabaseProvider);
  }

  public static NativeFrameRepository provideNativeFrameRepositoryImpl$core_release(
      NativeFrameModule instance, ApolloClient apolloClient,
      NetworkRequestExecutor networkRequestExecutor, NativeFrameMapper mapper,
      FrameDatabase frameDatabase) {
    // A null from the module becomes a NullPointerException here rather than a null repository.
    return Preconditions.checkNotNullFromProvides(instance.provideNativeFrameRepositoryImpl$core_release(apolloClient, networkRequestExecutor, mapper, frameDatabase));
  }
}
