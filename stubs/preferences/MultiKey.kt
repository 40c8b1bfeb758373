// The shrinker's names for DataStore's preference key and mutable preferences, as
// app.callbacks.DispatchLambda kind 16 edits a store's date-keyed sets.
package preferences

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences

typealias MultiKey = Preferences.Key<Any>

typealias MultiMapSource = MutablePreferences
