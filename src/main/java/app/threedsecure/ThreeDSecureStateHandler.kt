package app.threedsecure

import app.checkout.address.ActionRunner
import app.file.IllegalBranchException

class ThreeDSecureStateHandler(private val sheet: ThreeDSecureBottomSheet) {
    /**
     * Runs on every collected state. A StateFlow replays its current value to each new collector,
     * so the header is reset on every STARTED cycle; the page loads only while the web view has none.
     */
    fun handleState(state: ThreeDSecureViewState) {
        sheet.getBinding().headerView.setHeaderContent(state.title, onBackClickListener = ActionRunner(sheet, 14))
        val successUrl = state.successRedirectUrl
        val failureUrl = state.failRedirectUrl
        val url = state.url
        val settings = sheet.getBinding().webView.settings
        settings.cacheMode = 2
        settings.cacheMode = -1
        settings.loadsImagesAutomatically = true
        settings.setNeedInitialFocus(false)
        sheet.getBinding().webView.settings.javaScriptEnabled = true
        sheet.getBinding().webView.settings.loadWithOverviewMode = true
        // The client is installed before loadUrl, so the first load's redirects are already
        // watched.
        sheet.getBinding().webView.webViewClient =
            ThreeDSecureWebViewClient(sheet, successUrl, failureUrl)
        if (sheet.getBinding().webView.url == null) {
            sheet.getBinding().webView.loadUrl(url)
        }
    }

    fun handleEvent(event: BasketArgs) {
        if (event !is BasketArgs) throw IllegalBranchException(0)
        // Every event closes the sheet.
        sheet.dismiss()
    }
}
