package com.mirovia.turkiye

import android.webkit.WebView
import com.mirovia.turkiye.listener.Transaction3DListener
import com.mirovia.turkiye.models.general.MPResponse
import com.mirovia.turkiye.response.ServiceError
import com.mirovia.turkiye.response.ServiceResponse
import com.mirovia.turkiye.results.ValidateTransaction3DResult
import com.mirovia.turkiye.utils.AppUtils
import com.mirovia.turkiye.view.MPWebView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** A card payment's 3-D Secure check: the bank's page, and what its return address reports. */
@RunWith(RobolectricTestRunner::class)
class ThreeDSecureValidationTest {

    private val events = mutableListOf<String>()
    private val listener = object : Transaction3DListener {
        override fun onSuccess(mpResponse: MPResponse) { events += "success" }
        override fun onFailed(serviceError: ServiceError) { events += "failed" }
        override fun onSuccess(result: ValidateTransaction3DResult?) { events += "validated ${result?.token}" }
        override fun onServiceResponse(serviceResponse: ServiceResponse?) {
            events += "response ${serviceResponse?.responseCode} ${serviceResponse?.token}"
        }
        override fun onServiceError(error: ServiceError) {
            events += "error ${error.responseCode} ${error.mdStatus} ${error.responseDesc}"
        }
        override fun onInternalError(error: String?) { events += "internal $error" }
    }

    @Before
    fun pages() {
        AppUtils.url3d = "https://bank.test/3d?order=7"
        AppUtils.url3dSuccess = "https://shop.test/3d-ok"
        AppUtils.url3dFail = "https://shop.test/3d-fail"
    }

    private fun startCheck(): MPWebView {
        val webView = MPWebView(RuntimeEnvironment.getApplication())
        MasterPass(1L, bUrl = "https://mp.test/").start3DValidation("token", webView, "app://return", listener)
        return webView
    }

    private fun MPWebView.finish(url: String) = shadowOf(this as WebView).webViewClient.onPageFinished(this, url)

    @Test
    fun theBankPageOpensAndItsSuccessAddressReportsTheToken() {
        val webView = startCheck()
        assertEquals("https://bank.test/3d?order=7&mobileReturnUrl=app://return", shadowOf(webView as WebView).lastLoadedUrl)

        webView.finish("https://shop.test/3d-ok?responseCode=0000&token=t-42")

        assertEquals(listOf("validated t-42"), events)
        assertEquals(0, webView.startedJobs)
    }

    @Test
    fun theBankPageCarryingTheSuccessAddressReportsNothing() {
        val webView = MPWebView(RuntimeEnvironment.getApplication())
        MasterPass(1L, bUrl = "https://mp.test/").start3DValidation("token", webView, AppUtils.url3dSuccess, listener)

        webView.finish(shadowOf(webView as WebView).lastLoadedUrl)

        assertEquals(emptyList<String>(), events)
        assertEquals(1, webView.startedJobs)
    }

    @Test
    fun returnCodesThatAskForMoreAreHandedOnAsAServiceResponse() {
        for (code in listOf("5001", "5008", "5100")) startCheck().finish("https://shop.test/3d-ok?responseCode=$code&token=t")

        assertEquals(listOf("response 5001 t", "response 5008 t", "validated t"), events)
    }

    @Test
    fun theFailureAddressReportsTheBanksStatus() {
        val webView = startCheck()

        webView.finish("https://shop.test/3d-fail?responseCode=0101&mdStatus=0&mdErrorMsg=declined")
        webView.finish("https://shop.test/3d-fail?responseCode=0101")

        // The job was finished by the first report; a later page reports nothing.
        assertEquals(listOf("error Validation3dError 0 0101"), events)
    }

    @Test
    fun noBankPageMeansNoCheck() {
        AppUtils.url3d = ""
        val webView = startCheck()

        assertEquals(listOf("internal 3D Url is empty"), events)
        assertNull(shadowOf(webView as WebView).lastLoadedUrl)
        assertEquals(0, webView.startedJobs)
    }
}
