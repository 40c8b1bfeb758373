/*
 * Property delegate that creates one preferences DataStore on the first read and returns that same
 * instance on every later read. Creation applies the configured corruption handler, migrations and
 * scope, and stores the data in a file named after name.
 */
package app.preferences

import android.content.Context
import androidx.annotation.GuardedBy
import androidx.datastore.core.DataMigration
import androidx.datastore.core.DataStore
import androidx.datastore.core.handlers.ReplaceFileCorruptionHandler
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.preferencesDataStoreFile
import kotlinx.coroutines.CoroutineScope
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

/**
 * Produces the migrations to run for the application context.
 */
typealias ContextConsumer = (Context) -> List<DataMigration<Preferences>>

internal class DataStoreDelegate internal constructor(
    val name: String,
    private val corruptionHandler: ReplaceFileCorruptionHandler<Preferences>?,
    private val produceMigrations: ContextConsumer,
    private val scope: CoroutineScope,
) : ReadOnlyProperty<Context, DataStore<Preferences>> {
    private val lock = Any()

    @GuardedBy("lock")
    @Volatile
    private var INSTANCE: DataStore<Preferences>? = null

    /**
     * Gets the instance of the DataStore.
     *
     * @param thisRef must be an instance of [Context]
     * @param property not used
     */
    @Suppress("WeakerAccess")
    override fun getValue(
        thisRef: Context,
        property: KProperty<*>,
    ): DataStore<Preferences> {
        // Double-checked: the unlocked volatile read serves the common case. INSTANCE is checked
        // again under the lock because another thread may have created it while this one waited.
        return INSTANCE ?: synchronized(lock) {
            // The long-lived store and its migrations get the application context, never thisRef
            // itself, so no shorter-lived context is kept.
            val applicationContext = thisRef.applicationContext
            INSTANCE
                ?: PreferenceDataStoreFactory.create(
                    corruptionHandler = corruptionHandler,
                    migrations = produceMigrations(applicationContext),
                    scope = scope,
                ) {
                    // The factory resolves this file lazily, from the application context and
                    // name.
                    applicationContext.preferencesDataStoreFile(name)
                }
                    .also { INSTANCE = it }
        }
    }
}
