/*
 * Supplies the NativeScaffoldMapper that NativeFrameModule creates, with no dependency other than
 * the module itself. Every get() calls the module again. The non-null check in the static method
 * stops a null mapper from being handed on, for example to the scaffold repository factory, which
 * takes the mapper through a Provider.
 */
package io.zenralio.core.frame;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import io.zenralio.core.frame.data.mapper.NativeScaffoldMapper;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class NativeFrameModule_ProvideNativeScaffoldMapper$core_releaseFactory implements Factory<NativeScaffoldMapper> {
  private final NativeFrameModule module;

  public NativeFrameModule_ProvideNativeScaffoldMapper$core_releaseFactory(NativeFrameModule module) {
    this.module = module;
  }

  @Override
  public NativeScaffoldMapper get() {
    return provideNativeScaffoldMapper$core_release(module);
  }

  public static NativeFrameModule_ProvideNativeScaffoldMapper$core_releaseFactory create(
      NativeFrameModule module) {
    return new NativeFrameModule_ProvideNativeScaffoldMapper$core_releaseFactory(module);
  }

  public static NativeScaffoldMapper provideNativeScaffoldMapper$core_release(
      NativeFrameModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideNativeScaffoldMapper$core_release());
  }
}
