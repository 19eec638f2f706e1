/*
 * Produces the GetFrameUseCase by joining a NativeFrameRepository and a NativeScaffoldRepository
 * through NativeFrameModule. Across this package's factories the types form a chain: remote data
 * sources feed the two repositories, the repositories feed this use case, and the use case feeds
 * the view model. create captures the module and both providers; get resolves the repositories and
 * passes them to the static method, which delegates to the module and null-checks the result.
 */
package io.zenralio.core.frame;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import io.zenralio.core.frame.domain.repository.NativeFrameRepository;
import io.zenralio.core.frame.domain.repository.NativeScaffoldRepository;
import io.zenralio.core.frame.domain.useCase.GetFrameUseCase;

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
public final class NativeFrameModule_ProvideGetFrameUseCase$core_releaseFactory implements Factory<GetFrameUseCase> {
  private final NativeFrameModule module;

  private final Provider<NativeFrameRepository> nativeFrameRepositoryProvider;

  // Provider for the scaffold side; it is resolved after the frame repository on every get.
  private final Provider<NativeScaffoldRepository> nativeScaffoldRepositoryProvider;

  public NativeFrameModule_ProvideGetFrameUseCase$core_releaseFactory(NativeFrameModule module,
      Provider<NativeFrameRepository> nativeFrameRepositoryProvider,
      Provider<NativeScaffoldRepository> nativeScaffoldRepositoryProvider) {
    this.module = module;
    this.nativeFrameRepositoryProvider = nativeFrameRepositoryProvider;
    this.nativeScaffoldRepositoryProvider = nativeScaffoldRepositoryProvider;
  }

  @Override
  public GetFrameUseCase get() {
    // Frame repository first, scaffold repository second. If neither provider reuses instances,
    // each call here also builds two new remote data sources underneath the repositories.
    return provideGetFrameUseCase$core_release(module, nativeFrameRepositoryProvider.get(), nativeScaffoldRepositoryProvider.get());
  }

  public static NativeFrameModule_ProvideGetFrameUseCase$core_releaseFactory create(
      NativeFrameModule module,
      Provider<NativeFrameRepository> nativeFrameRepositoryProvider,
      Provider<NativeScaffoldRepository> nativeScaffoldRepositoryProvider) {
    return new NativeFrameModule_ProvideGetFrameUseCase$core_releaseFactory(module, nativeFrameRepositoryProvider, nativeScaffoldRepositoryProvider);
  }

  public static GetFrameUseCase provideGetFrameUseCase$core_release(NativeFrameModule instance,
      NativeFrameRepository nativeFrameRepository,
      NativeScaffoldRepository nativeScaffoldRepository) {
    // Usable without Providers when both repositories are already at hand; a null use case from
    // the module is turned into a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideGetFrameUseCase$core_release(nativeFrameRepository, nativeScaffoldRepository));
  }
}
