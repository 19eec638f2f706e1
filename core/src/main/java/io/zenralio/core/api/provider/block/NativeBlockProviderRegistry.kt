/*
 * Hands out one NativeBlockProvider per instance name, created on first lookup.
 */
package io.zenralio.core.api.provider.block

import io.zenralio.core.api.provider.ProviderRegistry

object NativeBlockProviderRegistry : ProviderRegistry<NativeBlockProvider>(::NativeBlockProvider)
