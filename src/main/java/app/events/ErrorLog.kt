package app.events

import android.util.Log

fun logError(tag: String, message: String) {
    Log.e(tag, message)
}
