/*
 * Builds a Koin module holding one instance's local storage: a Room database and a private
 * SharedPreferences file, both named from instanceName. Every binding uses the named(instanceName)
 * qualifier, so modules for different instances can be loaded together without clashing.
 */
package io.zenralio.core.di

import android.content.Context
import android.content.SharedPreferences
import androidx.room.Room
import io.zenralio.core.cache.LocalCacheProvider
import io.zenralio.core.frame.data.source.local.FrameDao
import io.zenralio.core.frame.data.source.local.FrameProductionDao
import io.zenralio.core.frame.data.source.local.LocalizationDao
import io.zenralio.core.frame.data.source.local.LocalizationProductionDao
import io.zenralio.core.frame.data.source.local.ZenralioDatabase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.asExecutor
import org.koin.core.module.Module
import org.koin.core.qualifier.named
import org.koin.dsl.module

fun cacheModule(instanceName: String): Module {
    val dbName = "ZENRALIO_DATABASE_$instanceName"
    val cacheName = "ZENRALIO_CACHE_$instanceName"

    return module {
        single<ZenralioDatabase>(named(instanceName)) {
            // Destructive fallback means a schema change with no migration wipes the stored data;
            // queries and transactions both run on the IO dispatcher's executor.
            Room.databaseBuilder(get<Context>(), ZenralioDatabase::class.java, dbName)
                .fallbackToDestructiveMigration()
                .setQueryExecutor(Dispatchers.IO.asExecutor())
                .setTransactionExecutor(Dispatchers.IO.asExecutor())
                .build()
        }

        // DAOs are factories, but each one comes from the same singleton database for this
        // instance.
        factory<FrameDao>(named(instanceName)) { get<ZenralioDatabase>(named(instanceName)).frameDao() }
        factory<FrameProductionDao>(named(instanceName)) { get<ZenralioDatabase>(named(instanceName)).frameProductionDao() }
        factory<LocalizationDao>(named(instanceName)) { get<ZenralioDatabase>(named(instanceName)).localizationDao() }
        factory<LocalizationProductionDao>(named(instanceName)) { get<ZenralioDatabase>(named(instanceName)).localizationProductionDao() }

        single<SharedPreferences>(named(instanceName)) { get<Context>().getSharedPreferences(cacheName, Context.MODE_PRIVATE) }

        // The provider reads preferences bound under the same qualifier; for instance "a", that is
        // the file ZENRALIO_CACHE_a.
        single<LocalCacheProvider>(named(instanceName)) {
            LocalCacheProvider(
                get<SharedPreferences>(named(instanceName)),
            )
        }
    }
}
