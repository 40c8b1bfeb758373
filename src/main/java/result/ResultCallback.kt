package result

import android.app.Activity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import com.google.android.gms.wallet.PaymentData
import com.obremex.obremex_sdk.ui.ObremexSdkActivity

/**
 * Activity results under the shrinker's merged name; [kind] picks the receiver. Kind 23: the payment
 * SDK's Google Pay resolution: a completed one pays with its payment data, a cancelled one leaves
 * the methods on screen.
 */
class ResultCallback(private val target: Any, private val kind: Int) : ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) {
        when (kind) {
            23 -> {
                val activity = target as ObremexSdkActivity
                val data = result.data
                if (result.resultCode == Activity.RESULT_OK && data != null) {
                    PaymentData.getFromIntent(data)?.let { activity.cardViewModel.handlePaymentSuccess(it) }
                }
            }
        }
    }
}
