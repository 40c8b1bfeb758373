// Part of the stand-in for the MasterPass Türkiye payment SDK (pseudonymized as com.mirovia), which no
// registry serves; the tree holds only some of its files (MasterPass.kt, view/, cryptology/).
package com.mirovia.turkiye.models.validateflow

/** The body of a request for a new one-time code. */
data class ResendOtpRequest(val merchantId: Long, val token: String)

/** The body of a one-time code check. */
data class VerifyRequest(val securityCode: String, val cToken: String)
