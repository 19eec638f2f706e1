/*
 * Keeps one NativeLoggerProvider per instance name, built on first request.
 */
package io.zenralio.core.api.provider.logger

import io.zenralio.core.api.provider.ProviderRegistry

object NativeLoggerProviderRegistry : ProviderRegistry<NativeLoggerProvider>(::NativeLoggerProvider)
