/*
 * Builds a FrameUseCase by passing a frame repository, a scaffold repository and an environment to
 * the module's provide method. get() pulls a value from each of its three providers on every call,
 * so any caching depends wholly on those providers. The static method lets a component call the
 * module directly with values it already holds, which is the path DaggerNativeFrameCoreComponent
 * takes.
 */
package io.zenralio.core.frame.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import io.zenralio.core.di.ZenralioEnvironment;
import io.zenralio.core.frame.domain.repository.NativeFrameRepository;
import io.zenralio.core.frame.domain.repository.NativeScaffoldRepository;
import io.zenralio.core.frame.domain.useCase.FrameUseCase;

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
public final class NativeFrameModule_ProvideGetFrameUseCase$core_releaseFactory implements Factory<FrameUseCase> {
  // The module whose provide method builds the use case; it is set once in the constructor and
  // never replaced.
  private final NativeFrameModule module;

  private final Provider<NativeFrameRepository> nativeFrameRepositoryProvider;

  private final Provider<NativeScaffoldRepository> nativeScaffoldRepositoryProvider;

  private final Provider<ZenralioEnvironment> environmentProvider;

  public NativeFrameModule_ProvideGetFrameUseCase$core_releaseFactory(NativeFrameModule module,
      Provider<NativeFrameRepository> nativeFrameRepositoryProvider,
      Provider<NativeScaffoldRepository> nativeScaffoldRepositoryProvider,
      Provider<ZenralioEnvironment> environmentProvider) {
    this.module = module;
    this.nativeFrameRepositoryProvider = nativeFrameRepositoryProvider;
    this.nativeScaffoldRepositoryProvider = nativeScaffoldRepositoryProvider;
    this.environmentProvider = environmentProvider;
  }

  @Override
  public FrameUseCase get() {
    // Calls each provider's get() in argument order every time and caches nothing, so two calls
    // can return two different use cases.
    return provideGetFrameUseCase$core_release(module, nativeFrameRepositoryProvider.get(), nativeScaffoldRepositoryProvider.get(), environmentProvider.get());
  }

  public static NativeFrameModule_ProvideGetFrameUseCase$core_releaseFactory create(
      NativeFrameModule module, Provider<NativeFrameRepository> nativeFrameRepositoryProvider,
      Provider<NativeScaffoldRepository> nativeScaffoldRepositoryProvider,
      Provider<ZenralioEnvironment> environmentProvider) {
    // Stores the providers as given without calling them, so creating the factory builds no
    // dependencies.
    return new NativeFrameModule_ProvideGetFrameUseCase$core_releaseFactory(module, nativeFrameRepositoryProvider, nativeScaffoldRepositoryProvider, environmentProvider);
  }

  public static FrameUseCase provideGetFrameUseCase$core_release(NativeFrameModule instance,
      NativeFrameRepository nativeFrameRepository,
      NativeScaffoldRepository nativeScaffoldRepository,
      ZenralioEnvironment environment) {
    // checkNotNullFromProvides throws NullPointerException if the module returns null, so callers
    // never receive a null use case.
    return Preconditions.checkNotNullFromProvides(instance.provideGetFrameUseCase$core_release(nativeFrameRepository, nativeScaffoldRepository, environment));
  }
}
