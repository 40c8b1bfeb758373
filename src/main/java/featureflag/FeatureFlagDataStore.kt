package featureflag

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.preferencesDataStore

/** The feature flags kept on the device, one preferences file for the app. */
val Context.featureFlagDataStore: DataStore<Preferences> by preferencesDataStore(name = "feature-flags")
