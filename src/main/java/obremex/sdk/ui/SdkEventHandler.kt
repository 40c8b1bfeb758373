/*
 * Reacts to values emitted by the activity's flows, with the mode fixed at construction choosing
 * how each value is read. Mode 0 treats a value as error text, shows it in a long toast and closes
 * the SDK. Mode 1 treats it as an exception: a resolvable one launches its resolution through the
 * activity's result launcher, and any other opens a non-cancelable PaymentSheetFragment in its
 * failure display. Any other mode stores an IntentionResponse in the state view model and chooses
 * which payment screen to show. A null value does nothing in every mode.
 */
package obremex.sdk.ui

import android.widget.Toast
import androidx.activity.result.IntentSenderRequest
import app.obremex.sheet.PaymentSheetFragment
import app.util.BundleFactory
import com.google.android.gms.common.api.ResolvableApiException
import com.obremex.obremex_sdk.ui.ObremexSdkActivity
import kotlinx.coroutines.flow.FlowCollector
import payment.intention.IntentionResponse

/**
 * Flow collector for [ObremexSdkActivity]; [mode] selects which flow value it handles.
 */
class SdkEventHandler constructor(private val activity: ObremexSdkActivity, private val mode: Int) : FlowCollector<Any?> {

    override suspend fun emit(value : Any?) {
        when(mode) {
            0->{
                // The nullable cast lets null through but throws ClassCastException for a non-null
                // value of another type.
                val result : String? = value as String?
                if(result!=null) {
                    Toast.makeText(activity, result, Toast.LENGTH_LONG).show()
                    activity.closeSdk()
                }
            }
            1->{
                val result : Exception? = value as Exception?
                if(result!=null) {
                    if (result is ResolvableApiException) {
                        activity.resultLauncher.launch(
                            IntentSenderRequest.Builder(result.resolution).build()
                        )
                    } else {
                        // The error text joins the message and the exception's toString with " //
                        // ", so a null message appears as "null // ...".
                        val bundle = BundleFactory.bundleOf(
                            Pair("showTryAgain", false),
                            Pair("errorText", result.message +" // " +result),
                            Pair("displaySingleScreen", "Failure")
                        )
                        val dialog = PaymentSheetFragment()
                        dialog.isCancelable = false
                        dialog.arguments = bundle
                        dialog.show(activity.supportFragmentManager, activity.tag)
                    }
                }
            }
            else->{
                    // A null response returns before any view model is touched.
                    val response = value as IntentionResponse? ?:return
                    val method = response.paymentMethods
                    val clientSecret = response.intentionDetail
                    // The response, amount and currency are stored before routing, so the
                    // requestPayment call below reads the amount from the state view model.
                    activity.stateViewModel.intentionResponse =response
                    activity.stateViewModel.amount = clientSecret.amount
                    activity.stateViewModel.currency = clientSecret.currency
                    // Exactly one method named "google-pay" starts payment directly. Exactly one
                    // other method is shown on its own. Zero or several methods call
                    // showSinglePaymentMethod with null.
                    if (method.size == 1) {
                        if(method[0].name == "google-pay"){
                            activity.cardViewModel.selectedPaymentMethod = method[0]
                            activity.cardViewModel.requestPayment(activity.stateViewModel.amount,activity)
                        }else{
                            activity.showSinglePaymentMethod(method[0])
                        }
                    }else {
                        activity.showSinglePaymentMethod(null)
                    }
                }
        }
    }

}
