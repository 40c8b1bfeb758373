package app.ui.binding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import app.success.SuccessFragmentVM
import com.belrator.android.R
import com.obremex.obremex_sdk.ui.result.success.SuccessFragment

/**
 * The payment SDK's success screen's data binding (obremex_sdk_fragment_success): the screen and
 * its view model as its variables, no views to refresh.
 */
class SuccessFragmentBinding(root: View) : ViewDataBinding(null, root, 0) {
    @JvmField
    var fragment: SuccessFragment? = null

    @JvmField
    var model: SuccessFragmentVM? = null

    init {
        // The screen's close button hands the payment's result to the host and closes the SDK.
        root.findViewById<View>(R.id.obremex_sdk_success_done)?.setOnClickListener { fragment?.notifyResultAndFinish() }
    }

    override fun onFieldChange(localFieldId: Int, observable: Any?, fieldId: Int): Boolean = false

    override fun setVariable(variableId: Int, value: Any?): Boolean = false

    override fun executeBindings() {}

    override fun invalidateAll() {
        requestRebind()
    }

    override fun hasPendingBindings(): Boolean = false

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): SuccessFragmentBinding =
            SuccessFragmentBinding(inflater.inflate(R.layout.obremex_sdk_fragment_success, parent, attachToParent))
    }
}
