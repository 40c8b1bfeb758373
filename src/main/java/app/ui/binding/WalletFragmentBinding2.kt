/*
 * Binds the wallet payment screen: an included header, a phone number field and a pay button whose
 * label shows the currency and the price. In mDirtyFlags, bit 1 follows the selected-method flow,
 * bit 8 marks a phone edit and bit 16 a full rebind; bit 2 gates the header's fragment and bit 4
 * its data. On each pass executeBindings validates the typed number, enables the button only for a
 * valid one, rebuilds the label and rebinds the header. A click sends the last ten characters and
 * the method's key as a wallet payment request.
 */
package app.ui.binding

import android.util.SparseIntArray
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import androidx.databinding.InverseBindingListener
import androidx.databinding.ViewDataBinding
import androidx.databinding.ViewDataBindingKtx
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.viewModelScope
import com.belrator.android.R
import com.obremex.obremex_sdk.data.model.request.PayWalletRequest
import com.obremex.obremex_sdk.data.model.request.WalletSource
import com.obremex.obremex_sdk.domain.model.PaymentMethod
import com.obremex.obremex_sdk.ui.utils.SDKCustomButton
import app.wallet.WalletViewModel
import app.util10.CompatUtil
import callback.ClickCallback
import kotlinx.coroutines.launch
import listeners.ClickListener
import ui.header.HeaderData

class WalletFragmentBinding2 private constructor(view: View, bindings: Array<Any?>) :
    WalletFragmentBinding(null, view, bindings[1] as SDKCustomButton, bindings[4] as EditText),
    ClickCallback {
    /** A typed character reruns the phone check (bit 8). */
    @JvmField
    val phoneTextWatcher = InverseBindingListener {
        // Updates the mask under the same lock that executeBindings uses to read and clear it.
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 8L
        }
        requestRebind()
    }
    /**
     * Holds every bit until init's invalidateAll sets it to 16.
     */
    @JvmField
    var mDirtyFlags: Long = -1L
    @JvmField
    val mainHeader: MainHeaderBinding
    @JvmField
    val clickCallback: ClickListener

    /**
     * Maps the tree into 6 slots; slot 1 is the pay button and slot 4 the phone field handed to
     * the parent.
     */
    constructor(view: View) : this(view, mapBindings(null, view, 6, sIncludes, sViewsWithIds))

    init {
        button.tag = null
        mainHeader = bindings[3] as MainHeaderBinding
        setContainedBinding(mainHeader)
        (bindings[0] as LinearLayout).tag = null
        val securedByView = bindings[2]
        if (securedByView != null) {
            SecuredByBinding.bindSecuredBy(securedByView as View)
        }
        setRootTag(view)
        clickCallback = ClickListener(this, 1, 1)
        // Stays last in init, because invalidateAll calls into mainHeader.
        invalidateAll()
    }

    override fun setLifecycleOwner(lifecycleOwner: LifecycleOwner?) {
        super.setLifecycleOwner(lifecycleOwner)
        mainHeader.setLifecycleOwner(lifecycleOwner)
    }

    override fun executeBindings() {
        var dirtyFlags = synchronized(this) {
            val flags = this.mDirtyFlags
            this.mDirtyFlags = 0L
            flags
        }
        val fragment = this.fragment
        val viewModel = this.viewModel
        var enabled = false
        var length = 0
        var isTenDigits = false
        // The pay button is enabled for a 10-digit number starting with 1
        // or an 11-digit number starting with 01.
        if ((dirtyFlags and 0x18L) != 0L) {
            // The length and digit checks run only on a phone edit (8) or a full rebind (16);
            // 0x400 or 0x200 records whether the length is ten.
            val text: CharSequence? = this.inputField.text
            length = text?.length ?: 0
            isTenDigits = length == 10
            dirtyFlags = dirtyFlags or if (isTenDigits) 0x400L else 0x200L
        }
        var viewModelState: HeaderData? = null
        var s2: String? = null
        if ((dirtyFlags and 0x15L) != 0L) {
            // Header data is read only for bit 4 or 16, although this block also runs for bit 1
            // alone.
            viewModelState = if ((dirtyFlags and 0x14L) != 0L && viewModel != null) viewModel.headerData else null
            val method = viewModel?.method
            val s = viewModel?.formatPrice
            // The method flow is local field 0, so its changes return through onFieldChange as bit
            // 1.
            ViewDataBindingKtx.updateStateFlowRegistration(this, 0, method)
            val paymentMethod = method?.value as PaymentMethod?
            val currency: String? = paymentMethod?.currency
            // Missing parts fail like String.concat does.
            val payText = this.button.resources.getString(R.string.obremex_sdk_pay_card_button_txt) + currency!!
            // Example: currency "EGP" and price "150.00" give the resource text followed directly
            // by "EGP", then a space and "150.00".
            s2 = payText + " " + s!!
        }
        var firstChar = '\u0000'
        var startsWithOne = false
        // Each character read is gated by a branch bit that is set only for the matching length,
        // so get(0) runs here only on ten characters and get(1) below only on eleven.
        if ((dirtyFlags and 0x400L) != 0L) {
            val text: CharSequence? = this.inputField.text
            firstChar = text?.get(0) ?: '\u0000'
            startsWithOne = firstChar == '1'
        }
        if ((dirtyFlags and 0x18L) != 0L) {
            if (!isTenDigits) {
                startsWithOne = false
            }
            // Example: "1012345678" has ten characters and starts with 1, so it sets 0x100 and is
            // valid; any other input sets 0x80 and goes on to the eleven-character check.
            dirtyFlags = dirtyFlags or if (startsWithOne) 0x100L else 0x80L
        } else {
            startsWithOne = false
        }
        var isElevenDigits = false
        if ((dirtyFlags and 0x80L) != 0L) {
            isElevenDigits = length == 11
            dirtyFlags = dirtyFlags or if (isElevenDigits) 0x40L else 0x20L
        }
        var secondIsOne = false
        if ((dirtyFlags and 0x40L) != 0L) {
            val text: CharSequence? = this.inputField.text
            secondIsOne = (text?.get(1) ?: '\u0000') == '1'
        }
        if ((dirtyFlags and 0x80L) != 0L) {
            if (!isElevenDigits) {
                secondIsOne = false
            }
            // Example: "01012345678" has eleven characters with 1 second, so it sets 0x4000 and
            // then passes the leading-zero check.
            dirtyFlags = dirtyFlags or if (secondIsOne) 0x4000L else 0x2000L
        } else {
            secondIsOne = false
        }
        var startsWithZero = false
        if ((dirtyFlags and 0x4000L) != 0L) {
            val text: CharSequence? = this.inputField.text
            startsWithZero = (text?.get(0) ?: firstChar) == '0'
        }
        // The zero check counts only when the ten-character case failed and the second character
        // was 1.
        if ((dirtyFlags and 0x80L) == 0L || !secondIsOne) {
            startsWithZero = false
        }
        if ((dirtyFlags and 0x18L) != 0L) {
            // Example: "0101234567" has ten characters but starts with 0, so neither path holds
            // and the button stays disabled.
            val valid = if (!startsWithOne) startsWithZero else true
            dirtyFlags = dirtyFlags or if (valid) 4096L else 2048L
            enabled = valid
        }
        if ((dirtyFlags and 0x18L) != 0L) {
            this.button.isEnabled = enabled
        }
        // The click listener and text watcher are attached only on a full rebind.
        if ((dirtyFlags and 0x10L) != 0L) {
            this.button.setOnClickListener(this.clickCallback)
            CompatUtil.bindTextWatcher(this.inputField, this.phoneTextWatcher)
        }
        if ((dirtyFlags and 0x15L) != 0L) {
            CompatUtil.setTextIfChanged(this.button, s2)
        }
        if ((dirtyFlags and 0x12L) != 0L) {
            this.mainHeader.setFragment(fragment)
        }
        if ((dirtyFlags and 0x14L) != 0L) {
            this.mainHeader.setHeaderData(viewModelState)
        }
        executeBindingsOn(this.mainHeader)
    }

    /**
     * Bit 16 is in every mask, so the next pass recomputes everything.
     */
    override fun invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 16L
        }
        this.mainHeader.invalidateAll()
        requestRebind()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (this.mDirtyFlags != 0L) {
                return true
            }
        }
        return if (this.mainHeader.hasPendingBindings()) {
            true
        } else {
            false
        }
    }

    override fun setVariable(variableId: Int, value: Any?): Boolean = false

    /**
     * Only field 0 of local field 0, the method flow, marks bit 1 and returns true.
     */
    override fun onFieldChange(localFieldId: Int, value: Any?, fieldId: Int): Boolean {
        if (localFieldId == 0) {
            if (fieldId == 0) {
                synchronized(this) {
                    this.mDirtyFlags = this.mDirtyFlags or 1L
                    return true
                }
            }
        }
        return false
    }

    /**
     * Does nothing without a fragment. Taking the last ten characters turns both "01012345678" and
     * "1012345678" into "1012345678". Loading is flagged before the payment coroutine starts in
     * the view model's scope.
     */
    override fun onClick(sourceId: Int) {
        val fragment = this.fragment
        if (fragment != null) {
            val viewModel = fragment.O1()
            val text: CharSequence = (fragment.L1() as WalletFragmentBinding).inputField.text
            val mobileNumber = text.subSequence(
                (fragment.L1() as WalletFragmentBinding).inputField.text.length - 10,
                text.length
            ).toString()
            viewModel.loading.updateState(null, true)
            val source = WalletSource(mobileNumber)
            val paymentMethod: PaymentMethod? = viewModel.method.value as PaymentMethod?
            val key: String? = paymentMethod?.key
            val request = PayWalletRequest(key!!, source)
            viewModel.viewModelScope.launch { viewModel.payWallet(request) }
        }
    }

    companion object {
        /**
         * Six slots; the header layout is included into root slot 0 and placed at slot 3, and slot
         * 4 holds the phone field.
         */
        private val sIncludes: ViewDataBinding.IncludedLayouts = ViewDataBinding.IncludedLayouts(6)
        @JvmField
        val sViewsWithIds: SparseIntArray

        init {
            sIncludes.setIncludes(0, arrayOf("obremex_sdk_main_header"), intArrayOf(3), intArrayOf(R.layout.obremex_sdk_main_header))
            sViewsWithIds = SparseIntArray()
            sViewsWithIds.put(R.id.wallet_et_phone_number, 4)
            sViewsWithIds.put(R.id.countryCodePicker, 5)
        }
    }
}
