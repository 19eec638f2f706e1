/*
 * Builds the NativeFrameRepository by handing a remote data source, a mapper and a
 * ZenralioEnvironment to NativeFrameModule. The three dependencies are held as Providers, so
 * nothing is resolved when the factory is made. Each get() resolves all three in turn and calls
 * the module again, so two calls yield whatever two module calls yield. The static method does the
 * same work for callers that already hold the values, and both paths end in a non-null check.
 */
package io.zenralio.core.frame;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import io.zenralio.core.di.ZenralioEnvironment;
import io.zenralio.core.frame.data.mapper.NativeFrameMapper;
import io.zenralio.core.frame.data.source.remote.NativeFrameRemoteDataSource;
import io.zenralio.core.frame.domain.repository.NativeFrameRepository;

import javax.inject.Provider;

/**
 * No scope name is recorded here, unlike the FeatureScope factories in the di package.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class NativeFrameModule_ProvideNativeFrameRepositoryImpl$core_releaseFactory implements Factory<NativeFrameRepository> {
  private final NativeFrameModule module;

  private final Provider<NativeFrameRemoteDataSource> nativeFrameRemoteDataSourceProvider;

  private final Provider<NativeFrameMapper> nativeFrameMapperProvider;

  private final Provider<ZenralioEnvironment> environmentProvider;

  public NativeFrameModule_ProvideNativeFrameRepositoryImpl$core_releaseFactory(
      NativeFrameModule module,
      Provider<NativeFrameRemoteDataSource> nativeFrameRemoteDataSourceProvider,
      Provider<NativeFrameMapper> nativeFrameMapperProvider,
      Provider<ZenralioEnvironment> environmentProvider) {
    this.module = module;
    this.nativeFrameRemoteDataSourceProvider = nativeFrameRemoteDataSourceProvider;
    this.nativeFrameMapperProvider = nativeFrameMapperProvider;
    this.environmentProvider = environmentProvider;
  }

  @Override
  public NativeFrameRepository get() {
    // The Providers are resolved left to right in parameter order: data source, mapper, then
    // environment. An exception from one leaves the later ones untouched.
    return provideNativeFrameRepositoryImpl$core_release(module, nativeFrameRemoteDataSourceProvider.get(), nativeFrameMapperProvider.get(), environmentProvider.get());
  }

  public static NativeFrameModule_ProvideNativeFrameRepositoryImpl$core_releaseFactory create(
      NativeFrameModule module,
      Provider<NativeFrameRemoteDataSource> nativeFrameRemoteDataSourceProvider,
      Provider<NativeFrameMapper> nativeFrameMapperProvider,
      Provider<ZenralioEnvironment> environmentProvider) {
    return new NativeFrameModule_ProvideNativeFrameRepositoryImpl$core_releaseFactory(module, nativeFrameRemoteDataSourceProvider, nativeFrameMapperProvider, environmentProvider);
  }

  public static NativeFrameRepository provideNativeFrameRepositoryImpl$core_release(
      NativeFrameModule instance, NativeFrameRemoteDataSource nativeFrameRemoteDataSource,
      NativeFrameMapper nativeFrameMapper, ZenralioEnvironment environment) {
    // A null from the module method raises an exception here rather than reaching the caller.
    return Preconditions.checkNotNullFromProvides(instance.provideNativeFrameRepositoryImpl$core_release(nativeFrameRemoteDataSource, nativeFrameMapper, environment));
  }
}
