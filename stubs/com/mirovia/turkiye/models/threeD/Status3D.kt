// Part of the stand-in for the MasterPass Türkiye payment SDK (pseudonymized as com.mirovia), which no
// registry serves; the tree holds only some of its files (MasterPass.kt, view/, cryptology/).
package com.mirovia.turkiye.models.threeD

/** The status a 3-D Secure or loan page ends with. */
data class Status3D(val code: String, val description: String)
