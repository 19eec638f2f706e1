/*
 * Asks the module for a FrameDatabase given a Context. get() reads the context provider and calls
 * the module on every call, so whether the database object is reused depends on the module alone.
 * The static method serves callers that already hold a Context, such as the core component.
 */
package io.zenralio.core.frame.di;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import io.zenralio.core.frame.data.source.local.FrameDatabase;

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
public final class NativeFrameModule_ProvideNativeFrameLocalDataSource$core_releaseFactory implements Factory<FrameDatabase> {
  private final NativeFrameModule module;

  // Read only inside get(); the core component bypasses it and passes its bound context to the
  // static method.
  private final Provider<Context> applicationContextProvider;

  public NativeFrameModule_ProvideNativeFrameLocalDataSource$core_releaseFactory(
      NativeFrameModule module, Provider<Context> applicationContextProvider) {
    this.module = module;
    this.applicationContextProvider = applicationContextProvider;
  }

  @Override
  public FrameDatabase get() {
    // Nothing is cached here, so each call goes back to the module.
    return provideNativeFrameLocalDataSource$core_release(module, applicationContextProvider.get());
  }

  public static NativeFrameModule_ProvideNativeFrameLocalDataSource$core_releaseFactory create(
      NativeFrameModule module, Provider<Context> applicationContextProvider) {
    return new NativeFrameModule_ProvideNativeFrameLocalDataSource$core_releaseFactory(module, applicationContextProvider);
  }

  public static FrameDatabase provideNativeFrameLocalDataSource$core_release(
      NativeFrameModule instance, Context applicationContext) {
    // Throws NullPointerException if the module returns null instead of passing the null on.
    return Preconditions.checkNotNullFromProvides(instance.provideNativeFrameLocalDataSource$core_release(applicationContext));
  }
}
