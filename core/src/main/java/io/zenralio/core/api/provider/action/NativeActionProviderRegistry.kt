/*
 * Hands out one NativeActionProvider per instance name, created on first lookup.
 */
package io.zenralio.core.api.provider.action

import io.zenralio.core.api.provider.ProviderRegistry

object NativeActionProviderRegistry : ProviderRegistry<NativeActionProvider>(::NativeActionProvider)
