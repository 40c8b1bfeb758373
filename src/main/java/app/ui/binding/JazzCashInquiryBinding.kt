package app.ui.binding

import android.view.View
import androidx.databinding.ViewDataBinding
import com.obremex.obremex_sdk.ui.payment_methods.pk.jazzcash.inquiry.JazzCashInquiryFragment
import jazzcashinquiry.JazzCashInquiryViewModel

/**
 * The JazzCash inquiry screen's data binding (DataBinderMapperImpl builds it from the layout's
 * root, obremex_sdk_fragment_jazz_cash_inquiry): the screen and its view model as its variables,
 * no views to refresh.
 */
class JazzCashInquiryBinding(root: View) : ViewDataBinding(null, root, 0) {
    @JvmField
    var fragment: JazzCashInquiryFragment? = null

    @JvmField
    var mViewModel: JazzCashInquiryViewModel? = null

    override fun onFieldChange(localFieldId: Int, observable: Any?, fieldId: Int): Boolean = false

    override fun setVariable(variableId: Int, value: Any?): Boolean = false

    override fun executeBindings() {}

    override fun invalidateAll() {
        requestRebind()
    }

    override fun hasPendingBindings(): Boolean = false
}
