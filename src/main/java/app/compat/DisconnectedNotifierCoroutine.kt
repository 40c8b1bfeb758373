/*
 * A suspend function object: each invocation reads the disconnected-webview string resource and
 * passes it to the fragment's internet-issue navigation.
 */
package app.compat

import com.belrator.android.R
import com.obremex.obremex_sdk.ui.payment_methods.common.card.three_d_secure.ThreeDSecureWebViewFragment

class DisconnectedNotifierCoroutine(
    private val fragment: ThreeDSecureWebViewFragment
) : suspend () -> Unit {

    override suspend fun invoke() {
        val message = fragment.getString(R.string.obremex_sdk_webview_disconnected_text)
        fragment.navigateToInternetIssue(message)
    }
}
