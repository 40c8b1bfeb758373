package network.headers

import android.content.Context
import app.config.AppConfig
import app.country.state.CountryUiState
import app.locale.CountrySettings
import app.locale.LanguageSettings
import app.login.model.Customer
import app.session4.CustomerSessionStore
import app.session4.FavoriteOptionStore
import app.session4.SessionPreferences
import app.signing.RequestSigner
import kotlinx.serialization.json.Json
import media.snapshot.SnapshotUtils
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import server.ApiServer
import server.LocalApiInterceptor

/** The headers that every request of the app carries, from the session and settings stores. */
@RunWith(RobolectricTestRunner::class)
class HeaderInterceptorTest {

    private val context: Context = RuntimeEnvironment.getApplication()
    private val json = Json { ignoreUnknownKeys = true }
    private val server = ApiServer.start()
    private val session = SessionPreferences(context, json)
    private val country = CountrySettings(AppConfig(), context)
    private val language = LanguageSettings(context, country)

    @After
    fun stop() = server.stop()

    private fun send(url: String): Map<String, String> {
        val interceptor = HeaderInterceptor(
            session, "device-1", "Android 15 (35)", SnapshotUtils(0), "sensor-1", country, language,
            RequestSigner("device-1", CountryUiState(AppConfig(), country)), TokenStore(context),
        )
        val client = OkHttpClient.Builder().addInterceptor(interceptor).addInterceptor(LocalApiInterceptor).build()
        client.newCall(Request.Builder().url(url).build()).execute().close()
        return server.received.last().headers
    }

    @Test
    fun aGuestSendsOnlyTheGuestSessionAndTheSelectedCountryAndLanguage() {
        session.guestSessionToken = "guest-7"
        country.updateCountry(1, 2, 2, "TR", "TR", "Türkiye", "Türkiye", "90", 3, 4, 5, "dc", "https://mobileapp.shop.example/mobile/", "TRY")
        language.updateLanguage(6, "tr-TR", "tr", "Turkish", "Türkçe", "", "", "", "", false)

        val headers = send("https://mobileapp.shop.example/mobile/precheckout/api/v1/popularSearches.json")

        assertEquals("guest-7", headers["guestsessionid"])
        assertFalse("sessiontoken" in headers)
        assertFalse("customerid" in headers)
        assertFalse("x-acf-sensor-data" in headers)
        assertEquals("tr-TR", headers["culture"])
        assertEquals("2", headers["countryid"])
        assertEquals("1", headers["regionid"])
        assertEquals("6", headers["languageid"])
        assertEquals("5", headers["warehousegroupid"])
        // No stored customer: the employee flags carry the text "null", and no test cluster goes out.
        assertEquals("null", headers["islcwemployee"])
        assertFalse("testcluster" in headers)
        assertFalse("ispersonalized" in headers)
    }

    @Test
    fun aLoggedInCustomerSendsTheSessionCustomerSensorDataAndTestCluster() {
        val store = CustomerSessionStore(session, FavoriteOptionStore(context, json), context, json)
        store.setSessionToken("token-9")
        store.setSensorDataRequired(true)
        store.saveCustomer(Customer(customerId = 1001, isLcwEmployee = true, testCluster = "B"))

        val headers = send("https://mobileapp.shop.example/mobile/precheckout/api/v1/trend-searches?isPersonalized=1")

        assertEquals("token-9", headers["sessiontoken"])
        assertEquals("1001", headers["customerid"])
        assertEquals("sensor-1", headers["x-acf-sensor-data"])
        assertEquals("true", headers["islcwemployee"])
        assertEquals("B", headers["testcluster"])
        assertEquals("true", headers["ispersonalized"])
    }
}
