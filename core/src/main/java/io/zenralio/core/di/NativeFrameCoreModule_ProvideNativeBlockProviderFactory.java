/*
 * Exposes NativeFrameCoreModule's block provider method as a Factory whose get calls the module
 * each time. The component wraps it in DoubleCheck, in line with the recorded FeatureScope, so the
 * view model and getNativeBlockProvider share one instance.
 */
package io.zenralio.core.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import io.zenralio.core.api.provider.block.NativeBlockProvider;

@ScopeMetadata("io.zenralio.core.di.FeatureScope")
@QualifierMetadata
@DaggerGenerated
public final class NativeFrameCoreModule_ProvideNativeBlockProviderFactory implements Factory<NativeBlockProvider> {
  private final NativeFrameCoreModule module;

  public NativeFrameCoreModule_ProvideNativeBlockProviderFactory(NativeFrameCoreModule module) {
    this.module = module;
  }

  @Override
  public NativeBlockProvider get() {
    return provideNativeBlockProvider(module);
  }

  public static NativeFrameCoreModule_ProvideNativeBlockProviderFactory create(
      NativeFrameCoreModule module) {
    return new NativeFrameCoreModule_ProvideNativeBlockProviderFactory(module);
  }

  /**
   * A null result from the module fails here with a NullPointerException rather than reaching a
   * view model.
   */
  public static NativeBlockProvider provideNativeBlockProvider(NativeFrameCoreModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideNativeBlockProvider());
  }
}
