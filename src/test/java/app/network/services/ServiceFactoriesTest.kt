package app.network.services

import android.content.Context
import app.config.AppConfig
import app.customer.dto.LoginEmailRequest
import app.interceptor.InterceptorKey
import app.locale.CountrySettings
import kotlinx.coroutines.runBlocking
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import retrofit2.Retrofit
import server.ApiServer
import server.LocalApiInterceptor
import server.shopRetrofit

/** The services that the graph's module makes, against the API stand-in server. */
@RunWith(RobolectricTestRunner::class)
class ServiceFactoriesTest {

    private val context: Context = RuntimeEnvironment.getApplication()
    private val server = ApiServer.start()

    @After
    fun stop() = server.stop()

    @Test
    fun aServiceGoesToTheSelectedCountrysBaseUrlAndTheCountryServiceLeavesTheDebugInterceptorsOut() = runBlocking {
        val country = CountrySettings(AppConfig(), context)
        country.updateCountry(1, 2, 2, "TR", "TR", "Türkiye", "Türkiye", "90", 3, 4, 5, "dc", "https://tr.shop.example/mobile/", "TRY")
        val debug = Interceptor { it.proceed(it.request().newBuilder().header("X-Debug", "on").build()) }
        val client = OkHttpClient.Builder().addInterceptor(debug).addInterceptor(LocalApiInterceptor).build()
        val retrofit: Retrofit = shopRetrofit().newBuilder().client(client).build()

        val login = ServiceFactories.createAuthService(retrofit, country)
            .loginEmail(LoginEmailRequest(email = "ada@shop.example", password = "Secret-1")).body()!!
        assertEquals("Ada", login.customer?.firstName)
        assertEquals("tr.shop.example", server.received.last().headers["x-forwarded-host"])
        assertEquals("on", server.received.last().headers["x-debug"])

        val countries = ServiceFactories.createCountryService(retrofit, client, mapOf(InterceptorKey.Chucker to debug))
            .getSupportedCountries().body()!!
        assertFalse(countries.countries.isNullOrEmpty())
        assertEquals("api.store.example", server.received.last().headers["x-forwarded-host"])
        assertFalse("x-debug" in server.received.last().headers)
    }
}
