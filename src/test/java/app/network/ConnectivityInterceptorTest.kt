package app.network

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import java.io.IOException
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import server.ApiServer
import server.LocalApiInterceptor

/** The app's calls go out only over Wi-Fi, cellular or a VPN; otherwise they fail before sending. */
@RunWith(RobolectricTestRunner::class)
class ConnectivityInterceptorTest {

    private val context: Context = RuntimeEnvironment.getApplication()
    private val connectivity = context.getSystemService(ConnectivityManager::class.java)!!
    private val server = ApiServer.start()
    private val client = OkHttpClient.Builder()
        .addInterceptor(ConnectivityInterceptor(context))
        .addInterceptor(LocalApiInterceptor)
        .build()

    @After
    fun stop() = server.stop()

    private fun network(vararg transports: Int) {
        val capabilities = ShadowNetworkCapabilities.newInstance()
        transports.forEach { shadowOf(capabilities).addTransportType(it) }
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, capabilities)
    }

    private fun call(): Int = client.newCall(
        Request.Builder().url("https://mobileapp.shop.example/mobile/precheckout/api/v1/popularSearches.json").build()
    ).execute().use { it.code }

    @Test
    fun wiFiAndAVpnReachTheServer() {
        network(NetworkCapabilities.TRANSPORT_WIFI)
        assertEquals(200, call())
        network(NetworkCapabilities.TRANSPORT_VPN)
        assertEquals(200, call())
        assertEquals(2, server.received.size)
    }

    @Test
    fun anotherTransportOrNoNetworkFailsBeforeTheRequestIsSent() {
        network(NetworkCapabilities.TRANSPORT_ETHERNET)
        assertEquals("NoInternetConnection", assertThrows(IOException::class.java) { call() }.message)

        shadowOf(connectivity).setActiveNetworkInfo(null)
        shadowOf(connectivity).clearAllNetworks()
        assertThrows(IOException::class.java) { call() }

        assertEquals(0, server.received.size)
    }
}
