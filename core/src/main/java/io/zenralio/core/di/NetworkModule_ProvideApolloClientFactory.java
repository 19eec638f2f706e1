/*
 * Adapts NetworkModule.provideApolloClient to a Factory. Its get pulls the current environment and
 * OkHttp client from their providers, hands them to the module and rejects a null result. The
 * class keeps no cache of its own; the component wraps it in SingleCheck under the recorded
 * Reusable scope, so one client is reused per component.
 */
package io.zenralio.core.di;

import com.apollographql.apollo3.ApolloClient;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

@ScopeMetadata("dagger.Reusable")
@QualifierMetadata
@DaggerGenerated
public final class NetworkModule_ProvideApolloClientFactory implements Factory<ApolloClient> {
  private final NetworkModule module;

  private final Provider<ZenralioEnvironment> environmentProvider;

  private final Provider<OkHttpClient> okHttpClientProvider;

  public NetworkModule_ProvideApolloClientFactory(NetworkModule module,
      Provider<ZenralioEnvironment> environmentProvider,
      Provider<OkHttpClient> okHttpClientProvider) {
    this.module = module;
    this.environmentProvider = environmentProvider;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public ApolloClient get() {
    // Reads the OkHttp provider on every call. The component's SingleCheck-wrapped provider yields
    // the same client each time, so every Apollo client built here sits on that one OkHttp client.
    return provideApolloClient(module, environmentProvider.get(), okHttpClientProvider.get());
  }

  public static NetworkModule_ProvideApolloClientFactory create(NetworkModule module,
      Provider<ZenralioEnvironment> environmentProvider,
      Provider<OkHttpClient> okHttpClientProvider) {
    return new NetworkModule_ProvideApolloClientFactory(module, environmentProvider, okHttpClientProvider);
  }

  public static ApolloClient provideApolloClient(NetworkModule instance,
      ZenralioEnvironment environment, OkHttpClient okHttpClient) {
    // A null from the module ends in a NullPointerException here, so the graph never holds a null
    // Apollo client.
    return Preconditions.checkNotNullFromProvides(instance.provideApolloClient(environment, okHttpClient));
  }
}
