/*
 * Builds a NativeFrameViewModel by gathering a FrameUseCase and the logger, block and action
 * objects and passing them to the module's provide method. get() resolves all four inputs on every
 * call, so whether successive view models share inputs depends on how the given providers cache.
 * The static method is what the core component calls, with a new use case and its three singleton
 * instances.
 */
package io.zenralio.core.frame.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import io.zenralio.core.api.provider.action.NativeActionProvider;
import io.zenralio.core.api.provider.block.NativeBlockProvider;
import io.zenralio.core.api.provider.logger.NativeLoggerProvider;
import io.zenralio.core.frame.domain.useCase.FrameUseCase;
import io.zenralio.core.frame.presenter.NativeFrameViewModel;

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
public final class NativeFrameModule_ProvideNativeFrameViewModel$core_releaseFactory implements Factory<NativeFrameViewModel> {
  private final NativeFrameModule module;

  // Read only in get(); the factory never caches what it returns, so each view model can get a
  // different use case.
  private final Provider<FrameUseCase> frameUseCaseProvider;

  // These three are also resolved on every get(), and the factory itself enforces no sharing
  // between them.
  private final Provider<NativeLoggerProvider> nativeLoggerProvider;

  private final Provider<NativeBlockProvider> nativeBlockProvider;

  private final Provider<NativeActionProvider> nativeActionProvider;

  public NativeFrameModule_ProvideNativeFrameViewModel$core_releaseFactory(NativeFrameModule module,
      Provider<FrameUseCase> frameUseCaseProvider,
      Provider<NativeLoggerProvider> nativeLoggerProvider,
      Provider<NativeBlockProvider> nativeBlockProvider,
      Provider<NativeActionProvider> nativeActionProvider) {
    this.module = module;
    this.frameUseCaseProvider = frameUseCaseProvider;
    this.nativeLoggerProvider = nativeLoggerProvider;
    this.nativeBlockProvider = nativeBlockProvider;
    this.nativeActionProvider = nativeActionProvider;
  }

  @Override
  public NativeFrameViewModel get() {
    // Resolves the inputs in the module's parameter order: use case, logger, block, then action,
    // so a provider that throws stops the later ones from being called.
    return provideNativeFrameViewModel$core_release(module, frameUseCaseProvider.get(), nativeLoggerProvider.get(), nativeBlockProvider.get(), nativeActionProvider.get());
  }

  public static NativeFrameModule_ProvideNativeFrameViewModel$core_releaseFactory create(
      NativeFrameModule module, Provider<FrameUseCase> frameUseCaseProvider,
      Provider<NativeLoggerProvider> nativeLoggerProvider,
      Provider<NativeBlockProvider> nativeBlockProvider,
      Provider<NativeActionProvider> nativeActionProvider) {
    // Stores the providers without resolving them.
    return new NativeFrameModule_ProvideNativeFrameViewModel$core_releaseFactory(module, frameUseCaseProvider, nativeLoggerProvider, nativeBlockProvider, nativeActionProvider);
  }

  public static NativeFrameViewModel provideNativeFrameViewModel$core_release(
      NativeFrameModule instance, FrameUseCase frameUseCase,
      NativeLoggerProvider nativeLoggerProvider, NativeBlockProvider nativeBlockProvider,
      NativeActionProvider nativeActionProvider) {
    // Throws NullPointerException if the module returns a null view model.
    return Preconditions.checkNotNullFromProvides(instance.provideNativeFrameViewModel$core_release(frameUseCase, nativeLoggerProvider, nativeBlockProvider, nativeActionProvider));
  }
}
