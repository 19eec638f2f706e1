/*
 * Adapts NetworkModule.provideNetworkRequestExecutor to a Factory with no dependencies and no
 * recorded scope, so nothing caches its result. The component skips the factory object and calls
 * the static method directly, invoking the module once for each remote data source it builds.
 */
package io.zenralio.core.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import io.zenralio.core.network.NetworkRequestExecutor;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class NetworkModule_ProvideNetworkRequestExecutorFactory implements Factory<NetworkRequestExecutor> {
  private final NetworkModule module;

  public NetworkModule_ProvideNetworkRequestExecutorFactory(NetworkModule module) {
    this.module = module;
  }

  @Override
  public NetworkRequestExecutor get() {
    return provideNetworkRequestExecutor(module);
  }

  public static NetworkModule_ProvideNetworkRequestExecutorFactory create(NetworkModule module) {
    return new NetworkModule_ProvideNetworkRequestExecutorFactory(module);
  }

  public static NetworkRequestExecutor provideNetworkRequestExecutor(NetworkModule instance) {
    // A null executor from the module causes a NullPointerException here instead of being passed
    // into a data source.
    return Preconditions.checkNotNullFromProvides(instance.provideNetworkRequestExecutor());
  }
}
