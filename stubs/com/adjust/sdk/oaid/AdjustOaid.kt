// Stand-in for Adjust's OAID plugin, which no registry serves. OAID is an identifier of Chinese
// phone makers' services; this machine has none, so the stand-in only notes that it was asked.
package com.adjust.sdk.oaid

import android.content.Context

object AdjustOaid {

    /** Whether the app asked to read the OAID. */
    var readRequested: Boolean = false
        private set

    @JvmStatic
    fun readOaid(context: Context) {
        readRequested = true
    }
}
