package settings

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences

/**
 * Stand-in for a settings store under the shrinker's name: the preferences DataStore it reads.
 */
class SettingsStore(val dataStore: DataStore<Preferences>)
