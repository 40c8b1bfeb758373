// Stand-in for Microsoft Clarity (session-replay analytics), which no registry serves. It records
// nothing: it keeps the configuration it was started with.
package com.microsoft.clarity

import android.content.Context

object Clarity {

    /** The configuration of the last [initialize]; null while Clarity is not started. */
    var config: ClarityConfig? = null
        private set

    @JvmStatic
    fun initialize(context: Context, config: ClarityConfig): Boolean {
        this.config = config
        return true
    }
}
