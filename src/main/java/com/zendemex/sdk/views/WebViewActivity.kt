/*
 * Runs a checkout inside a WebView and reports its outcome through the activity result. onCreate
 * reads a Checkout and a base URL from the intent and builds a URL-encoded form body from the
 * Checkout. If the network check passes, it POSTs that body to the URL returned by
 * LocalApiInterceptor.local. The page's script talks back through the object exposed as Android:
 * JSON handed to onDataReceived sets result 235 on an "OK" message and 435 otherwise, while a back
 * press or an HTTP 500 sets 445. The anonymous WebViewClient shows the progress overlay while each
 * page loads.
 */
package com.zendemex.sdk.views

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.os.Bundle
import android.util.Log
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import server.LocalApiInterceptor
import android.webkit.WebViewClient
import android.widget.Toast
import com.belrator.android.R
import com.zendemex.sdk.models.Cardholder
import com.zendemex.sdk.models.Checkout
import com.zendemex.sdk.models.DynamicInstallmentParams
import com.zendemex.sdk.models.InstallmentParams
import com.zendemex.sdk.models.JavaScriptResponse
import com.zendemex.sdk.webhandlers.ClientEventListener
import com.zendemex.sdk.webhandlers.JavascriptDataListener
import com.zendemex.sdk.webhandlers.WalletWebViewClient
import com.zendemex.sdk.webhandlers.WebAppInterface
import com.google.gson.Gson
import java.net.URLEncoder

class WebViewActivity : BaseActivity(), JavascriptDataListener, ClientEventListener {
    /**
     * Stays empty if the intent has no extras, and the empty value is still passed to
     * LocalApiInterceptor.local.
     */
    private var baseUrl: String = ""

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_web_view)

        // The anonymous client assigned at the end of onCreate replaces this one, since a WebView
        // keeps only the last client set.
        findViewById<WebView>(R.id.web_view)!!.webViewClient = WalletWebViewClient(this)

        findViewById<WebView>(R.id.web_view)!!.settings.apply {
            javaScriptEnabled = true
        }
        // Exposes WebAppInterface, built with this activity, to page scripts as the global Android
        // object.
        findViewById<WebView>(R.id.web_view)!!.addJavascriptInterface(WebAppInterface(this), "Android")

        initializeWebView()

        // Callers must put a Checkout under intent_extra_checkout; if it is absent, the non-null
        // cast throws.
        val checkoutRequest = intent.getSerializableExtra("intent_extra_checkout") as Checkout
        val base = intent.extras
        if (base != null) {
            // When extras exist, base_url_extra must be among them or the !! throws.
            base.getString("base_url_extra")!!.let {
                baseUrl = it
                Log.d("BaseURL sdk", "$it")
            }
        }

        val postData = generateRequestBody(checkoutRequest)

        Log.d("Checkout reguest body ", "length ${postData.length}")

        // postUrl sends the bytes as a POST body; when offline, BaseActivity shows a toast and no
        // request is made.
        verifyNetworkAndExecute {
            findViewById<WebView>(R.id.web_view)!!.postUrl(LocalApiInterceptor.local(baseUrl), postData.toByteArray())
        }


        // Shows the progress overlay and hides the keyboard at every page start, and hides the
        // overlay at every page finish.
        findViewById<WebView>(R.id.web_view)!!.webViewClient = object : WebViewClient() {
            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
                Log.v("JAVASCRIPT", "onPageStarted")
                showProgressBar()
                hideKeyboard(findViewById<WebView>(R.id.web_view)!!)
            }

            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                Log.v("JAVASCRIPT", "onPageFinished")
                hideProgressBar()

            }

            override fun onReceivedError(
                view: WebView?,
                errorCode: Int,
                description: String?,
                failingUrl: String?,
            ) {
                super.onReceivedError(view, errorCode, description, failingUrl)
                Log.v("JAVASCRIPT", "onReceivedError")
            }

            override fun onReceivedHttpError(
                view: WebView?,
                request: WebResourceRequest?,
                errorResponse: WebResourceResponse?,
            ) {
                super.onReceivedHttpError(view, request, errorResponse)
                // Only status 500 ends the checkout, through this activity's onBackPressed, so the
                // result is 445; a 404, for example, is only logged.
                if (errorResponse!!.statusCode == 500) {
                    Log.v("JAVASCRIPT", "onReceivedHttpError ${errorResponse.statusCode}")
                    onBackPressed()
                } else {
                    Log.v("JAVASCRIPT", "onReceivedHttpError ${errorResponse.statusCode}")
                }
            }

        }
    }

    /**
     * Form-encodes with UTF-8, so "a b&c" becomes "a+b%26c" and no value can break the &-separated
     * body.
     */
    private fun encode(input: String): String {
        return URLEncoder.encode(input, "UTF-8")
    }

    /**
     * Builds the body in a fixed order: ten fields that are always present, then optional fields
     * only when their source is non-null. A null signature still yields "&signature=" with an
     * empty value. Every appended fragment starts with "&", and the body itself begins with
     * "version=", so it never has a leading separator.
     */
    private fun generateRequestBody(checkoutRequest: Checkout): String {
        var requestBody = "version=${encode(checkoutRequest.version)}" +
                "&store_id=${encode(checkoutRequest.storeId.toString())}" +
                "&order_number=${encode(checkoutRequest.orderId)}" +
                "&language=${encode(checkoutRequest.language.lang)}" +
                "&currency=${encode(checkoutRequest.currency.code)}" +
                "&amount=${encode(checkoutRequest.amount.toString())}" +
                "&cart=${encode(checkoutRequest.cart)}" +
                "&signature=${checkoutRequest.signature?.let { encode(it) } ?: ""}" +
                "&is_sdk=${encode(checkoutRequest.isSdk.toString())}" +
                "&require_complete=${encode(checkoutRequest.requireComplete.toString())}"

        // toLong sends bestBefore as a whole number with no decimal part.
        checkoutRequest.bestBefore?.toLong()?.let { bestBefore ->
            requestBody += "&best_before=${encode(bestBefore.toString())}"
        }
        checkoutRequest.discountAmount?.toDouble()?.let { discountAmount ->
            requestBody += "&discount_amount=${encode(discountAmount.toString())}"
        }

        var installmentParams = checkoutRequest.installmentParams
        if (installmentParams != null) {
            installmentParams.numberOfInstallments?.let { installmentsDefault ->
                val numberOfInstallments =
                    InstallmentParams.createInstallmentsStringFrom(installmentsDefault)
                requestBody += "&number_of_installments=${encode(numberOfInstallments)}"
            }

            installmentParams.paymentAll?.let { allSchemes ->
                val paymentAll = InstallmentParams.createInstallmentsStringFrom(allSchemes)
                requestBody += "&payment_all=${encode(paymentAll)}"
            }

            // Runs whenever installmentParams is set; getDynamicParameters returns an empty string
            // when there is no dynamic part, which leaves the body unchanged.
            installmentParams.let { params ->
                requestBody += getDynamicParameters(params)
            }
        }

        checkoutRequest.cardholder?.let { cardholder ->
            requestBody += getCardholderParameters(cardholder)
        }

        checkoutRequest.installmentsMap?.let { installmentsMap ->
            requestBody += "&installments_map=${encode(installmentsMap.getBackendApiParams())}"
        }

        // The .plus joins both fragments before the +=, so use_card_profiles always comes with
        // user_card_profiles_id, which is empty when the id is null.
        checkoutRequest.useCardProfiles?.let { useCardProfiles ->
            requestBody += "&use_card_profiles=${encode(useCardProfiles.toString())}"
                .plus("&user_card_profiles_id=${checkoutRequest.userCardProfilesId?.let { encode(it) } ?: ""}")
        }

        return requestBody
    }

    /**
     * Returns "" when paymentAllDynamic is null. Otherwise it emits payment_all_dynamic=true,
     * followed by one field per non-null card scheme in the order amex, dina, diners, visa,
     * master, maestro, discover, jcb. With only Visa set, the result is
     * "&payment_all_dynamic=true&payment_visa=" plus the encoded installments string.
     */
    private fun getDynamicParameters(params: InstallmentParams): String {

        params.paymentAllDynamic?.let { paymentDynamic ->
            var requestBody = "&payment_all_dynamic=${encode("true")}"

            paymentDynamic.paymentAmex?.let { dynamicInstallments ->
                val paymentAmexDynamic: String =
                    DynamicInstallmentParams.createInstallmentsStringFrom(dynamicInstallments)
                requestBody += "&payment_amex=${encode(paymentAmexDynamic)}"
            }

            paymentDynamic.paymentDina?.let { dynamicInstallments ->
                val paymentDinaDynamic: String =
                    DynamicInstallmentParams.createInstallmentsStringFrom(dynamicInstallments)
                requestBody += "&payment_dina=${encode(paymentDinaDynamic)}"
            }

            paymentDynamic.paymentDiners?.let { dynamicInstallments ->
                val paymentDinersDynamic: String =
                    DynamicInstallmentParams.createInstallmentsStringFrom(dynamicInstallments)
                requestBody += "&payment_diners=${encode(paymentDinersDynamic)}"
            }

            paymentDynamic.paymentVisa?.let { dynamicInstallments ->
                val paymentVisaDynamic: String =
                    DynamicInstallmentParams.createInstallmentsStringFrom(dynamicInstallments)
                requestBody += "&payment_visa=${encode(paymentVisaDynamic)}"
            }

            paymentDynamic.paymentMaster?.let { dynamicInstallments ->
                val paymentMasterDynamic: String =
                    DynamicInstallmentParams.createInstallmentsStringFrom(dynamicInstallments)
                requestBody += "&payment_master=${encode(paymentMasterDynamic)}"
            }

            paymentDynamic.paymentMaestro?.let { dynamicInstallments ->
                val paymentMaestroDynamic: String =
                    DynamicInstallmentParams.createInstallmentsStringFrom(dynamicInstallments)
                requestBody += "&payment_maestro=${encode(paymentMaestroDynamic)}"
            }

            paymentDynamic.paymentDiscover?.let { dynamicInstallments ->
                val paymentDiscoverDynamic: String =
                    DynamicInstallmentParams.createInstallmentsStringFrom(dynamicInstallments)
                requestBody += "&payment_discover=${encode(paymentDiscoverDynamic)}"
            }

            paymentDynamic.paymentJcb?.let { dynamicInstallments ->
                val paymentJcbDynamic: String =
                    DynamicInstallmentParams.createInstallmentsStringFrom(dynamicInstallments)
                requestBody += "&payment_jcb=${encode(paymentJcbDynamic)}"
            }
            // This return leaves getDynamicParameters itself, not just the let block, so the
            // empty-string fallback below is skipped.
            return requestBody
        }
        return ""
    }

    /**
     * Appends one encoded field per non-null cardholder value, in a fixed order; a cardholder
     * whose values are all null contributes an empty string.
     */
    private fun getCardholderParameters(cardholder: Cardholder): String {
        var requestBody = ""

        cardholder.cardholderAddress?.let {
            requestBody += "&cardholder_address=${encode(it)}"
        }

        cardholder.cardholderCity?.let {
            requestBody += "&cardholder_city=${encode(it)}"
        }

        cardholder.cardholderCountry?.let {
            requestBody += "&cardholder_country=${encode(it)}"
        }

        cardholder.cardholderCountryCode?.let {
            requestBody += "&cardholder_country_code=${encode(it)}"
        }

        cardholder.cardholderEmail?.let {
            requestBody += "&cardholder_email=${encode(it)}"
        }

        cardholder.cardholderName?.let {
            requestBody += "&cardholder_name=${encode(it)}"
        }

        cardholder.cardholderSurname?.let {
            requestBody += "&cardholder_surname=${encode(it)}"
        }

        cardholder.cardholderPhone?.let {
            requestBody += "&cardholder_phone=${encode(it)}"
        }

        cardholder.cardholderZipCode?.let {
            requestBody += "&cardholder_zip_code=${encode(it)}"
        }

        return requestBody
    }

    /**
     * Hides the action bar and turns on DOM storage and the database API before the page loads. It
     * runs after the JavaScript interface is attached and before postUrl.
     */
    private fun initializeWebView() {
        supportActionBar?.hide()

        findViewById<WebView>(R.id.web_view)!!.apply {
            settings.apply {
                domStorageEnabled = true
            }
        }

        findViewById<WebView>(R.id.web_view)!!.apply {
            settings.setDatabaseEnabled(true)
        }

        // This setting is static, so it applies to every WebView in the app process, not only this
        // one.
        WebView.setWebContentsDebuggingEnabled(false)
    }

    /**
     * Parses the page's JSON and matches mobile_response_msg exactly against "OK", so "ok" counts
     * as failure and gives 435. It calls BaseActivity.onBackPressed directly and skips this
     * class's override, so 445 does not overwrite the 235 or 435 result before the activity
     * finishes.
     */
    override fun onDataReceived(data: String) {
        Log.v("JAVASCRIPT DATA", data)
        val gson = Gson()
        val dataResponse = gson.fromJson(data, JavaScriptResponse.DataResponse::class.java)
        if (dataResponse.mobile_response_msg == "OK") {
            setResult(235)
            Log.v("JAVASCRIPT DATA", "RESULT_CODE_CHECKOUT_SUCCESS")
        } else {
            setResult(435)
            Log.v("JAVASCRIPT DATA", "RESULT_CODE_CHECKOUT_FAILURE")
        }
        super.onBackPressed()

    }

    /**
     * Any back press, including the HTTP 500 path, marks the checkout aborted with 445; setResult
     * must come before super finishes the activity.
     */
    override fun onBackPressed() {
        setResult(445)
        Log.d("JAVASCRIPT DATA", "RESULT_CODE_CHECKOUT_ABORTED")
        super.onBackPressed()
    }

    /**
     * Left empty, because the anonymous WebViewClient set in onCreate drives the progress overlay
     * instead.
     */
    override fun onPageStarted() {
    }

    override fun onPageFinished() {
    }


    private fun showErrorToast() {
        val toast = Toast.makeText(
            this,
            "Payment number cannot be null for ZendeMex version 1.2",
            Toast.LENGTH_LONG
        )
        toast.show()
    }
}
