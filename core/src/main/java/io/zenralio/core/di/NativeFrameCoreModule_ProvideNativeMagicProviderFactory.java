/*
 * Supplies a NativeMagicProvider by asking NativeFrameCoreModule for one on every get() call and
 * rejecting a null result. The object built by create() or the constructor holds only the module,
 * and the static provideNativeMagicProvider does the same work without a factory instance.
 */
package io.zenralio.core.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import io.zenralio.core.api.provider.magic.NativeMagicProvider;

/**
 * The FeatureScope name is recorded only as metadata. get() itself keeps no instance between
 * calls.
 */
@ScopeMetadata("io.zenralio.core.di.FeatureScope")
@QualifierMetadata
@DaggerGenerated
public final class NativeFrameCoreModule_ProvideNativeMagicProviderFactory implements Factory<NativeMagicProvider> {
  private final NativeFrameCoreModule module;

  public NativeFrameCoreModule_ProvideNativeMagicProviderFactory(NativeFrameCoreModule module) {
    this.module = module;
  }

  @Override
  public NativeMagicProvider get() {
    return provideNativeMagicProvider(module);
  }

  public static NativeFrameCoreModule_ProvideNativeMagicProviderFactory create(
      NativeFrameCoreModule module) {
    return new NativeFrameCoreModule_ProvideNativeMagicProviderFactory(module);
  }

  public static NativeMagicProvider provideNativeMagicProvider(NativeFrameCoreModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideNativeMagicProvider());
  }
}
