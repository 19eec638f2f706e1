/*
 * Supplies a NativeFrameMapper with no dependencies: get() and the static method both call the
 * module's no-argument provide method and check the result for null.
 */
package io.zenralio.core.frame.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import io.zenralio.core.frame.data.mapper.NativeFrameMapper;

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
public final class NativeFrameModule_ProvideNativeFrameMapper$core_releaseFactory implements Factory<NativeFrameMapper> {
  private final NativeFrameModule module;

  public NativeFrameModule_ProvideNativeFrameMapper$core_releaseFactory(NativeFrameModule module) {
    this.module = module;
  }

  @Override
  public NativeFrameMapper get() {
    // Calls the module again on every call and caches nothing, so the core component's frame
    // repository gets whatever the module returns each time.
    return provideNativeFrameMapper$core_release(module);
  }

  public static NativeFrameModule_ProvideNativeFrameMapper$core_releaseFactory create(
      NativeFrameModule module) {
    return new NativeFrameModule_ProvideNativeFrameMapper$core_releaseFactory(module);
  }

  public static NativeFrameMapper provideNativeFrameMapper$core_release(NativeFrameModule instance) {
    // Throws NullPointerException on a null return.
    return Preconditions.checkNotNullFromProvides(instance.provideNativeFrameMapper$core_release());
  }
}
