/*
 * Creates the NativeScaffoldRepository from a scaffold remote data source, a NativeScaffoldMapper
 * and a ZenralioEnvironment, following the same pattern as the frame repository factory in this
 * package. The dependencies stay behind Providers until get(), which resolves them in argument
 * order and passes them to NativeFrameModule. The static method skips the Providers for callers
 * that hold concrete values. Both paths apply the same non-null rule to the module's return value.
 */
package io.zenralio.core.frame;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import io.zenralio.core.di.ZenralioEnvironment;
import io.zenralio.core.frame.data.mapper.NativeScaffoldMapper;
import io.zenralio.core.frame.data.source.remote.NativeScaffoldRemoteDataSource;
import io.zenralio.core.frame.domain.repository.NativeScaffoldRepository;

import javax.inject.Provider;

/**
 * No scope name is recorded, and get() keeps nothing between calls, so each call asks the module
 * again.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class NativeFrameModule_ProvideNativeScaffoldRepositoryImpl$core_releaseFactory implements Factory<NativeScaffoldRepository> {
  private final NativeFrameModule module;

  /**
   * Stays unresolved until get(), so building the factory never touches the remote data source.
   */
  private final Provider<NativeScaffoldRemoteDataSource> nativeScaffoldRemoteDataSourceProvider;

  private final Provider<NativeScaffoldMapper> nativeScaffoldMapperProvider;

  private final Provider<ZenralioEnvironment> environmentProvider;

  public NativeFrameModule_ProvideNativeScaffoldRepositoryImpl$core_releaseFactory(
      NativeFrameModule module,
      Provider<NativeScaffoldRemoteDataSource> nativeScaffoldRemoteDataSourceProvider,
      Provider<NativeScaffoldMapper> nativeScaffoldMapperProvider,
      Provider<ZenralioEnvironment> environmentProvider) {
    this.module = module;
    this.nativeScaffoldRemoteDataSourceProvider = nativeScaffoldRemoteDataSourceProvider;
    this.nativeScaffoldMapperProvider = nativeScaffoldMapperProvider;
    this.environmentProvider = environmentProvider;
  }

  @Override
  public NativeScaffoldRepository get() {
    // Resolves the data source, then the mapper, then the environment. A repeated get() repeats
    // all three lookups.
    return provideNativeScaffoldRepositoryImpl$core_release(module, nativeScaffoldRemoteDataSourceProvider.get(), nativeScaffoldMapperProvider.get(), environmentProvider.get());
  }

  public static NativeFrameModule_ProvideNativeScaffoldRepositoryImpl$core_releaseFactory create(
      NativeFrameModule module,
      Provider<NativeScaffoldRemoteDataSource> nativeScaffoldRemoteDataSourceProvider,
      Provider<NativeScaffoldMapper> nativeScaffoldMapperProvider,
      Provider<ZenralioEnvironment> environmentProvider) {
    return new NativeFrameModule_ProvideNativeScaffoldRepositoryImpl$core_releaseFactory(module, nativeScaffoldRemoteDataSourceProvider, nativeScaffoldMapperProvider, environmentProvider);
  }

  public static NativeScaffoldRepository provideNativeScaffoldRepositoryImpl$core_release(
      NativeFrameModule instance, NativeScaffoldRemoteDataSource nativeScaffoldRemoteDataSource,
      NativeScaffoldMapper nativeScaffoldMapper, ZenralioEnvironment environment) {
    // Arguments reach the module in the same order get() resolved them, and a null result is
    // rejected with an exception.
    return Preconditions.checkNotNullFromProvides(instance.provideNativeScaffoldRepositoryImpl$core_release(nativeScaffoldRemoteDataSource, nativeScaffoldMapper, environment));
  }
}
