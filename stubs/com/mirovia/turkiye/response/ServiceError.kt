// Part of the stand-in for the MasterPass Türkiye payment SDK (pseudonymized as com.mirovia), which no
// registry serves; the tree holds only some of its files (MasterPass.kt, view/, cryptology/).
package com.mirovia.turkiye.response

import com.mirovia.turkiye.enums.MPError
import com.mirovia.turkiye.models.general.ExceptionResponse

/** An error of a MasterPass call; 3-D Secure and loan pages add their md status and message. */
class ServiceError @JvmOverloads constructor(
    var responseCode: MPError? = null,
    var responseDesc: String? = null,
    var exceptionResponse: ExceptionResponse? = null,
) {
    var mdStatus: String? = null
    var mdErrorMsg: String? = null

    val message: String? get() = responseDesc
}
