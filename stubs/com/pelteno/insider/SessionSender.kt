// Stand-in for the Insider SDK's session sender (not served): it posts a session's payload to the
// SDK's session endpoint, which runs reach on this machine's API stand-in server (the app's
// LocalApiInterceptor), and tells its callback how the server answered. It sends on the calling
// thread: the session payload job and worker call it off the main thread.
package com.pelteno.insider

import android.content.Context
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import server.LocalApiInterceptor

/** How the server took a session's payload. */
interface SessionCallback {
    fun onSuccess()

    fun onEmpty()

    fun onFailure()

    /** The server could not take it now (5xx): it may be sent again later. */
    fun onRetry()
}

class SessionSender(private val context: Context) {

    fun send(payload: JSONObject, callback: SessionCallback?) {
        val request = Request.Builder()
            .url(SESSION_STOP_URL)
            .post(payload.toString().toRequestBody("application/json; charset=utf-8".toMediaType()))
            .header("X-Package-Name", context.packageName)
            .build()
        val status = runCatching { client.newCall(request).execute().use { it.code } }
            .onFailure { Insider.Instance.putException(it) }
            .getOrNull()
        when {
            status == null -> callback?.onFailure()
            status in 200..299 -> callback?.onSuccess()
            status >= 500 -> callback?.onRetry()
            else -> callback?.onFailure()
        }
    }

    companion object {
        const val SESSION_STOP_URL = "https://mobile.pelteno.com/api/v3/session/stop"

        private val client = OkHttpClient.Builder().addInterceptor(LocalApiInterceptor).build()
    }
}
