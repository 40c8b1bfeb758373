package app.network2

import android.content.Context
import app.deleteaccount.DeleteAccountProvider
import app.util4.CryptoHelper
import app.service.ServiceClient

class ApiClient(val context: Context, val userAgent: String) {

    companion object {

        /**
         * Volatile so a service cached by one thread is seen by threads reading cachedService
         * later.
         */
        @Volatile
        var cachedService: ServiceClient? = null

        val cryptoHelper: CryptoHelper = CryptoHelper()

    }

    val lazyService = lazy(DeleteAccountProvider(this, 20))
}
