/*
 * Provides a NativeFrameMapper straight from NativeFrameModule, with no other dependency. get
 * forwards to the module through the static method, and checkNotNullFromProvides turns a null
 * mapper into a NullPointerException. The mapper then feeds the frame remote data source factory.
 */
package io.zenralio.core.frame;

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
    "KotlinInternalInJava"
})
public final class NativeFrameModule_ProvideNativeFrameMapper$core_releaseFactory implements Factory<NativeFrameMapper> {
  private final NativeFrameModule module;

  public NativeFrameModule_ProvideNativeFrameMapper$core_releaseFactory(NativeFrameModule module) {
    this.module = module;
  }

  @Override
  public NativeFrameMapper get() {
    // Each call asks the module again; any single shared mapper depends on the module or on an
    // outer Provider.
    return provideNativeFrameMapper$core_release(module);
  }

  public static NativeFrameModule_ProvideNativeFrameMapper$core_releaseFactory create(
      NativeFrameModule module) {
    return new NativeFrameModule_ProvideNativeFrameMapper$core_releaseFactory(module);
  }

  public static NativeFrameMapper provideNativeFrameMapper$core_release(NativeFrameModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideNativeFrameMapper$core_release());
  }
}
