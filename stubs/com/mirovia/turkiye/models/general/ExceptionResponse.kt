// Part of the stand-in for the MasterPass Türkiye payment SDK (pseudonymized as com.mirovia), which no
// registry serves: an error response's body.
package com.mirovia.turkiye.models.general

class ExceptionResponse(val message: String? = null)
