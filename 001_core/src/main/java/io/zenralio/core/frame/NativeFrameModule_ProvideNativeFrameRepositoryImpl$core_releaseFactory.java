/*
 * Supplies a NativeFrameRepository to the Dagger graph by asking NativeFrameModule to build one
 * from a NativeFrameRemoteDataSource. Wiring code calls create once with the module and a
 * provider, then calls get whenever a repository is needed. get pulls the data source from the
 * provider and hands both to the static method, which delegates to the module and rejects a null
 * result.
 */
package io.zenralio.core.frame;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import io.zenralio.core.frame.data.source.remote.NativeFrameRemoteDataSource;
import io.zenralio.core.frame.domain.repository.NativeFrameRepository;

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
public final class NativeFrameModule_ProvideNativeFrameRepositoryImpl$core_releaseFactory implements Factory<NativeFrameRepository> {
  // Module whose provide method does the actual construction; the same instance is used for every
  // get call.
  private final NativeFrameModule module;

  private final Provider<NativeFrameRemoteDataSource> nativeFrameRemoteDataSourceProvider;

  public NativeFrameModule_ProvideNativeFrameRepositoryImpl$core_releaseFactory(
      NativeFrameModule module,
      Provider<NativeFrameRemoteDataSource> nativeFrameRemoteDataSourceProvider) {
    this.module = module;
    this.nativeFrameRemoteDataSourceProvider = nativeFrameRemoteDataSourceProvider;
  }

  @Override
  public NativeFrameRepository get() {
    // Nothing is cached here: each get asks the provider and the module again, so any reuse of a
    // single repository has to come from the Provider wrapping this factory or from the module
    // itself.
    return provideNativeFrameRepositoryImpl$core_release(module, nativeFrameRemoteDataSourceProvider.get());
  }

  public static NativeFrameModule_ProvideNativeFrameRepositoryImpl$core_releaseFactory create(
      NativeFrameModule module,
      Provider<NativeFrameRemoteDataSource> nativeFrameRemoteDataSourceProvider) {
    return new NativeFrameModule_ProvideNativeFrameRepositoryImpl$core_releaseFactory(module, nativeFrameRemoteDataSourceProvider);
  }

  public static NativeFrameRepository provideNativeFrameRepositoryImpl$core_release(
      NativeFrameModule instance,
      NativeFrameRemoteDataSource nativeFrameRemoteDataSource) {
    // checkNotNullFromProvides throws a NullPointerException when the module returns null, so a
    // caller never receives a null repository.
    return Preconditions.checkNotNullFromProvides(instance.provideNativeFrameRepositoryImpl$core_release(nativeFrameRemoteDataSource));
  }
}
