/*
 * Gives Dagger a NativeScaffoldLocalDataSource. Each get() calls the NativeFrameModule captured at
 * construction and fails at once if that call returns null. Nothing is stored here, so any reuse
 * of one instance depends on the module's own method.
 */
package io.zenralio.core.frame;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import io.zenralio.core.frame.data.source.local.NativeScaffoldLocalDataSource;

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
public final class NativeFrameModule_ProvideNativeScaffoldLocalDataSource$core_releaseFactory implements Factory<NativeScaffoldLocalDataSource> {
  // Holds the module for the factory's whole life; get() reads it on every call.
  private final NativeFrameModule module;

  public NativeFrameModule_ProvideNativeScaffoldLocalDataSource$core_releaseFactory(
      NativeFrameModule module) {
    this.module = module;
  }

  @Override
  public NativeScaffoldLocalDataSource get() {
    return provideNativeScaffoldLocalDataSource$core_release(module);
  }

  public static NativeFrameModule_ProvideNativeScaffoldLocalDataSource$core_releaseFactory create(
      NativeFrameModule module) {
    // The static way to build this factory; it passes the module through unchanged.
    return new NativeFrameModule_ProvideNativeScaffoldLocalDataSource$core_releaseFactory(module);
  }

  public static NativeScaffoldLocalDataSource provideNativeScaffoldLocalDataSource$core_release(
      NativeFrameModule instance) {
    // A null from the module's provide method causes a NullPointerException here, not later in a
    // consumer.
    return Preconditions.checkNotNullFromProvides(instance.provideNativeScaffoldLocalDataSource$core_release());
  }
}
