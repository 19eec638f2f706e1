/*
 * Produces a NativeFrameViewModel from a GetFrameUseCase plus logger, block and magic providers,
 * all passed to NativeFrameModule. Each dependency arrives through a javax.inject Provider, so it
 * is looked up only when get() runs, and every get() does a fresh lookup and a fresh module call.
 * The constructor and create() only store the five references. Neither checks them for null, so a
 * missing one shows up as an exception from get().
 */
package io.zenralio.core.frame;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import io.zenralio.core.api.provider.block.NativeBlockProvider;
import io.zenralio.core.api.provider.logger.NativeLoggerProvider;
import io.zenralio.core.api.provider.magic.NativeMagicProvider;
import io.zenralio.core.frame.domain.useCase.GetFrameUseCase;
import io.zenralio.core.frame.presenter.NativeFrameViewModel;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class NativeFrameModule_ProvideNativeFrameViewModel$core_releaseFactory implements Factory<NativeFrameViewModel> {
  private final NativeFrameModule module;

  private final Provider<GetFrameUseCase> getFrameUseCaseProvider;

  /**
   * Unlike the other fields, this one lacks the Provider suffix in its name, but it still holds a
   * Provider of NativeLoggerProvider, not the logger provider itself.
   */
  private final Provider<NativeLoggerProvider> nativeLoggerProvider;

  private final Provider<NativeBlockProvider> nativeBlockProvider;

  private final Provider<NativeMagicProvider> nativeMagicProvider;

  public NativeFrameModule_ProvideNativeFrameViewModel$core_releaseFactory(
      NativeFrameModule module, Provider<GetFrameUseCase> getFrameUseCaseProvider,
      Provider<NativeLoggerProvider> nativeLoggerProvider,
      Provider<NativeBlockProvider> nativeBlockProvider,
      Provider<NativeMagicProvider> nativeMagicProvider) {
    this.module = module;
    this.getFrameUseCaseProvider = getFrameUseCaseProvider;
    this.nativeLoggerProvider = nativeLoggerProvider;
    this.nativeBlockProvider = nativeBlockProvider;
    this.nativeMagicProvider = nativeMagicProvider;
  }

  @Override
  public NativeFrameViewModel get() {
    // The four Providers are called in argument order, use case first, each time a view model is
    // requested, so a failure in an early one skips the rest.
    return provideNativeFrameViewModel$core_release(module, getFrameUseCaseProvider.get(), nativeLoggerProvider.get(), nativeBlockProvider.get(), nativeMagicProvider.get());
  }

  public static NativeFrameModule_ProvideNativeFrameViewModel$core_releaseFactory create(
      NativeFrameModule module, Provider<GetFrameUseCase> getFrameUseCaseProvider,
      Provider<NativeLoggerProvider> nativeLoggerProvider,
      Provider<NativeBlockProvider> nativeBlockProvider,
      Provider<NativeMagicProvider> nativeMagicProvider) {
    return new NativeFrameModule_ProvideNativeFrameViewModel$core_releaseFactory(module, getFrameUseCaseProvider, nativeLoggerProvider, nativeBlockProvider, nativeMagicProvider);
  }

  public static NativeFrameViewModel provideNativeFrameViewModel$core_release(
      NativeFrameModule instance, GetFrameUseCase getFrameUseCase,
      NativeLoggerProvider nativeLoggerProvider, NativeBlockProvider nativeBlockProvider,
      NativeMagicProvider nativeMagicProvider) {
    // A null view model from the module is turned into an exception here, for both get() and
    // direct static callers.
    return Preconditions.checkNotNullFromProvides(instance.provideNativeFrameViewModel$core_release(getFrameUseCase, nativeLoggerProvider, nativeBlockProvider, nativeMagicProvider));
  }
}
