package masterpassweb

import android.webkit.WebView

/** The MasterPass page's screen state: the web view its page is shown in (PaymentSuspendLambda kind 1). */
class MasterpassWebViewState(val webView: WebView)
