package ui.header

import android.view.View
import androidx.navigation.Navigation
import app.ui.base.OmanNetOtpViewModelBase
import com.belrator.android.R
import kotlinx.coroutines.flow.SharedFlow

abstract class HeaderViewModel : OmanNetOtpViewModelBase() {
    /**
     * Reading this before BaseSdkFragment.onCreate assigns it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var headerData: HeaderData

    /** The header under the name the Souhoola code screen sets it by. */
    var header: HeaderData
        get() = headerData
        set(value) {
            headerData = value
        }

    /** The messages of a failed request (a network failure among them), as the Tabby, Tamara and pending screens observe them. */
    val networkErrorCallback: SharedFlow<Any?>
        get() = events

    /** Shows the loading state and runs [listener] (the transaction check after the payment page). */
    fun startLoadingWithListener(listener: () -> Unit) {
        loadingState.value = true
        listener()
    }

    /** The payment page reported the transaction as paid: loading ends and the screen of [view] goes on to the success screen. */
    fun verifyTrx(view: View) {
        loadingState.value = false
        Navigation.findNavController(view).navigate(R.id.navigation_open_fragment_success)
    }
}
