package app.locale

import android.content.Context
import app.config.AppConfig
import app.language3.LanguageValueEntity
import kotlinx.coroutines.Dispatchers
import languagedb.LanguageValuesDao
import locale.LocaleHelper
import org.robolectric.RuntimeEnvironment

/**
 * The app's strings as a test reads them: the saved translations [values] (none unless a test gives
 * some) over the app's resources, in the language of [languages] (the default settings unless a
 * test chooses one).
 */
fun testStrings(
    values: Map<String, String> = emptyMap(),
    context: Context = RuntimeEnvironment.getApplication(),
    languages: LocaleHelper = LanguageSettings(context, CountrySettings(AppConfig(), context)),
) = LocalizedStrings(
    context,
    object : LanguageValuesDao {
        override suspend fun getAll() = values.map { (key, value) -> LanguageValueEntity(key = key, value = value) }
        override suspend fun insertAll(values: List<LanguageValueEntity>) = Unit
    },
    Dispatchers.Unconfined,
    languages,
)
