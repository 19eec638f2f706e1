/*
 * Supplies a NativeNavigator that NativeFrameCoreModule builds from an Android Context. The
 * Context is resolved through its Provider on every get() call, not when the factory is
 * constructed, and the result must pass a non-null check before it is returned.
 */
package io.zenralio.core.di;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import io.zenralio.core.navigator.NativeNavigator;

import javax.inject.Provider;

@ScopeMetadata("io.zenralio.core.di.FeatureScope")
@QualifierMetadata
@DaggerGenerated
public final class NativeFrameCoreModule_ProvideNativeNavigatorFactory implements Factory<NativeNavigator> {
  private final NativeFrameCoreModule module;

  private final Provider<Context> contextProvider;

  public NativeFrameCoreModule_ProvideNativeNavigatorFactory(NativeFrameCoreModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public NativeNavigator get() {
    // The Context is fetched before the module method runs, so a failing Context provider stops
    // creation before the module is reached.
    return provideNativeNavigator(module, contextProvider.get());
  }

  public static NativeFrameCoreModule_ProvideNativeNavigatorFactory create(
      NativeFrameCoreModule module, Provider<Context> contextProvider) {
    return new NativeFrameCoreModule_ProvideNativeNavigatorFactory(module, contextProvider);
  }

  public static NativeNavigator provideNativeNavigator(NativeFrameCoreModule instance,
      Context context) {
    // checkNotNullFromProvides throws instead of returning null if the module method yields null.
    return Preconditions.checkNotNullFromProvides(instance.provideNativeNavigator(context));
  }
}
