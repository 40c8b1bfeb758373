package analytics.events

import android.content.Context
import androidx.datastore.preferences.core.emptyPreferences
import androidx.datastore.preferences.core.stringPreferencesKey
import kotlinx.coroutines.flow.firstOrNull

class FeatureFlagReader(context: Context) {
    private val dataStore = context.dataStore

    /**
     * A missing flag, an empty store, or any value other than "true" (case ignored) reads as
     * false.
     */
    suspend fun isFlagEnabled(flagName: String): Boolean =
        (dataStore.data.firstOrNull() ?: emptyPreferences())[stringPreferencesKey(flagName)]?.toBoolean() ?: false

    /** The same flag, as the help and profile loaders read it. */
    suspend fun isToggleEnabled(flagName: String): Boolean = isFlagEnabled(flagName)

    /** The same flag, as the address selection blocks read it. */
    suspend fun isEnabled(flagName: String): Boolean = isFlagEnabled(flagName)

    /** The same flag, as the wish list result screen reads it. */
    suspend fun get(flagName: String): Boolean = isFlagEnabled(flagName)

    /** The same flag, as the feature-state refreshes (FeatureStateContinuation) read it. */
    suspend fun getFlag(flagName: String): Boolean = isFlagEnabled(flagName)
}
