package util

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper

/** The activity behind this context, through any wrappers around it; null when none is. */
fun Context.findActivity(): Activity? {
    var current: Context? = this
    while (current is ContextWrapper) {
        if (current is Activity) return current
        current = current.baseContext
    }
    return null
}
