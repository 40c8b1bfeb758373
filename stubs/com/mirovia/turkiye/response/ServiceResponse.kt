// Part of the stand-in for the MasterPass Türkiye payment SDK (pseudonymized as com.mirovia), which no
// registry serves; the tree holds only some of its files (MasterPass.kt, view/, cryptology/).
package com.mirovia.turkiye.response

/** The outcome that a 3-D Secure page reports back. */
data class ServiceResponse(
    val referenceNo: String?,
    val token: String?,
    val responseCode: String?,
    val message: String?,
    val url3d: String?,
    val url3dSuccess: String?,
    val url3dFail: String?,
    val urlIFrame: String?,
    val urlIFrameSuccess: String?,
    val urlIFrameFail: String?,
    val terminalGroupId: String?,
    val maskedNumber: String?,
    val cardUniqueNumber: String?,
)
