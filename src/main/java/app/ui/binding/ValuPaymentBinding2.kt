/*
 * Binds a payment form with a mobile-number EditText held in amountEdit, a pay button enabled only
 * for a well-formed number, and the main and amount headers. A text watcher sets dirty bit 4 on
 * each edit. executeBindings then walks a chain of checks, each recording its branch in a higher
 * bit. It enables the button when the text is ten characters starting with '1', or eleven
 * characters starting with '0' then '1'. On click the number is checked again, normalised and sent
 * as a tenure inquiry on the view model's scope.
 */
package app.ui.binding

import android.util.SparseIntArray
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.ScrollView
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.viewModelScope
import com.belrator.android.R
import com.obremex.obremex_sdk.data.model.request.valu.ValuTenureInquiryRequest
import com.obremex.obremex_sdk.ui.payment_methods.eg.valu.PayValuFragment
import com.obremex.obremex_sdk.ui.utils.SDKCustomButton
import androidx.databinding.InverseBindingListener
import callback.ClickCallback
import ui.header.HeaderData
import listeners.ClickListener
import app.quicklook.MultiSuspendLambda
import app.util10.CompatUtil
import app.payment.valu.ValuPaymentViewModel
import app.attribution.SuspendWorker
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Slot 2 is the pay button, and slot 6 is the EditText that VIEW_IDS maps from the number field's
 * id; it reaches the base as amountEdit.
 */
class ValuPaymentBinding2 private constructor(view: View, bindings: Array<Any?>) :
    ValuPaymentBinding(null, view, bindings[2] as SDKCustomButton?, bindings[6] as EditText?), ClickCallback {

    // included layouts
    val mainHeader: MainHeaderBinding = bindings[4] as MainHeaderBinding
    private val amountHeader: AmountHeaderBinding = bindings[5] as AmountHeaderBinding

    // listeners
    // A typed number sets bit 4, so the pay button's check runs again.
    private val mobileNumberCallback = InverseBindingListener {
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 4L
        }
        requestRebind()
    }
    /**
     * -1 holds until init's invalidateAll sets 8. Bit 1 gates the fragment push to the header, 2
     * the view model's header values, 4 an edit and 8 a full pass; bits 0x10 to 0x2000 record
     * which branch each check took.
     */
    private var mDirtyFlags: Long = -1L
    private val validateCallback: ClickListener

    init {
        payButton.setTag(null)
        (bindings[0] as ScrollView).tag = null
        (bindings[1] as LinearLayout).tag = null
        setContainedBinding(mainHeader)
        setContainedBinding(amountHeader)
        if (bindings[3] != null) {
            SecuredByBinding.bindSecuredBy(bindings[3] as View)
        }
        setRootTag(view)
        validateCallback = ClickListener(this, 1, 1)
        invalidateAll()
    }

    constructor(view: View) : this(view, ViewDataBinding.mapBindings(null, view, 8, INCLUDED_LAYOUTS, VIEW_IDS))

    companion object {
        private val INCLUDED_LAYOUTS = ViewDataBinding.IncludedLayouts(8)
        private val VIEW_IDS: SparseIntArray = SparseIntArray()

        // Views without binding tags are mapped to their slots by id: the number field to 6, the
        // country code picker to 7.
        init {
            INCLUDED_LAYOUTS.setIncludes(1, arrayOf("obremex_sdk_main_header", "obremex_sdk_amount_header"), intArrayOf(4, 5), intArrayOf(R.layout.obremex_sdk_main_header, R.layout.obremex_sdk_amount_header))
            VIEW_IDS.put(R.id.et_valu_mobile_number, 6)
            VIEW_IDS.put(R.id.countryCodePicker, 7)
        }
    }

    /**
     * Reads the number from this binding's amountEdit and turns loading on. Under five characters
     * it launches a separate coroutine, turns loading off and stops; otherwise it launches the
     * inquiry in viewModelScope. With no fragment or no EditText the click does nothing, and a
     * missing payment key throws at the !!.
     */
    override fun onClick(sourceId: Int) {
        val fragment: PayValuFragment? = this.fragment
        if (fragment != null) {
            val amountEdit: EditText? = this.amountEdit
            if (amountEdit != null) {
                if (amountEdit.text != null) {
                    val mobileNumber = amountEdit.text.toString()
                    val viewModel = fragment.getViewModel<ValuPaymentViewModel>()
                    val paymentKey: String = fragment.paymentMethod?.key!!
                    viewModel.setLoading(true)
                    // validate mobile number.
                    if (mobileNumber.length == 0 || mobileNumber.length < 5) {
                        viewModel.scope.launch(block = MultiSuspendLambda<Unit>(viewModel, null, 24) as suspend CoroutineScope.() -> Unit)
                        viewModel.setLoading(false)
                        return
                    }

                    // a ten digit number starting with '1' gets a leading '0'
                    val request = ValuTenureInquiryRequest(
                        paymentKey,
                        if (mobileNumber.length == 10 && mobileNumber.startsWith('1')) "0" + mobileNumber else mobileNumber,
                        "0",
                        "0",
                        "0"
                    )
                    viewModel.viewModelScope.launch(block = SuspendWorker(viewModel, request, null, 6) as suspend CoroutineScope.() -> Unit)
                }
            }
        }
    }

    /**
     * Example, text "01234567890" with flags 4: 0xC matches, and length 11 is not 10, so isValid
     * is false and 0x100 is set. isEleven is true (0x80), the second char '1' gives hasPrefix, and
     * amountLength is true (0x800). The leading '0' gives isPhoneEleven, so finalValid is true and
     * the button is enabled. "1234567890" is accepted at isValid already.
     */
    override fun executeBindings() {
        var dirtyFlags: Long = synchronized(this) {
            val flags = mDirtyFlags
            mDirtyFlags = 0L
            flags
        }
        val fragment: PayValuFragment? = this.fragment
        val viewModel: ValuPaymentViewModel? = this.viewModel

        // header values
        var currency: String? = null
        var amount: String? = null
        var headerData: HeaderData? = null
        // 0xA is 8 or 2: header values are read on setup and when the view model bit is set, and
        // they stay null without a view model.
        if (dirtyFlags and 0xAL != 0L && viewModel != null) {
            currency = viewModel.currency
            amount = viewModel.formatPrice
            headerData = viewModel.headerData
        }

        val amountEditLength: Int
        if (dirtyFlags and 0xCL != 0L) {
            // A null text counts as length 0, so every check below treats it as invalid.
            amountEditLength = amountEdit.text?.length ?: 0

            val isTenDigit = amountEditLength == 10
            if (dirtyFlags and 0xCL != 0L) {
                dirtyFlags = if (isTenDigit) dirtyFlags or 0x2000L else dirtyFlags or 0x1000L
            }
        } else {
            amountEditLength = 0
        }

        // first digit of a ten digit number.
        var firstChar = '\u0000'
        val startsWithOne: Boolean
        // 0x2000 is set only for exactly ten characters, so get(0) always has a character to read.
        if (dirtyFlags and 0x2000L != 0L) {
            firstChar = amountEdit.text?.get(0) ?: '\u0000'
            startsWithOne = firstChar == '1'
        } else {
            startsWithOne = false
        }

        val isValid: Boolean
        if (dirtyFlags and 0xCL != 0L) {
            // Ten characters starting with '1' is the first accepted form.
            if (!(amountEditLength == 10)) {
                isValid = false
            } else {
                isValid = startsWithOne
            }
            if (dirtyFlags and 0xCL != 0L) {
                dirtyFlags = if (isValid) dirtyFlags or 0x200L else dirtyFlags or 0x100L
            }
        } else {
            isValid = false
        }

        val isEleven: Boolean
        // 0x100 records that the ten-character form failed; only then is the eleven-character form
        // tried.
        if (dirtyFlags and 0x100L != 0L) {
            isEleven = amountEditLength == 11
            if (dirtyFlags and 0x100L != 0L) {
                dirtyFlags = if (isEleven) dirtyFlags or 0x80L else dirtyFlags or 0x40L
            }
        } else {
            isEleven = false
        }

        // second digit of an eleven digit number.
        val hasPrefix: Boolean
        // 0x80 means the length is 11, so index 1 exists.
        if (dirtyFlags and 0x80L != 0L) {
            val secondChar = amountEdit.text?.get(1) ?: '\u0000'
            hasPrefix = secondChar == '1'
        } else {
            hasPrefix = false
        }

        val amountLength: Boolean
        if (dirtyFlags and 0x100L != 0L) {
            amountLength = isEleven && hasPrefix

            if (dirtyFlags and 0x100L != 0L) {
                dirtyFlags = if (amountLength) dirtyFlags or 0x800L else dirtyFlags or 0x400L
            }
        } else {
            amountLength = false
        }

        // an eleven digit number must start with '0'.
        var isPhoneEleven: Boolean
        // 0x800 is set only when the length is 11 and the second char is '1'.
        if (dirtyFlags and 0x800L != 0L) {
            val leadingChar = amountEdit.text?.get(0) ?: firstChar
            isPhoneEleven = leadingChar == '0'
        } else {
            isPhoneEleven = false
        }
        if (dirtyFlags and 0x100L == 0L || !amountLength) {
            isPhoneEleven = false
        }

        var finalValid = false
        if (dirtyFlags and 0xCL != 0L) {
            finalValid = isValid || isPhoneEleven
            if (dirtyFlags and 0xCL != 0L) {
                dirtyFlags = dirtyFlags or if (finalValid) 32L else 16L
            }
        }

        // 0xC gates this, so the button follows every edit as well as the setup pass, and an empty
        // field starts disabled.
        if (dirtyFlags and 0xCL != 0L) {
            payButton.isEnabled = finalValid
        }

        // The watcher and click listener are attached only on a full pass, so an edit never adds
        // them again.
        if (dirtyFlags and 0x8L != 0L) {
            payButton.setOnClickListener(validateCallback)
            CompatUtil.bindTextWatcher(amountEdit, mobileNumberCallback)
        }

        // update header
        if (dirtyFlags and 0x9L != 0L) {
            mainHeader.setFragment(fragment)
        }

        if (dirtyFlags and 0xAL != 0L) {
            mainHeader.setHeaderData(headerData)
            amountHeader.setCurrencyText(currency)
            amountHeader.setAmountText(amount)
        }

        // Both headers are flushed within this pass, after their inputs are set.
        executeBindingsOn(mainHeader)
        executeBindingsOn(amountHeader)
    }

    /**
     * This binding's own mask is checked first, then each header's.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        if (mainHeader.hasPendingBindings()) {
            return true
        }
        if (amountHeader.hasPendingBindings()) {
            return true
        }
        return false
    }

    /**
     * Bit 8 is part of masks 0x9, 0xA and 0xC, so one pass refreshes the headers, the validation
     * and the listeners.
     */
    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 8L
        }
        mainHeader.invalidateAll()
        amountHeader.invalidateAll()
        requestRebind()
    }

    /**
     * No variable is accepted here, and with no observed field onFieldChange reports nothing
     * handled either.
     */
    override fun setVariable(variableId: Int, value: Any?): Boolean = false

    override fun onFieldChange(localFieldId: Int, value: Any?, fieldId: Int): Boolean = false

    /**
     * Both headers get the same owner as this binding.
     */
    override fun setLifecycleOwner(lifecycleOwner: LifecycleOwner?) {
        super.setLifecycleOwner(lifecycleOwner)
        mainHeader.setLifecycleOwner(lifecycleOwner)
        amountHeader.setLifecycleOwner(lifecycleOwner)
    }
}
