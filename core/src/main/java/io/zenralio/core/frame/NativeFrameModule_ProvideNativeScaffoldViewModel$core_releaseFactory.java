/*
 * Builds a NativeScaffoldViewModel from a GetFrameUseCase and a NativeNavigator through
 * NativeFrameModule. The factory stores only the module and two Providers. Each get() resolves the
 * use case, then the navigator, calls the module and rejects a null result. create() and the
 * constructor are interchangeable ways to build the factory.
 */
package io.zenralio.core.frame;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import io.zenralio.core.frame.domain.useCase.GetFrameUseCase;
import io.zenralio.core.frame.presenter.NativeScaffoldViewModel;
import io.zenralio.core.navigator.NativeNavigator;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class NativeFrameModule_ProvideNativeScaffoldViewModel$core_releaseFactory implements Factory<NativeScaffoldViewModel> {
  private final NativeFrameModule module;

  private final Provider<GetFrameUseCase> getFrameUseCaseProvider;

  private final Provider<NativeNavigator> nativeNavigatorProvider;

  public NativeFrameModule_ProvideNativeScaffoldViewModel$core_releaseFactory(
      NativeFrameModule module, Provider<GetFrameUseCase> getFrameUseCaseProvider,
      Provider<NativeNavigator> nativeNavigatorProvider) {
    this.module = module;
    this.getFrameUseCaseProvider = getFrameUseCaseProvider;
    this.nativeNavigatorProvider = nativeNavigatorProvider;
  }

  @Override
  public NativeScaffoldViewModel get() {
    // Both Providers are called on every request, so two view models share dependency instances
    // only if the Providers themselves return the same object.
    return provideNativeScaffoldViewModel$core_release(module, getFrameUseCaseProvider.get(), nativeNavigatorProvider.get());
  }

  public static NativeFrameModule_ProvideNativeScaffoldViewModel$core_releaseFactory create(
      NativeFrameModule module, Provider<GetFrameUseCase> getFrameUseCaseProvider,
      Provider<NativeNavigator> nativeNavigatorProvider) {
    return new NativeFrameModule_ProvideNativeScaffoldViewModel$core_releaseFactory(module, getFrameUseCaseProvider, nativeNavigatorProvider);
  }

  public static NativeScaffoldViewModel provideNativeScaffoldViewModel$core_release(
      NativeFrameModule instance, GetFrameUseCase getFrameUseCase,
      NativeNavigator nativeNavigator) {
    // Applies the same null rule as get(), for callers that already hold the use case and
    // navigator.
    return Preconditions.checkNotNullFromProvides(instance.provideNativeScaffoldViewModel$core_release(getFrameUseCase, nativeNavigator));
  }
}
