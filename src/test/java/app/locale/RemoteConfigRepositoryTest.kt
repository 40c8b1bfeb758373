package app.locale

import androidx.room.Room
import app.config.AppConfig
import app.language3.ResponseCache
import app.translation.JsonValuesResponse
import com.lcw.multilanguage.data.ApiService
import com.lcw.multilanguage.data.db.LanguageValuesDatabase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import retrofit2.Response
import java.lang.reflect.Proxy

/**
 * The translations that the start's config sync downloads (RemoteConfigRepository.loadTranslations):
 * a failed download keeps what was stored; a served one is stored with its format specifiers made
 * positional, its version saved with its culture and country, and the screens' strings read it at
 * once.
 */
@RunWith(RobolectricTestRunner::class)
class RemoteConfigRepositoryTest {

    private val context = RuntimeEnvironment.getApplication()
    private val database = Room.inMemoryDatabaseBuilder(context, LanguageValuesDatabase::class.java).build()
    private val countries = CountrySettings(AppConfig(), context)
    private val languages = LanguageSettings(context, countries)
    private val strings = LocalizedStrings(context, database.languageValuesDao(), Dispatchers.Unconfined, languages)

    /** The repository over a translation service that answers [answer]. */
    private fun repository(answer: Response<JsonValuesResponse>) = RemoteConfigRepository(
        Proxy.newProxyInstance(javaClass.classLoader, arrayOf(ApiService::class.java)) { _, _, _ -> answer } as ApiService,
        database.languageValuesDao() as ResponseCache,
        strings,
        languages,
        countries,
        context,
    )

    @Test
    fun aFailedDownloadKeepsWhatWasStoredAndAServedOneIsStoredWithPositionalSpecifiers() = runBlocking {
        val failed = repository(Response.error(500, "".toResponseBody()))
        val version = failed.getLanguageVersion()
        failed.loadTranslations()
        assertEquals("", strings.getTranslation("payIn"))
        assertEquals(version, failed.getLanguageVersion())

        countries.updateCountry(8, 8, 8, "EG", "EG", "", "", "", 0, 0, 0, "", "", "")
        languages.updateLanguage(3, "ar-EG", "ar", "", "", "", "", "", "", true)
        val served = repository(Response.success(JsonValuesResponse(mapOf("payIn" to "Pay %.2f in %d days", "hello" to "Hi %s", "plain" to "100%"), 7)))
        served.loadTranslations()
        assertEquals("Pay %1\$s in %2\$s days", strings.getTranslation("payIn"))
        assertEquals("Hi %1\$s", strings.getTranslation("hello"))
        assertEquals("100%", strings.getTranslation("plain"))
        assertEquals(7L, served.getLanguageVersion())
        // With the culture and country they are for, which the start's sync compares before it reloads.
        assertEquals("ar-EG", served.getCulture())
        assertEquals(8L, served.getCountryId())
        assertEquals(setOf("payIn", "hello", "plain"), database.languageValuesDao().getAll().map { it.key }.toSet())
    }
}
