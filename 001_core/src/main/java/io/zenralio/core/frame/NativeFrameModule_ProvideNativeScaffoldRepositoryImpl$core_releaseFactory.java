/*
 * Supplies a NativeScaffoldRepository by asking NativeFrameModule to build one around a
 * NativeScaffoldRemoteDataSource. It mirrors the frame repository factory: create stores the
 * module and one provider, and get resolves the data source on every call. get then routes through
 * the static provide method, which calls the module and throws if the module returns null.
 */
package io.zenralio.core.frame;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import io.zenralio.core.frame.data.source.remote.NativeScaffoldRemoteDataSource;
import io.zenralio.core.frame.domain.repository.NativeScaffoldRepository;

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
public final class NativeFrameModule_ProvideNativeScaffoldRepositoryImpl$core_releaseFactory implements Factory<NativeScaffoldRepository> {
  private final NativeFrameModule module;

  // Source of the remote data source; it is queried once per get, never in the constructor.
  private final Provider<NativeScaffoldRemoteDataSource> nativeScaffoldRemoteDataSourceProvider;

  public NativeFrameModule_ProvideNativeScaffoldRepositoryImpl$core_releaseFactory(
      NativeFrameModule module,
      Provider<NativeScaffoldRemoteDataSource> nativeScaffoldRemoteDataSourceProvider) {
    this.module = module;
    this.nativeScaffoldRemoteDataSourceProvider = nativeScaffoldRemoteDataSourceProvider;
  }

  @Override
  public NativeScaffoldRepository get() {
    // Each call may produce a new repository and a new data source, depending on how the provider
    // and the module behave, because this factory keeps no instance of its own.
    return provideNativeScaffoldRepositoryImpl$core_release(module, nativeScaffoldRemoteDataSourceProvider.get());
  }

  public static NativeFrameModule_ProvideNativeScaffoldRepositoryImpl$core_releaseFactory create(
      NativeFrameModule module,
      Provider<NativeScaffoldRemoteDataSource> nativeScaffoldRemoteDataSourceProvider) {
    return new NativeFrameModule_ProvideNativeScaffoldRepositoryImpl$core_releaseFactory(module, nativeScaffoldRemoteDataSourceProvider);
  }

  public static NativeScaffoldRepository provideNativeScaffoldRepositoryImpl$core_release(
      NativeFrameModule instance,
      NativeScaffoldRemoteDataSource nativeScaffoldRemoteDataSource) {
    // Static path for callers that already have a data source. A null return from the module
    // becomes a NullPointerException rather than a null repository.
    return Preconditions.checkNotNullFromProvides(instance.provideNativeScaffoldRepositoryImpl$core_release(nativeScaffoldRemoteDataSource));
  }
}
