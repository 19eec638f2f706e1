/*
 * Supplies NativeTriggerMapper objects by handing each get() to NativeFrameModule's provider
 * method and rejecting a null result. It needs no other dependency, and the empty ScopeMetadata
 * records no scope, so each get() calls the module method again.
 */
package io.zenralio.core.frame;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import io.zenralio.core.frame.data.mapper.NativeTriggerMapper;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class NativeFrameModule_ProvideNativeTriggerMapper$core_releaseFactory implements Factory<NativeTriggerMapper> {
  private final NativeFrameModule module;

  public NativeFrameModule_ProvideNativeTriggerMapper$core_releaseFactory(
      NativeFrameModule module) {
    this.module = module;
  }

  @Override
  public NativeTriggerMapper get() {
    return provideNativeTriggerMapper$core_release(module);
  }

  public static NativeFrameModule_ProvideNativeTriggerMapper$core_releaseFactory create(
      NativeFrameModule module) {
    return new NativeFrameModule_ProvideNativeTriggerMapper$core_releaseFactory(module);
  }

  public static NativeTriggerMapper provideNativeTriggerMapper$core_release(
      NativeFrameModule instance) {
    // This static form lets callers get the mapper straight from a module instance without
    // building the factory, and a null return throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideNativeTriggerMapper$core_release());
  }
}
