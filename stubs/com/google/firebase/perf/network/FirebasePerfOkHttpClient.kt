// Stand-in for Firebase Performance's OkHttp instrumentation, which no registry serves. It measures
// nothing and hands the call on to OkHttp.
package com.google.firebase.perf.network

import okhttp3.Call
import okhttp3.Callback

object FirebasePerfOkHttpClient {

    @JvmStatic
    fun enqueue(call: Call, callback: Callback) {
        call.enqueue(callback)
    }
}
