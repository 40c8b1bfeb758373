// Part of the stand-in for the MasterPass Türkiye payment SDK (pseudonymized as com.mirovia), which no
// registry serves; the tree holds only some of its files (MasterPass.kt, view/, cryptology/).
package com.mirovia.turkiye.services

import android.content.Context
import com.mirovia.turkiye.listener.MpNfcListener

/** Reading a card over NFC: this machine has no NFC, so no card is ever read. */
object NfcServices {

    /** The listener of the reading in progress; null when none is. */
    var listener: MpNfcListener? = null
        private set

    @JvmStatic
    fun nfcMasterpass(context: Context, listener: MpNfcListener) {
        this.listener = listener
    }

    @JvmStatic
    fun nfcStop() {
        listener = null
    }
}
