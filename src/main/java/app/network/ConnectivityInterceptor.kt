/*
 * Checks the active network before each OkHttp request: VPN transport lets the call through at
 * once, otherwise the request fails with IOException("NoInternetConnection") unless Wi-Fi or
 * cellular transport is present.
 */
package app.network

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import java.io.IOException
import okhttp3.Interceptor
import okhttp3.Response

class ConnectivityInterceptor(val context: Context) : Interceptor {
    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // With no active network the capabilities come back null, which skips the VPN branch and
        // throws below.
        val networkCapabilities = cm.getNetworkCapabilities (cm.activeNetwork)
        if (networkCapabilities != null && networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_VPN)) {
            return chain.proceed(chain.request())
        }
        val cm2 = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val networkCapabilities2 = cm2.getNetworkCapabilities(cm2.activeNetwork)
        // Example: a network with only Ethernet transport has neither Wi-Fi nor cellular, so it
        // throws.
        if (networkCapabilities2 == null || !networkCapabilities2.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) && !networkCapabilities2.hasTransport(
                NetworkCapabilities.TRANSPORT_CELLULAR)) {
            throw IOException("NoInternetConnection")
        }
        return chain.proceed(chain.request())
    }
}
