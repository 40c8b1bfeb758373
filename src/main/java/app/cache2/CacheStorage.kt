package app.cache2

import android.content.Context
import kotlinx.serialization.json.Json

/** The stories SDK's local store: its data and metadata as texts in the model's preferences. */
internal class CacheStorage(private val modelId: String, context: Context) {
    private val preferences = context.getSharedPreferences("stryly-cache-$modelId", Context.MODE_PRIVATE)

    val json = lazy { Json { ignoreUnknownKeys = true } }

    /** Writes [value] under [key] at once; false when the write failed. */
    fun write(key: String, value: String): Boolean = preferences.edit().putString(key, value).commit()

    companion object {
        fun dataKey(id: String): String = "data_$id"

        fun metaDataKey(id: String): String = "metadata_$id"
    }
}
