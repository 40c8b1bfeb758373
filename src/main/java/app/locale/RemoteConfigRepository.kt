/*
 * Fetches string resources on the IO dispatcher and rewrites each format specifier to positional
 * string form. It then stores the result in a fixed order: the translation database, then the
 * version, culture and country preferences, then the in-memory cache. The getters read those
 * preferences back.
 */
package app.locale

import android.content.Context
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.emptyPreferences
import androidx.datastore.preferences.core.longPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import app.language3.LanguageValueEntity
import app.language3.ResponseCache
import app.language3.languageVersion
import result.ApiFailure
import result.Failure
import result.RetryResult
import result.Success
import locale.LocaleHelper
import country.CountryHelper
import repository.BaseRepository
import com.lcw.multilanguage.data.ApiService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.firstOrNull

class RemoteConfigRepository(
    private val apiService: ApiService,
    private val translationSource: ResponseCache,
    private val resourceCache: LocalizedStrings,
    private val localeHelper: LocaleHelper,
    private val countryHelper: CountryHelper,
    context: Context
) : BaseRepository() {

    private val dataStore = context.languageVersion

    suspend fun loadTranslations() {
        val result = withContext(Dispatchers.IO) {
            safeApiCall { apiService.getStringResources() }
        }
        // Success and RetryResult both give a usable payload. Failure, ApiFailure, or a null value
        // in either returns before anything is written.
        val response = when (result) {
            is Success -> result.value
            is RetryResult -> result.value
            is Failure, is ApiFailure -> return
        } ?: return
        val values = response.languageValues ?: return

        // Normalize the format specifiers of each translation
        val processed = values.mapValues { (_, value) ->
            var index = 0
            // The counter restarts for each value and numbers matches left to right, so "%d of
            // %1$.2f" becomes "%1$s of %2$s", dropping both types and original positions.
            value.replace(Regex("%(\\d+)?\\$?[.\\d]*[sfd]")) { "%${++index}\$s" }
        }

        // Persist to database
        val entities = processed.map { (key, value) ->
            LanguageValueEntity(key = key, value = value)
        }
        // Runs before the version is saved, so if insertAll throws, the stored version keeps its
        // previous value.
        translationSource.insertAll(entities)
        // Save Version
        response.languageTranslationVersion?.let { version ->
            val languageVersion = version.toLong()
            // With the culture and country they are for (the writer's body, as QuickLookStateSync
            // holds it), which ConfigSyncJob compares before it reloads.
            dataStore.edit { preferences ->
                preferences[longPreferencesKey("LanguageVersion")] = languageVersion
                // Requires localeHelper to be a LanguageSettings (and countryHelper below a
                // CountrySettings); otherwise the cast throws inside the edit block.
                preferences[stringPreferencesKey("Culture")] = (localeHelper as LanguageSettings).culture
                preferences[longPreferencesKey("CountryId")] = (countryHelper as CountrySettings).currentCountryId
            }
        }

        // Populate in-memory cache
        resourceCache.cache.putAll(processed)
    }

    /**
     * Returns 0 when the key was never written or the data flow is empty; getCulture and
     * getLanguageVersion fall back to "" and 0 the same way.
     */
    suspend fun getCountryId(): Long =
        (dataStore.data.firstOrNull() ?: emptyPreferences())[longPreferencesKey("CountryId")] ?: 0L

    suspend fun getCulture(): String =
        (dataStore.data.firstOrNull() ?: emptyPreferences())[stringPreferencesKey("Culture")] ?: ""

    suspend fun getLanguageVersion(): Long =
        (dataStore.data.firstOrNull() ?: emptyPreferences())[longPreferencesKey("LanguageVersion")] ?: 0L
}
