/*
 * Exposes the module's provideNativeEventLoggerProvider method, which yields a
 * NativeLoggerProvider, as a Factory that calls the module on every get. Under the recorded
 * FeatureScope the component wraps it in DoubleCheck, so one logger provider serves the whole
 * component.
 */
package io.zenralio.core.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import io.zenralio.core.api.provider.logger.NativeLoggerProvider;

@ScopeMetadata("io.zenralio.core.di.FeatureScope")
@QualifierMetadata
@DaggerGenerated
public final class NativeFrameCoreModule_ProvideNativeEventLoggerProviderFactory implements Factory<NativeLoggerProvider> {
  private final NativeFrameCoreModule module;

  public NativeFrameCoreModule_ProvideNativeEventLoggerProviderFactory(
      NativeFrameCoreModule module) {
    this.module = module;
  }

  @Override
  public NativeLoggerProvider get() {
    return provideNativeEventLoggerProvider(module);
  }

  public static NativeFrameCoreModule_ProvideNativeEventLoggerProviderFactory create(
      NativeFrameCoreModule module) {
    return new NativeFrameCoreModule_ProvideNativeEventLoggerProviderFactory(module);
  }

  /**
   * The module is asked afresh on every call, and a null answer becomes a NullPointerException
   * instead of a null logger provider.
   */
  public static NativeLoggerProvider provideNativeEventLoggerProvider(
      NativeFrameCoreModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideNativeEventLoggerProvider());
  }
}
