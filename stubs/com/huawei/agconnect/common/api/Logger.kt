// Stand-in for the logger of Huawei's AppGallery Connect, which no registry serves: it writes to
// the Android log.
package com.huawei.agconnect.common.api

import android.util.Log

object Logger {
    @JvmStatic
    fun v(tag: String, message: String) {
        Log.v(tag, message)
    }

    @JvmStatic
    fun d(tag: String, message: String) {
        Log.d(tag, message)
    }

    @JvmStatic
    fun i(tag: String, message: String) {
        Log.i(tag, message)
    }

    @JvmStatic
    fun w(tag: String, message: String) {
        Log.w(tag, message)
    }

    @JvmStatic
    fun e(tag: String, message: String) {
        Log.e(tag, message)
    }

    @JvmStatic
    fun e(tag: String, message: String, error: Throwable) {
        Log.e(tag, message, error)
    }
}
