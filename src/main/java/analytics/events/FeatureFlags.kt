/*
 * Declares the Preferences DataStore named "feature-flags" that FeatureFlagReader reads flag
 * values from.
 */
package analytics.events

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.preferencesDataStore

val Context.dataStore: DataStore<Preferences> by preferencesDataStore("feature-flags")
