package app.ui.binding

import android.view.View
import androidx.databinding.ViewDataBinding
import com.belrator.android.R
import com.obremex.obremex_sdk.domain.model.PaymentMethod
import com.obremex.obremex_sdk.ui.payment_methods.pk.jazzcash.inquiry.JazzCashInquiryFragment
import jazzcashinquiry.JazzCashInquiryViewModel

/**
 * The JazzCash inquiry screen's data binding (DataBinderMapperImpl builds it from the layout's
 * root, obremex_sdk_fragment_jazz_cash_inquiry): the screen and its view model as its variables,
 * no views to refresh; its check button inquires after the screen's transaction.
 */
class JazzCashInquiryBinding(root: View) : ViewDataBinding(null, root, 0) {
    init {
        // The check button asks how the payment of the screen's method and transaction stands.
        root.findViewById<View>(R.id.jazzcash_inquiry_btn)!!.setOnClickListener {
            val arguments = fragment?.arguments ?: return@setOnClickListener
            @Suppress("DEPRECATION")
            val method = arguments.getParcelable<PaymentMethod>("payment_method") ?: return@setOnClickListener
            mViewModel?.inquire(method, arguments.getString("transaction_id").orEmpty())
        }
    }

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
