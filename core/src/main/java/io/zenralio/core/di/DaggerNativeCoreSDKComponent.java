/*
 * Assembles a NativeCoreSDKComponent through a fluent builder. Callers get one from builder(),
 * pass in the frame core component, Android context and environment, then call build(). A null
 * argument fails at its setter, and a value never set fails in build(), before any component
 * exists.
 */
package io.zenralio.core.di;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Preconditions;

import io.zenralio.core.api.ZenralioManager;

@DaggerGenerated
public final class DaggerNativeCoreSDKComponent {
  private DaggerNativeCoreSDKComponent() {
  }

  /**
   * Each call returns a fresh Builder, so separate calls never share state.
   */
  public static NativeCoreSDKComponent.Builder builder() {
    return new Builder();
  }

  private static final class Builder implements NativeCoreSDKComponent.Builder {
    /**
     * These fields stay null until their setter runs, which is what build() checks for.
     */
    private NativeFrameCoreComponent nativeFrameCoreComponent;

    private Context androidContext;

    private ZenralioEnvironment environment;

    @Override
    public Builder frameCoreComponent(NativeFrameCoreComponent frameCoreComponent) {
      // A null argument throws NullPointerException here rather than later in build().
      this.nativeFrameCoreComponent = Preconditions.checkNotNull(frameCoreComponent);
      return this;
    }

    @Override
    public Builder androidContext(Context context) {
      this.androidContext = Preconditions.checkNotNull(context);
      return this;
    }

    @Override
    public Builder environment(ZenralioEnvironment environment) {
      this.environment = Preconditions.checkNotNull(environment);
      return this;
    }

    @Override
    public NativeCoreSDKComponent build() {
      // Each check throws IllegalStateException naming the unset type, so the order decides which
      // missing value is reported first.
      Preconditions.checkBuilderRequirement(nativeFrameCoreComponent, NativeFrameCoreComponent.class);
      Preconditions.checkBuilderRequirement(androidContext, Context.class);
      Preconditions.checkBuilderRequirement(environment, ZenralioEnvironment.class);
      return new NativeCoreSDKComponentImpl(nativeFrameCoreComponent, androidContext, environment);
    }
  }

  private static final class NativeCoreSDKComponentImpl implements NativeCoreSDKComponent {
    private final NativeCoreSDKComponentImpl nativeCoreSDKComponentImpl = this;

    private final NativeFrameCoreComponent nativeFrameCoreComponent;

    private NativeCoreSDKComponentImpl(NativeFrameCoreComponent nativeFrameCoreComponentParam,
        Context androidContextParam, ZenralioEnvironment environmentParam) {

      // Only the frame core component is stored, and getFrameComponent() returns this same
      // reference.
      this.nativeFrameCoreComponent = nativeFrameCoreComponentParam;
    }

    @Override
    public void inject(ZenralioManager zenralioManager) {
    }

    @Override
    public NativeFrameCoreComponent getFrameComponent() {
      return nativeFrameCoreComponent;
    }
  }
}
