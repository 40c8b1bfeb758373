// Part of the stand-in for the MasterPass Türkiye payment SDK (pseudonymized as com.mirovia), which no
// registry serves; the tree holds only some of its files (MasterPass.kt, view/, cryptology/).
package com.mirovia.turkiye.listener

import com.mirovia.turkiye.models.general.MPResponse
import com.mirovia.turkiye.response.ServiceError
import com.mirovia.turkiye.response.ServiceResponse
import com.mirovia.turkiye.results.ValidateTransaction3DResult

/** Follows a 3-D Secure check: its start, its outcome or its errors. */
interface Transaction3DListener {
    fun onSuccess(mpResponse: MPResponse)

    fun onFailed(serviceError: ServiceError)

    fun onSuccess(result: ValidateTransaction3DResult?)

    fun onServiceResponse(serviceResponse: ServiceResponse?)

    fun onServiceError(error: ServiceError)

    fun onInternalError(error: String?)
}
