/*
 * Holds a context and a user agent, and gives access to the video cache through one shared
 * companion CryptoHelper. Each client also has a lazy value built on first access by a
 * DeleteAccountProvider given this client and 20.
 */
package app.network2

import android.content.Context
import app.deleteaccount.DeleteAccountProvider
import app.util4.CryptoHelper
import androidx.media3.datasource.cache.SimpleCache as ServiceClient

class ApiClient(val context: Context, val userAgent: String) {

    companion object {

        @Volatile
        var cachedService: ServiceClient? = null

        val cryptoHelper: CryptoHelper = CryptoHelper()

        /** The stories' video cache, made once for the app. */
        @JvmStatic
        fun getCache(context: Context): ServiceClient = cryptoHelper.getVideoCache(context)

    }

    val lazyService = lazy(DeleteAccountProvider(this, 20))
}
