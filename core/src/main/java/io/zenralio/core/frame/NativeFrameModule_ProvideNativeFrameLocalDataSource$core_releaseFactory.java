/*
 * Supplies a NativeFrameLocalDataSource to Dagger. Each get() asks the NativeFrameModule held
 * since construction for a new value, with no caching in this class, and rejects a null result.
 */
package io.zenralio.core.frame;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import io.zenralio.core.frame.data.source.local.NativeFrameLocalDataSource;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast",
    "deprecation",
    "nullness:initialization.field.uninitialized"
})
public final class NativeFrameModule_ProvideNativeFrameLocalDataSource$core_releaseFactory implements Factory<NativeFrameLocalDataSource> {
  // The module whose provide method runs on every get(); it is set once in the constructor and
  // never replaced.
  private final NativeFrameModule module;

  public NativeFrameModule_ProvideNativeFrameLocalDataSource$core_releaseFactory(
      NativeFrameModule module) {
    this.module = module;
  }

  @Override
  public NativeFrameLocalDataSource get() {
    // Goes through the static helper, so get() and direct static callers share the same null
    // check.
    return provideNativeFrameLocalDataSource$core_release(module);
  }

  public static NativeFrameModule_ProvideNativeFrameLocalDataSource$core_releaseFactory create(
      NativeFrameModule module) {
    return new NativeFrameModule_ProvideNativeFrameLocalDataSource$core_releaseFactory(module);
  }

  public static NativeFrameLocalDataSource provideNativeFrameLocalDataSource$core_release(
      NativeFrameModule instance) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null, so null
    // never reaches the class that needs this dependency.
    return Preconditions.checkNotNullFromProvides(instance.provideNativeFrameLocalDataSource$core_release());
  }
}
