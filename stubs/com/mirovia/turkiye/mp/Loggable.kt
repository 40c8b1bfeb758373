// Part of the stand-in for the MasterPass Türkiye payment SDK (pseudonymized as com.mirovia), which no
// registry serves; the tree holds only some of its files (MasterPass.kt, view/, cryptology/).
package com.mirovia.turkiye.mp

import android.util.Log

/** The SDK's log: it keeps what was pushed and writes it to the Android log. */
object Loggable {

    val logs = mutableListOf<String>()

    @JvmStatic
    fun pushLog(message: String) {
        synchronized(logs) { logs += message }
        Log.d("MasterPass", message)
    }
}
