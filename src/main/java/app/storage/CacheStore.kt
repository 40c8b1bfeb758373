/*
 * Wraps a Preferences DataStore file named by name and gives callers a blocking update that
 * applies an edit block. A corrupt file is replaced with empty preferences, and no migrations are
 * run.
 */
package app.storage

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.core.handlers.ReplaceFileCorruptionHandler
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.emptyPreferences
import androidx.datastore.preferences.preferencesDataStore
import kotlinx.coroutines.runBlocking
import kotlin.coroutines.EmptyCoroutineContext

internal class CacheStore(context: Context, val name: String) {

    private val threadLocalTransaction = ThreadLocal<MutablePreferences>()

    /**
     * The delegate opens the store on first access, which happens while preferencesStore is set up
     * during construction.
     */
    private val Context.dataStore by preferencesDataStore(
        name,
        corruptionHandler = ReplaceFileCorruptionHandler { emptyPreferences() },
        produceMigrations = { emptyList() },
    )

    private val preferencesStore: DataStore<Preferences> = context.dataStore

    // Blocks the calling thread until the edit has been written.
    fun update(block: (MutablePreferences) -> Unit) {
        // update waits for disk I/O, so it should stay off the main thread. edit commits the
        // changes only if block returns without throwing.
        runBlocking(EmptyCoroutineContext) {
            preferencesStore.edit { preferences -> block(preferences) }
        }
    }
}
