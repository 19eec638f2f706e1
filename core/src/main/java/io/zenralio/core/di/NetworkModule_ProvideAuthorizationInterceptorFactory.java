/*
 * Adapts NetworkModule.provideAuthorizationInterceptor to a Factory whose only dependency is the
 * environment. Its get reads the environment provider on each call and passes the value to the
 * module. Caching comes from the SingleCheck wrapper the component adds under the recorded
 * Reusable scope.
 */
package io.zenralio.core.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import io.zenralio.core.network.AuthorizationInterceptor;

import javax.inject.Provider;

@ScopeMetadata("dagger.Reusable")
@QualifierMetadata
@DaggerGenerated
public final class NetworkModule_ProvideAuthorizationInterceptorFactory implements Factory<AuthorizationInterceptor> {
  private final NetworkModule module;

  private final Provider<ZenralioEnvironment> environmentProvider;

  public NetworkModule_ProvideAuthorizationInterceptorFactory(NetworkModule module,
      Provider<ZenralioEnvironment> environmentProvider) {
    this.module = module;
    this.environmentProvider = environmentProvider;
  }

  @Override
  public AuthorizationInterceptor get() {
    // The component's environment provider is an InstanceFactory, so every call sees the same
    // environment that was given to the builder.
    return provideAuthorizationInterceptor(module, environmentProvider.get());
  }

  public static NetworkModule_ProvideAuthorizationInterceptorFactory create(NetworkModule module,
      Provider<ZenralioEnvironment> environmentProvider) {
    return new NetworkModule_ProvideAuthorizationInterceptorFactory(module, environmentProvider);
  }

  public static AuthorizationInterceptor provideAuthorizationInterceptor(NetworkModule instance,
      ZenralioEnvironment environment) {
    // A null interceptor from the module is turned into a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideAuthorizationInterceptor(environment));
  }
}
