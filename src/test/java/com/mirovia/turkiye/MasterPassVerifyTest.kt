package com.mirovia.turkiye

import com.mirovia.turkiye.enums.MPError
import com.mirovia.turkiye.listener.VerifyListener
import com.mirovia.turkiye.models.general.MPResponse
import com.mirovia.turkiye.response.ServiceError
import com.mirovia.turkiye.utils.AppUtils
import com.mirovia.turkiye.view.MPText
import com.mirovia.turkiye.view.MPTextType
import core.BasketSessionContext
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The one-time code check of a MasterPass card: what is checked before anything is sent. */
@RunWith(RobolectricTestRunner::class)
class MasterPassVerifyTest {

    private val errors = mutableListOf<MPError?>()
    private val listener = object : VerifyListener {
        override fun onSuccess(mpResponse: MPResponse) {}
        override fun onFailed(serviceError: ServiceError) { errors += serviceError.responseCode }
    }
    private val masterPass = MasterPass(1L, bUrl = "https://mp.test/")

    private fun code(value: String, type: MPTextType = MPTextType.OTP) =
        MPText(RuntimeEnvironment.getApplication()).apply { this.type = type; setComposeText(value) }

    @Test
    fun checksTheFlowTokenThenTheFieldThenTheCodeBeforeSending() {
        AppUtils.clientToken = ""
        masterPass.verify("jwt", code("123456"), listener)
        AppUtils.clientToken = "client"
        masterPass.verify("jwt", code("123456", MPTextType.CARDNUMBER), listener)
        masterPass.verify("jwt", code("12a4"), listener)

        assertEquals(listOf(MPError.TokenIsEmpty, MPError.WrongEditTextType, MPError.WrongOtpFormat), errors)
    }

    @Test
    fun aWellFormedCodeGoesOutWithTheStoredReferenceToken() {
        AppUtils.clientToken = "client"
        AppUtils.referenceToken = "ref-1"

        masterPass.verify("jwt", code("123456"), listener)

        assertEquals("ref-1", BasketSessionContext.VERIFY.auth.token)
        assertEquals("jwt", MasterPass.tokenAuthorization)
    }
}
