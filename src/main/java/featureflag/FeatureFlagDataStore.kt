package featureflag

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import analytics.events.dataStore

/**
 * The feature flags kept on the device: the one store of the feature-flags file (FeatureFlags.kt),
 * which FeatureFlagReader reads; a second delegate for the same file would fail at its first use.
 */
val Context.featureFlagDataStore: DataStore<Preferences> get() = dataStore
