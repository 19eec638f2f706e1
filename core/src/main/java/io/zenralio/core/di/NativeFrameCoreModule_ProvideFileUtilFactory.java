/*
 * Supplies FileUtil objects to Dagger: each get() takes a Context from the injected provider and
 * passes it to the module's provideFileUtil, failing if that returns null. The FeatureScope scope
 * metadata means any caching is left to the component that wraps this factory.
 */
package io.zenralio.core.di;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import io.zenralio.core.network.FileUtil;

import javax.inject.Provider;

@ScopeMetadata("io.zenralio.core.di.FeatureScope")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class NativeFrameCoreModule_ProvideFileUtilFactory implements Factory<FileUtil> {
  private final NativeFrameCoreModule module;

  private final Provider<Context> contextProvider;

  public NativeFrameCoreModule_ProvideFileUtilFactory(NativeFrameCoreModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public FileUtil get() {
    // The Context is fetched again on every get(), and this factory keeps no earlier result.
    return provideFileUtil(module, contextProvider.get());
  }

  public static NativeFrameCoreModule_ProvideFileUtilFactory create(NativeFrameCoreModule module,
      Provider<Context> contextProvider) {
    return new NativeFrameCoreModule_ProvideFileUtilFactory(module, contextProvider);
  }

  public static FileUtil provideFileUtil(NativeFrameCoreModule instance, Context context) {
    // checkNotNullFromProvides throws NullPointerException if the module method returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideFileUtil(context));
  }
}
