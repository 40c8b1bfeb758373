package app.io

import android.content.Context
import android.webkit.CookieManager
import java.io.Closeable
import java.io.IOException

object Closeables {
    /** Closes [closeable] if there is one, ignoring a failure to close. */
    fun closeQuietly(closeable: Closeable?) {
        try {
            closeable?.close()
        } catch (ignored: IOException) {
        }
    }

    /**
     * Ends the Facebook web session of the app's web views, as signing out does: every cookie of
     * the facebook.com domains expires.
     */
    fun clearSession(context: Context) {
        val cookieManager = CookieManager.getInstance()
        for (domain in arrayOf("facebook.com", ".facebook.com", "https://facebook.com", "https://.facebook.com")) {
            val cookies = cookieManager.getCookie(domain) ?: continue
            for (cookie in cookies.split(";")) {
                val name = cookie.split("=").first().trim()
                if (name.isNotEmpty()) {
                    cookieManager.setCookie(domain, "$name=;expires=Sat, 1 Jan 2000 00:00:01 UTC;")
                }
            }
        }
        cookieManager.removeExpiredCookie()
    }
}
