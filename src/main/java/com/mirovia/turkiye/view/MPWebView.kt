/*
 * Hosts a 3D verification page or a digital loan page and reports the outcome to a listener by
 * watching which URL the page reaches. Each loadUrl overload checks its required URL or inputs,
 * stores its listener, increments startedJobs and loads an address built from a configured base
 * URL plus return-URL query parameters. The WebViewClient set up in initialize compares each
 * finished page against the fail and success URLs, reads responseCode, token, mdStatus and
 * mdErrorMsg from its query string, calls the matching listener and decrements startedJobs. A loan
 * returnUrl is matched earlier, in onLoadResource or onPageStarted, and cleared after one onPost
 * call.
 */
package com.mirovia.turkiye.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.util.AttributeSet
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.core.net.toUri
import com.mirovia.turkiye.enums.MPError
import com.mirovia.turkiye.listener.LoanUrlListener
import com.mirovia.turkiye.listener.PageLoadListener
import com.mirovia.turkiye.listener.Transaction3DListener
import com.mirovia.turkiye.models.threeD.Status3D
import com.mirovia.turkiye.mp.Loggable
import com.mirovia.turkiye.response.ServiceError
import com.mirovia.turkiye.response.ServiceResponse
import com.mirovia.turkiye.results.ValidateTransaction3DResult
import com.mirovia.turkiye.utils.AppUtils
import support.errorMessage

class MPWebView : WebView {
    /**
     * Receives 3D results from onPageFinished; set by setCallback or by the two-argument loadUrl.
     */
    private var callback: Transaction3DListener? = null
    /**
     * Receives loan results and onPost; onLoadResource and onPageStarted dereference it with !!
     * whenever returnUrl is non-empty, and the three-argument loadUrl sets both together.
     */
    var loanCallback: LoanUrlListener? = null
    var pageLoadListener: PageLoadListener? = null
    /**
     * Loads still waiting for a result: each successful loadUrl adds one and each matched fail or
     * success page removes one, so after one load and one url3dFail page it is back to 0 and later
     * pages are ignored.
     */
    var startedJobs = 0
    /**
     * Set only by the three-argument loadUrl and emptied on its first match, so onPost fires once
     * per loan load.
     */
    private var returnUrl = ""
    /**
     * These URLs are read from AppUtils when the view is built, so later reassignments in AppUtils
     * do not reach an existing view unless these fields are set too.
     */
    var url3d = AppUtils.url3d
    var url3dSuccess = AppUtils.url3dSuccess
    var url3dFail = AppUtils.url3dFail
    var loanUrl = AppUtils.loanUrl
    var loanFail = AppUtils.loanFail
    var loanSuccess = AppUtils.loanSuccess

    /**
     * Every constructor calls initialize so the client and settings are in place however the view
     * is created.
     */
    constructor(context: Context) : super(context) {
        initialize()
    }

    constructor(
        context: Context,
        attrs: AttributeSet?,
    ) : super(context, attrs) {
        initialize()
    }

    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyle: Int,
    ) : super(context, attrs, defStyle) {
        initialize()
    }

    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyle: Int,
        defStyleRes: Int,
    ) : super(context, attrs, defStyle, defStyleRes) {
        initialize()
    }

    fun setCallback(callback: Transaction3DListener?) {
        this.callback = callback
    }

    fun setPageLoadCallback(pageLoadCallback: PageLoadListener) {
        pageLoadListener = pageLoadCallback
    }

    fun getCallback(): Transaction3DListener? {
        return callback
    }

    /**
     * Loads url3d for a loan listener; with url3d "A?x=1" and url3dSuccess "B" it loads
     * "A?x=1&mobileReturnUrl=B", the return URL appended unencoded.
     */
    fun loadUrl(callback: LoanUrlListener) {
        // On an empty url3d the error is logged and reported and neither the listener nor
        // startedJobs changes.
        if (url3d.isEmpty()) {
            val error = errorMessage(MPError.ThreeDUrlIsEmpty, "")
            Loggable.pushLog(error)
            callback.onInternalError(error)
            return
        }
        loanCallback = callback
        startedJobs += 1
        if (url3dSuccess.isNotEmpty()) {
            loadUrl("$url3d&mobileReturnUrl=$url3dSuccess")
            Loggable.pushLog("Webview Loan Success")
        } else {
            loadUrl(url3d)
        }
    }

    /**
     * A null returnUrl loads url3d unchanged; otherwise it is appended unencoded as
     * mobileReturnUrl.
     */
    fun loadUrl(
        returnUrl: String?,
        callback: Transaction3DListener,
    ) {
        if (url3d.isEmpty()) {
            val error = errorMessage(MPError.ThreeDUrlIsEmpty, "")
            Loggable.pushLog(error)
            callback.onInternalError(error = error)
            return
        }
        this.callback = callback
        startedJobs += 1
        if (url3d.isNotEmpty()) {
            loadUrl(if ((returnUrl != null)) "$url3d&mobileReturnUrl=$returnUrl" else url3d)
            Loggable.pushLog("Webview 3D Success")
        } else {
            loadUrl(url3d)
        }
    }

    /**
     * Checks loanUrl, jToken and returnUrl in that order and reports only the first empty one;
     * both values are Uri-encoded, so a token "a b" is sent as "a%20b".
     */
    fun loadUrl(
        jToken: String,
        returnUrl: String,
        callback: LoanUrlListener,
    ) {
        if (loanUrl.isEmpty()) {
            val error = errorMessage(MPError.DigitalLoanUrlIsEmpty, "")
            Loggable.pushLog(error)
            callback.onInternalError(error)
            return
        }
        if (jToken.isEmpty()) {
            val error = errorMessage(MPError.DigitalLoanIFrameSignatureIsEmpty, "")
            Loggable.pushLog(error)
            callback.onInternalError(error)
            return
        }
        if (returnUrl.isEmpty()) {
            val error = errorMessage(MPError.DigitalLoanReturnUrlIsEmpty, "")
            Loggable.pushLog(error)
            callback.onInternalError(error)
            return
        }
        // Stored before loading so the client can spot the redirect to this address.
        this.returnUrl = returnUrl
        loanCallback = callback
        startedJobs += 1
        val url: String =
            loanUrl + "&jwttoken=" + Uri.encode(jToken) + "&returnUrl=" + Uri.encode(returnUrl)
        // the token is masked so it does not end up in the logs
        Loggable.pushLog("Webview digital loan url = " + url.replace(Uri.encode(jToken), "***"))
        loadUrl(url)
    }

    /**
     * Installs the URL-watching WebViewClient, enables JavaScript, geolocation and automatic
     * window opening, and sets MPWebChromeClient as the chrome client.
     */
    @SuppressLint("SetJavaScriptEnabled")
    private fun initialize() {
        // set webview client / to handle onPageFinished event
        webViewClient =
            object : WebViewClient() {
                override fun onLoadResource(
                    view: WebView,
                    url: String,
                ) {
                    // A resource whose URL contains returnUrl ends the loan flow; clearing
                    // returnUrl stops onPageStarted from firing onPost a second time.
                    if ((returnUrl.isNotEmpty()) && url.contains(returnUrl)) {
                        loanCallback!!.onPost()
                        returnUrl = ""
                    } else {
                        super.onLoadResource(view, url)
                    }
                }

                override fun onPageStarted(
                    view: WebView?,
                    url: String?,
                    favicon: Bitmap?,
                ) {
                    // Here the page URL must start with returnUrl; on a match pageLoadListener is
                    // not told that the page started.
                    if ((returnUrl.isNotEmpty()) && url != null && url.startsWith(returnUrl)) {
                        loanCallback!!.onPost()
                        returnUrl = ""
                    } else {
                        if (pageLoadListener != null) {
                            pageLoadListener!!.onPageStartLoad()
                        }
                        super.onPageStarted(view, url, favicon)
                    }
                }

                override fun shouldOverrideUrlLoading(
                    view: WebView,
                    request: WebResourceRequest,
                ): Boolean {
                    // Returning false lets the WebView follow every navigation itself, so
                    // redirects to the return URLs reach onPageStarted and onPageFinished.
                    return false
                }

                override fun onPageFinished(
                    view: WebView,
                    url: String,
                ) {
                    // The page listener is told about every finished page, even when no job is
                    // running.
                    if (pageLoadListener != null) {
                        pageLoadListener!!.onPageFinishLoad()
                    }

                    // Nothing to handle when no job was started
                    if (startedJobs == 0) {
                        return
                    }

                    // 3D failure return URL reached
                    if ((url3dFail.isNotEmpty()) && url.contains(url3dFail)) {
                        val uri = url.toUri()
                        val responseCode =
                            uri.getQueryParameter("responseCode")
                        val error = ServiceError()
                        // The code is Validation3dError either way; mdStatus and mdErrorMsg are
                        // copied only when responseCode is non-empty.
                        if ((responseCode != null) && responseCode.isNotEmpty()) {
                            error.responseCode = MPError.Validation3dError
                            error.mdStatus = uri.getQueryParameter("mdStatus")
                            error.mdErrorMsg = uri.getQueryParameter("mdErrorMsg")
                        } else {
                            error.responseCode = MPError.Validation3dError
                        }
                        error.responseDesc =
                            errorMessage(
                                errorType = MPError.Validation3dError,
                                errorDesc = if (responseCode == null) "" else responseCode,
                            )
                        // With no 3D listener nothing is reported, but the job is still counted as
                        // done.
                        callback?.onServiceError(error)
                        startedJobs -= 1
                    } else {
                        // 3D success return URL reached
                        if ((url3dSuccess.isNotEmpty()) && url.startsWith(url3dSuccess)) {
                            val uri = url.toUri()
                            val responseCode =
                                uri.getQueryParameter("responseCode")
                            val token =
                                uri.getQueryParameter("token")
                            val message = uri.getQueryParameter("message")
                            // The token is saved to AppUtils.token whenever present, whichever
                            // callback follows.
                            if ((token != null)) {
                                AppUtils.token = token
                            }
                            // equals with ignoreCase is false for a null responseCode, so a
                            // success URL without one goes to onSuccess.
                            if ((responseCode.equals("5001", true)) ||
                                (
                                    responseCode.equals(
                                        "5002",
                                        true,
                                    )
                                ) ||
                                (responseCode.equals("5007", true)) ||
                                (
                                    responseCode.equals(
                                        "5008",
                                        true,
                                    )
                                )
                            ) {
                                // Only token, responseCode and message are filled, as the second
                                // to fourth arguments; the rest are null.
                                val serviceResponse =
                                    ServiceResponse(
                                        null,
                                        token,
                                        responseCode,
                                        message,
                                        null,
                                        null,
                                        null,
                                        null,
                                        null,
                                        null,
                                        null,
                                        null,
                                        null,
                                    )
                                callback?.onServiceResponse(serviceResponse)
                            } else {
                                // The token passed to the result may be null when the URL carries
                                // none.
                                val result = ValidateTransaction3DResult(token)
                                callback?.onSuccess(result)
                            }
                            startedJobs -= 1
                        } else {
                            if ((loanFail.isNotEmpty()) && url.contains(loanFail)) {
                                val uri = url.toUri()
                                val responseCode =
                                    uri.getQueryParameter("responseCode")
                                val error = ServiceError()
                                if ((responseCode != null) && responseCode.isNotEmpty()) {
                                    error.responseCode = MPError.ValidationLoanError
                                    error.mdStatus = uri.getQueryParameter("mdStatus")
                                    error.mdErrorMsg =
                                        uri.getQueryParameter("mdErrorMsg")
                                } else {
                                    error.responseCode = MPError.ValidationLoanError
                                }
                                // responseCode and mdErrorMsg are joined with no separator, so
                                // "12" and "abc" give "12abc", and a missing one counts as empty.
                                error.responseDesc =
                                    errorMessage(
                                        errorType = MPError.ValidationLoanError,
                                        errorDesc = (responseCode ?: "") + (uri.getQueryParameter("mdErrorMsg") ?: ""),
                                    )
                                loanCallback?.onServiceError(error)
                                startedJobs -= 1
                            } else if ((loanSuccess.isNotEmpty()) &&
                                url.contains(
                                    loanSuccess,
                                )
                            ) {
                                val uri = url.toUri()
                                val at =
                                    uri.getQueryParameter("token")
                                if ((at != null)) {
                                    AppUtils.token = at
                                }
                                // Loan success always reports the fixed status "1000" whatever the
                                // query holds, apart from saving the token.
                                val result = Status3D("1000", "Loan Success")
                                loanCallback?.onSuccess(result)
                                startedJobs -= 1
                            } else {
                                // Pages matching no result URL get the default WebViewClient
                                // handling.
                                super.onPageFinished(view, url)
                            }
                        }
                    }
                }
            }

        // set settings
        val settings: WebSettings = settings
        settings.javaScriptEnabled = true
        settings.setGeolocationEnabled(true)
        // allow JavaScript to open windows without user interaction
        settings.javaScriptCanOpenWindowsAutomatically = true
        // set the custom WebChromeClient
        val webChromeClient = MPWebChromeClient()
        setWebChromeClient(webChromeClient)
    }
}
