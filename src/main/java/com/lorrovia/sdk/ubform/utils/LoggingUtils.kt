/*
 * Routes SDK log messages to Logcat under an info or an error tag, gated by isDebugEnabled.
 */
package com.lorrovia.sdk.ubform.utils

import android.util.Log

internal object LoggingUtils {
    private const val TAG_INFO = "UBInfo"
    private const val TAG_ERROR = "UBError"
    var isDebugEnabled = false

    fun logErrorInternal(errorMessage: String) = log(true, TAG_ERROR, errorMessage)

    fun logErrorPublic(errorMessage: String) = log(false, TAG_ERROR, errorMessage)

    fun logInfoInternal(infoMessage: String) = log(true, TAG_INFO, infoMessage)

    fun logInfoPublic(infoMessage: String) = log(false, TAG_INFO, infoMessage)

    fun logInfoPublicAlways(infoMessage: String) {
        Log.d(TAG_INFO, infoMessage)
    }

    private fun log(internal: Boolean, tag: String, message: String) {
        // Only public messages are written, and only while isDebugEnabled is true; internal ones
        // are always dropped, and logInfoPublicAlways skips both checks.
        if (!internal && isDebugEnabled) Log.d(tag, message)
    }
}
