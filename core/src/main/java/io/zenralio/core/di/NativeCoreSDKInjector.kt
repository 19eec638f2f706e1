/*
 * Keeps one Koin application per instance name, built from a ZenralioEdition and later looked up
 * by that same name. init must run before get for a given name, and repeated init calls with that
 * name keep the first application. Every registry access is synchronized on this object, and
 * destroy closes and forgets an instance.
 */
package io.zenralio.core.di

import android.content.Context
import io.zenralio.core.api.ZenralioEdition
import io.zenralio.core.frame.di.nativeFrameModule
import org.koin.android.ext.koin.androidContext
import org.koin.core.KoinApplication
import org.koin.core.qualifier.named
import org.koin.dsl.koinApplication
import org.koin.dsl.module

object NativeCoreSDKInjector {

    private val injectorRegistry = mutableMapOf<String, KoinApplication>()

    fun get(name: String): KoinApplication {
        // Only the map read is locked, and a name that is not registered throws
        // NullPointerException instead of returning null.
        return synchronized(this) { injectorRegistry[name] }
            ?: throw NullPointerException("Please make sure the '$name' init function has been called before get")
    }

    fun init(name: String, context: Context, edition: ZenralioEdition) {
        synchronized(this) {
            if (!injectorRegistry.containsKey(name)) {
                // Maps the public edition onto the internal environment and adds the instance name
                // to it.
                val environment: ZenralioEnvironment = when (edition) {
                    is ZenralioEdition.Cloud -> {
                        ZenralioEnvironment.Cloud(
                            instanceName = name,
                            endpoint = edition.endpoint,
                            apiKey = edition.apiKey,
                            developmentMode = edition.developmentMode
                        )
                    }

                    is ZenralioEdition.Community -> {
                        ZenralioEnvironment.Community(
                            instanceName = name,
                            framesData = edition.framesData,
                        )
                    }
                }

                val application = koinApplication {
                    androidContext(context)
                    modules(
                        module {
                            // The environment is qualified by the name, which is also the argument
                            // that the network, cache and frame modules are built with.
                            single(qualifier = named(name)) { environment }
                        },
                        networkModule(name),
                        cacheModule(name),
                        nativeFrameModule(name)
                    )
                }

                injectorRegistry[name] = application
            }
        }
    }

    fun destroy(name: String) {
        synchronized(this) {
            // The application is closed before its entry is removed, and a name that is not
            // registered is a no-op.
            injectorRegistry[name]?.close()
            injectorRegistry.remove(name)
        }
    }
}
