/*
 * Applies values from home-screen flows to the fragment, and kind decides how each value is read.
 * Kind 0 reads it as a nullable message, shows it and closes the SDK. Kind 1 reads it as a Boolean
 * for the pay button. Any other kind reads it as a nullable exception, then either launches its
 * resolution or navigates to a failure screen. Null messages and null exceptions do nothing, and a
 * value of the wrong type for the kind throws ClassCastException.
 */
package app.home.callbacks

import android.os.Bundle

import androidx.activity.result.IntentSenderRequest

import com.google.android.gms.common.api.ResolvableApiException
import com.belrator.android.R
import com.obremex.obremex_sdk.ui.home.HomeFragment

import kotlinx.coroutines.flow.FlowCollector


class HomeResultConsumer(
    val fragment: HomeFragment,
    val kind: Int,
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        when (kind) {
            0 ->
                (value as String?)?.let { flowMessage ->
                    val host = fragment
                    fragmentext.FragmentMessages.showMessage(host, flowMessage)
                    // The SDK closes only after a non-null message has been shown.
                    host.closeSdk()
                }
            1 -> fragment.binding.payButton.isClickable =
                value as Boolean
            else -> (value as Exception?)?.let { exception ->
                val host = fragment
                // A resolvable error launches its resolution's intent sender through the
                // fragment's result launcher, with no fill-in intent and no flag changes.
                if (exception is ResolvableApiException) {
                    host.resultLauncher.launch(
                        IntentSenderRequest.Builder(exception.resolution.intentSender)
                            .setFillInIntent(null)
                            .setFlags(0, 0)
                            .build(),
                    )
                } else {
                    host.navController().navigate(
                        R.id.navigation_open_fragment_fail,
                        Bundle().apply {
                            // The error text joins the message and the exception's string form, so
                            // a null message gives text such as "null // java.io.IOException".
                            putString("errorText", exception.message + " // " + exception)
                        },
                    )
                }
            }
        }
    }
}
