// Stand-in for the MasterPass payment SDK's client as the app's MasterPass screens drive it (the card form, the secure
// text fields and the 3-D Secure page: app/masterpass/otp/PaymentSuspendLambda.kt kinds 0-2). MasterPass can't be reached
// from this machine: the client reads its secure fields, shows its pages in the screen's web view and keeps the card
// number the card form submits; nothing is sent.
package masterpass

import android.webkit.WebView
import com.mirovia.turkiye.view.MPText
import com.mirovia.turkiye.view.MasterPassTextHelper
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

class MasterPassClient {
    /** Where the secure fields are read: the main thread, as they are views. */
    val context: CoroutineContext = Dispatchers.Main

    /** Where the client's pages are loaded. */
    val dispatcher: CoroutineDispatcher = Dispatchers.Main

    private val textHelper = MasterPassTextHelper()

    /** The card number the card form submitted last, or null. */
    var cardNumber: String? = null
        private set

    /** The text of a secure field, as the SDK reads it. */
    fun bindText(text: MPText): String = textHelper.getText(text)

    /** Shows the MasterPass page at [url] in [webView]. */
    fun loadUrl(webView: WebView, url: String) = webView.loadUrl(url)

    /** Keeps [number] as the card the next payment uses. */
    fun submitCardNumber(number: String) {
        cardNumber = number
    }
}
