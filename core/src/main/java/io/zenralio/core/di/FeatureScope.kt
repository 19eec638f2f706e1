/*
 * Dagger scope for the frame core; scoped bindings exist once per component instance.
 */
package io.zenralio.core.di

import javax.inject.Scope

@Scope
@Retention(AnnotationRetention.RUNTIME)
internal annotation class FeatureScope
