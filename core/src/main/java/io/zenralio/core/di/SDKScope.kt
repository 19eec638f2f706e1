/*
 * Runtime-retained Dagger scope: scoped bindings are shared within one component instance.
 */
package io.zenralio.core.di

import javax.inject.Scope

@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class SDKScope
