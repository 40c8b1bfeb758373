// Part of the stand-in for the MasterPass Türkiye payment SDK (pseudonymized as com.mirovia), which no
// registry serves: the body of a failed HTTP answer.
package com.mirovia.turkiye.models.general

class ExceptionResponse(var message: String? = null)
