/*
 * Resolves UI strings from downloaded translations first, kept in an in-memory map keyed by
 * resource entry name, and falls back to the bundled resources in the app's chosen locale. The map
 * is filled from the language database in the background at construction, or synchronously by the
 * first getString call that finds it empty; callers may also fill it through cache. The format
 * variants substitute {0}, {1} and later placeholders with the given arguments.
 */
package app.locale

import android.content.Context
import androidx.annotation.StringRes
import languagedb.LanguageValuesDao
import locale.LocaleHelper
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import java.util.concurrent.ConcurrentHashMap

class LocalizedStrings(
    private val context: Context,
    private val dataSource: LanguageValuesDao,
    dispatcher: CoroutineDispatcher,
    private val localeHelper: LocaleHelper
) {
    /**
     * A concurrent map, since the background load and the callers' reads and writes can run on
     * different threads.
     */
    private val stringCache: MutableMap<String, String> = ConcurrentHashMap()

    /** The loaded strings, as the translation download (RemoteConfigRepository) fills them. */
    val cache: MutableMap<String, String>
        get() = stringCache

    init {
        CoroutineScope(dispatcher).launch {
            loadStrings()
        }
    }

    private suspend fun loadStrings() {
        val dbStrings = dataSource.getAll()

        val mapped = dbStrings.map { it.key to it.value }

        // Adds to what is already in the map: a key present in both keeps the database value, and
        // among database rows with the same key the last one wins.
        stringCache.putAll(mapped)
    }

    fun getString(@StringRes resId: Int): String {
        return runCatching {
            // Covers calls made before the background load finishes; with an empty database this
            // reloads on every call.
            if (stringCache.isEmpty()) {
                runBlocking {
                    loadStrings()
                }
            }

            val configuration = context.resources.configuration
            configuration.setLocale((localeHelper as LanguageSettings).getLocale())

            val updatedContext = context.createConfigurationContext(configuration)
            val updatedResources = updatedContext.resources

            // The entry name, such as "login_title" for R.string.login_title, is the key that
            // translations are stored under.
            val resourceName = updatedResources.getResourceEntryName(resId)

            val string = stringCache[resourceName]
            // An empty cached value counts as missing, so the bundled resource is used; any
            // exception anywhere in the block yields "".
            if (string.isNullOrEmpty()) {
                updatedResources.getString(resId)
            } else {
                string
            }
        }.getOrDefault("")
    }

    fun getString(@StringRes resId: Int, vararg formatArgs: String): String {
        // Placeholders are replaced in order, every occurrence at once: "Hi {0}, {1} items" with
        // "Ana" and "3" gives "Hi Ana, 3 items", and an argument containing "{1}" would be
        // rewritten by the next pass.
        var string = getString(resId)
        formatArgs.forEachIndexed { index, arg ->
            val placeholder = "{$index}"
            string = string.replace(placeholder, arg)
        }
        return string
    }

    /** The string [resId] with its {n} placeholders filled from [formatArgs], under the name the mappers call. */
    /** [getString] under the name the forgot-password state reads its texts by. */
    fun getStringResource(@StringRes resId: Int): String = getString(resId)

    fun formatString(@StringRes resId: Int, vararg formatArgs: String): String = getString(resId, *formatArgs)

    /** The same, under the name the saved filters and comments view models call. */
    fun getFormattedString(@StringRes resId: Int, vararg formatArgs: String): String = getString(resId, *formatArgs)

    /**
     * Looks up the raw key with no resource fallback, so an unknown key gives "" and
     * formatTranslation keeps it "".
     */
    fun getTranslation(key: String): String {
        return stringCache[key] ?: ""
    }

    fun formatTranslation(key: String, vararg formatArgs: String): String {
        var translation = getTranslation(key)
        formatArgs.forEachIndexed { index, arg ->
            val placeholder = "{$index}"
            translation = translation.replace(placeholder, arg)
        }
        return translation
    }
}
