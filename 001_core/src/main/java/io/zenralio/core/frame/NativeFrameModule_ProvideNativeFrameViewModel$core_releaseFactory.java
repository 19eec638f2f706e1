/*
 * Builds a NativeFrameViewModel for the Dagger graph from four dependencies: a GetFrameUseCase
 * plus logger, block and action provider objects. create only stores the module and one Provider
 * per dependency, so nothing is built until get runs. get resolves all four, then passes them with
 * the module to the static provideNativeFrameViewModel$core_release, which calls the module and
 * null-checks the result. Because the use case is itself assembled from repositories and data
 * sources, one view model request can construct that whole chain unless the providers reuse
 * instances.
 */
package io.zenralio.core.frame;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import io.zenralio.core.api.provider.action.NativeActionProvider;
import io.zenralio.core.api.provider.block.NativeBlockProvider;
import io.zenralio.core.api.provider.logger.NativeLoggerProvider;
import io.zenralio.core.frame.domain.useCase.GetFrameUseCase;
import io.zenralio.core.frame.presenter.NativeFrameViewModel;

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
public final class NativeFrameModule_ProvideNativeFrameViewModel$core_releaseFactory implements Factory<NativeFrameViewModel> {
  private final NativeFrameModule module;

  private final Provider<GetFrameUseCase> getFrameUseCaseProvider;

  // Holds a Provider that yields a NativeLoggerProvider object, one level above the logger
  // provider itself. Its get is called once for each view model built.
  private final Provider<NativeLoggerProvider> nativeLoggerProvider;

  private final Provider<NativeBlockProvider> nativeBlockProvider;

  private final Provider<NativeActionProvider> nativeActionProvider;

  public NativeFrameModule_ProvideNativeFrameViewModel$core_releaseFactory(
      NativeFrameModule module, Provider<GetFrameUseCase> getFrameUseCaseProvider,
      Provider<NativeLoggerProvider> nativeLoggerProvider,
      Provider<NativeBlockProvider> nativeBlockProvider,
      Provider<NativeActionProvider> nativeActionProvider) {
    this.module = module;
    this.getFrameUseCaseProvider = getFrameUseCaseProvider;
    this.nativeLoggerProvider = nativeLoggerProvider;
    this.nativeBlockProvider = nativeBlockProvider;
    this.nativeActionProvider = nativeActionProvider;
  }

  @Override
  public NativeFrameViewModel get() {
    // Java evaluates the arguments left to right, so the use case is resolved first and the action
    // provider last, all before the module method runs. An exception from any provider aborts the
    // build, and no view model is returned.
    return provideNativeFrameViewModel$core_release(module, getFrameUseCaseProvider.get(), nativeLoggerProvider.get(), nativeBlockProvider.get(), nativeActionProvider.get());
  }

  // Static entry point for wiring code; it only stores references and resolves nothing, so no
  // dependency is created until get is called.
  public static NativeFrameModule_ProvideNativeFrameViewModel$core_releaseFactory create(
      NativeFrameModule module, Provider<GetFrameUseCase> getFrameUseCaseProvider,
      Provider<NativeLoggerProvider> nativeLoggerProvider,
      Provider<NativeBlockProvider> nativeBlockProvider,
      Provider<NativeActionProvider> nativeActionProvider) {
    return new NativeFrameModule_ProvideNativeFrameViewModel$core_releaseFactory(module, getFrameUseCaseProvider, nativeLoggerProvider, nativeBlockProvider, nativeActionProvider);
  }

  public static NativeFrameViewModel provideNativeFrameViewModel$core_release(
      NativeFrameModule instance, GetFrameUseCase getFrameUseCase,
      NativeLoggerProvider nativeLoggerProvider, NativeBlockProvider nativeBlockProvider,
      NativeActionProvider nativeActionProvider) {
    // Static form lets a caller that already holds all four instances build a view model without
    // going through Providers. The null check still applies here, and a null from the module
    // becomes a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideNativeFrameViewModel$core_release(getFrameUseCase, nativeLoggerProvider, nativeBlockProvider, nativeActionProvider));
  }
}
