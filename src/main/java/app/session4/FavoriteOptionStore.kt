/*
 * Stores favorite option ids as a JSON list in its own preferences file, which
 * CustomerSessionStore also uses for tree ids, tag patterns and cluster data.
 */
package app.session4

import android.content.Context
import android.content.SharedPreferences
import app.prefs.saveString
import kotlinx.serialization.json.Json
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer

class FavoriteOptionStore(
    internal val appContext: Context,
    val json: Json,
) {
    private val prefs = lazy {
        appContext.getSharedPreferences("SharedPreff", Context.MODE_PRIVATE)
    }

    fun getSharedPreferences(): SharedPreferences = prefs.value

    fun saveFavoriteOptions(value: List<Long>) {
        runCatching {
            getSharedPreferences().saveString(
                "favorite_option_list",
                json.encodeToString(
                    ListSerializer(Long.serializer()),
                    value,
                ),
            )
        }
    }

    fun getFavoriteOptions(): List<Long> {
        return runCatching {
            // A missing entry becomes an empty string that fails to decode, so an absent entry and
            // corrupt data both give an empty list. saveFavoriteOptions likewise drops encoding
            // errors.
            json.decodeFromString(
                ListSerializer(Long.serializer()),
                getSharedPreferences().getString("favorite_option_list", null) ?: "",
            )
        }.getOrNull() ?: listOf()
    }
}
