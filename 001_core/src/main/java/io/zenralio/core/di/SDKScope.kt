/*
 * Declares a custom javax.inject scope annotation kept at runtime.
 */
package io.zenralio.core.di

import javax.inject.Scope

@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class SDKScope
