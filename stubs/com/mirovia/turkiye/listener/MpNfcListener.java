// Part of the stand-in for the MasterPass Türkiye payment SDK (pseudonymized as com.mirovia), which no
// registry serves; the tree holds only some of its files (MasterPass.kt, view/, cryptology/).
package com.mirovia.turkiye.listener;

/** Would get a card read over NFC; there is no NFC on this machine. */
public interface MpNfcListener {
}
