// Part of the stand-in for the MasterPass Türkiye payment SDK (pseudonymized as com.mirovia), which no
// registry serves; the tree holds only some of its files (MasterPass.kt, view/, cryptology/).
package com.mirovia.turkiye.mp

/** The plain values of an [MPCard]. */
data class OpenCard(
    val cardNo: String,
    val cvv: String?,
    val cardHolder: String?,
    val date: String,
)
