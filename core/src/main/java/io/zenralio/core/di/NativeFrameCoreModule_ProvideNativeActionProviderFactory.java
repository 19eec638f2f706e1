/*
 * Exposes NativeFrameCoreModule's action provider method as a Factory whose get calls the module
 * on every call. Any caching comes only from the DoubleCheck wrapper the component places around
 * it, which matches the recorded FeatureScope and gives one instance per component.
 */
package io.zenralio.core.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import io.zenralio.core.api.provider.action.NativeActionProvider;

@ScopeMetadata("io.zenralio.core.di.FeatureScope")
@QualifierMetadata
@DaggerGenerated
public final class NativeFrameCoreModule_ProvideNativeActionProviderFactory implements Factory<NativeActionProvider> {
  private final NativeFrameCoreModule module;

  public NativeFrameCoreModule_ProvideNativeActionProviderFactory(NativeFrameCoreModule module) {
    this.module = module;
  }

  @Override
  public NativeActionProvider get() {
    return provideNativeActionProvider(module);
  }

  public static NativeFrameCoreModule_ProvideNativeActionProviderFactory create(
      NativeFrameCoreModule module) {
    return new NativeFrameCoreModule_ProvideNativeActionProviderFactory(module);
  }

  /**
   * Turns a null return from the module into a NullPointerException, so no null action provider
   * enters the graph.
   */
  public static NativeActionProvider provideNativeActionProvider(NativeFrameCoreModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideNativeActionProvider());
  }
}
