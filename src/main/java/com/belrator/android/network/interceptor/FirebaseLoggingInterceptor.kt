/*
 * Passes every request through unchanged. When the response's d is anything but 200 (a 201 and a
 * 404 alike), logs an all_errors Firebase Analytics event carrying k_2.X of request.b.g and
 * response.c_4, and echoes it to logcat.
 */
package com.belrator.android.network.interceptor

import android.content.Context
import android.util.Log

import androidx.core.os.bundleOf

import com.google.firebase.analytics.FirebaseAnalytics

import oo.c0_2
import oo.f0_2
import oo.x_2

import sn.k_2

class FirebaseLoggingInterceptor(private val context: Context) : x_2 {

    override fun intercept(chain: x_2.a_2): f0_2 {
        val request: c0_2 = chain.request()
        val response = chain.a(request)

        val path = k_2.X(request.b.g)

        if (response.d != 200) {
            val bundle = bundleOf(
                "error_message_event_action" to path,
                "error_message_event_label" to response.c_4
            )
            FirebaseAnalytics.getInstance(context).logEvent("all_errors", bundle)
            Log.d("FIREBASE_LOG", "all_errors\t$bundle")
        }

        return response
    }

}
