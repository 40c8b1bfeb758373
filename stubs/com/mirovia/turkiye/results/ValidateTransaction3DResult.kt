// Part of the stand-in for the MasterPass Türkiye payment SDK (pseudonymized as com.mirovia), which no
// registry serves; the tree holds only some of its files (MasterPass.kt, view/, cryptology/).
package com.mirovia.turkiye.results

/** A passed 3-D Secure check: the token it gave. */
data class ValidateTransaction3DResult(val token: String?)
