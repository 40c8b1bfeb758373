package ui.header

import android.os.Bundle
import androidx.databinding.ViewDataBinding
import com.obremex.obremex_sdk.ui.ObremexSdkActivity
import util.LogUtil
import utils.handleError
import app.ui.base.PaymentMethodFragment

abstract class BaseSdkFragment<VM : HeaderViewModel, VB : ViewDataBinding> : PaymentMethodFragment<VM, VB>() {

    /**
     * This throws ClassCastException when the fragment is hosted by any activity other than
     * ObremexSdkActivity.
     */
    fun closeSdk() {
        (requireActivity() as ObremexSdkActivity).closeSdk()
    }

    /** A step of the payment succeeded with the server's answer [success]: the payment is done and the SDK closes. */
    fun onSuccess(success: String?) {
        closeSdk()
    }

    /** A step of the payment failed: its reason is shown and the screen is left (utils.handleError). */
    fun onError(error: Throwable?) {
        handleError(error?.message ?: invalidParamsError)
    }

    /** Goes on to the next step of the payment (the screen's navigation action). */
    fun navigateNext(directions: androidx.navigation.NavDirections) {
        navController.navigate(directions)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // It is assigned in onCreate, before any view is created, so the lateinit headerData is
        // ready for the header.
        getViewModel<VM>().headerData = HeaderData(
            appName = args.appName,
            logo = args.logo,
            // With a single payment method, going back is only possible when it is not the selected cash method
            returnable = if (args.retrieveIntentionResponse.paymentMethods.size == 1) {
                val cashMethod = LogUtil.from(this).session.findCashMethod()
                cashMethod == null ||
                        LogUtil.from(this).session.currentState().selectedMethod.id != cashMethod.method.id
            } else true
        )

    }
}
