/*
 * Binds a two-field wallet payment form made of two included edit-text bindings, the main and
 * amount headers, and a pay button. A click reads the typed text, builds a pay request and
 * launches it on the view model's scope. Changes collect as bits in mDirtyFlags: invalidateAll
 * sets 64, and the two registered state flows set bits 1 and 2 through onFieldChange.
 * executeBindings clears the mask under the lock and reapplies only the groups whose mask meets
 * it. Every include is invalidated, given the lifecycle owner and flushed along with this binding,
 * and hasPendingBindings also reports pending work in any of them.
 */
package app.ui.binding

import android.view.View
import android.widget.LinearLayout
import android.widget.ScrollView
import androidx.databinding.ViewDataBinding
import androidx.databinding.ViewDataBindingKtx
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.viewModelScope
import com.belrator.android.R
import com.obremex.obremex_sdk.data.model.request.easypaisa.EasypaisaPayRequest
import com.obremex.obremex_sdk.data.model.request.easypaisa.Source
import com.obremex.obremex_sdk.ui.payment_methods.pk.easypaisa.EasyPaisaFragment
import com.obremex.obremex_sdk.ui.utils.SDKCustomButton
import callback.ClickCallback
import app.payment.easypaisa.EasyPaisaViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import ui.header.HeaderData
import listeners.ClickListener
import app.suspend.SuspendActionRunner

/**
 * The bindings array from mapBindings has 8 slots: 0 is the scroll view, 1 the linear layout
 * holding the includes, 2 the pay button, 3 an optional secured-by view, 4 and 5 the headers, and
 * 6 and 7 the two edit-text includes, which reach the base constructor in the order 7 then 6.
 */
class EasyPaisaBinding2 private constructor(view: View, bindings: Array<Any?>) :
    EasyPaisaBinding(null, view, bindings[2] as SDKCustomButton?, bindings[7] as InputFieldBinding?, bindings[6] as InputFieldBinding?), ClickCallback {
    private val cnicChangeListener = EasyPaisaFieldListener(this, 0)
    private val accountChangeListener = EasyPaisaFieldListener(this, 1)

    private val payClickCallback = ClickListener(this, 1, 1)

    // included headers
    private val mainHeader: MainHeaderBinding = bindings[4] as MainHeaderBinding
    private val amountHeader: AmountHeaderBinding = bindings[5] as AmountHeaderBinding

    // view state
    private var mDirtyFlags: Long = -1L

    init {
        // Each view's tag was only needed by mapBindings to find it, so it is cleared once the
        // view is held.
        payButton.setTag(null)
        // Marks each include as owned by this binding, which the framework uses when it schedules
        // their rebinds.
        setContainedBinding(inputLayout)
        setContainedBinding(inputLayoutAlt)
        // Each field's typed text goes back to the view model through its listener.
        inputLayout.addOnPropertyChangedCallback(cnicChangeListener)
        inputLayoutAlt.addOnPropertyChangedCallback(accountChangeListener)
        val scrollView = bindings[0] as ScrollView
        scrollView.setTag(null)
        val frameLayout = bindings[1] as LinearLayout
        frameLayout.setTag(null)
        setContainedBinding(mainHeader)
        setContainedBinding(amountHeader)

        // Slot 3 may be absent from the layout, so the secured-by view is bound only when
        // mapBindings found it.
        if (bindings[3] != null) {
            SecuredByBinding.bindSecuredBy(bindings[3] as View)
        }
        setRootTag(view)
        // Mask 64 is part of every group mask, so the first pass runs every step of
        // executeBindings once.
        invalidateAll()
    }

    /**
     * Maps the 8 views of the inflated root, including the four layouts listed in
     * INCLUDED_LAYOUTS.
     */
    constructor(view: View) : this(view, ViewDataBinding.mapBindings(null, view, 8, INCLUDED_LAYOUTS, null))

    companion object {
        // Declares that the view at index 1 holds four includes, stored in binding slots 4 to 7
        // and inflated from the matching layout ids.
        private val INCLUDED_LAYOUTS = ViewDataBinding.IncludedLayouts(8).apply {
            setIncludes(
                1,
                arrayOf("obremex_sdk_main_header", "obremex_sdk_amount_header", "obremex_sdk_edit_text", "obremex_sdk_edit_text"),
                intArrayOf(4, 5, 6, 7),
                intArrayOf(R.layout.obremex_sdk_main_header, R.layout.obremex_sdk_amount_header, R.layout.obremex_sdk_edit_text, R.layout.obremex_sdk_edit_text)
            )
        }
    }

    /**
     * Reads the text from the fragment's own binding rather than from this instance, turns loading
     * on and launches the request in viewModelScope, so it is cancelled together with the view
     * model. With no fragment the click does nothing, and a missing payment method or key throws
     * at the !!.
     */
    override fun onClick(sourceId: Int) {
        val fragment: EasyPaisaFragment? = this.fragment
        if (fragment != null) {
            val viewModel = fragment.getViewModel<EasyPaisaViewModel>()
            val mobileNumber = fragment.binding.inputLayoutAlt.editText.text.toString()
            val nationalId = fragment.binding.inputLayout.editText.text.toString()
            // get payment method key
            val paymentKey: String = fragment.paymentMethod?.key!!

            // init loading
            viewModel.setLoading(true)

            // send pay
            val request = EasypaisaPayRequest(paymentKey, Source(mobileNumber, mobileNumber, nationalId))
            viewModel.viewModelScope.launch(block = SuspendActionRunner(viewModel, request, null, 3) as suspend CoroutineScope.() -> Unit)
        }
    }

    /**
     * The mask is read and zeroed under the lock, so a change that arrives during the pass marks a
     * new rebind. Example: flow 0 emits, onFieldChange sets bit 1 and flags is 1; masks 99 and 97
     * match while 96 and 98 do not, so only the first field's flow is re-read and pushed.
     */
    override fun executeBindings() {
        val flags = synchronized(this) {
            val value = mDirtyFlags
            mDirtyFlags = 0L
            value
        }

        val fragment: EasyPaisaFragment? = this.fragment
        val viewModel: EasyPaisaViewModel? = this.viewModel

        var headerData: HeaderData? = null
        var currency: String? = null
        var amount: String? = null
        var cnicText: String? = null
        var accountText: String? = null
        var cnicState: MutableStateFlow<String?>? = null
        var accountState: MutableStateFlow<String?>? = null

        // 99 is 64, 32, 2 and 1 combined: the only bits whose steps read from the view model.
        if (flags and 99L != 0L) {
            if (flags and 96L != 0L && viewModel != null) {
                headerData = viewModel.headerData
                currency = viewModel.currency
                amount = viewModel.formatPrice
            }
            if (flags and 97L != 0L) {
                // The first field's state is the one its listener (EasyPaisaFieldListener 0)
                // fills: the view model's phoneState.
                @Suppress("UNCHECKED_CAST")
                cnicState = viewModel?.phoneState as MutableStateFlow<String?>?
                ViewDataBindingKtx.updateStateFlowRegistration(this, 0, cnicState)
                cnicText = cnicState?.value
            }
            // Bit 2 is set when flow 1 emits. Re-registering slot 1 with the current cnicState
            // flow keeps its later emissions arriving through onFieldChange(1, ...).
            if (flags and 98L != 0L) {
                @Suppress("UNCHECKED_CAST")
                accountState = viewModel?.cnicState as MutableStateFlow<String?>?
                ViewDataBindingKtx.updateStateFlowRegistration(this, 1, accountState)
                accountText = accountState?.value
            }
        }

        // Runs only on a full pass: it wires the click, sets the labels, sets input type 2 (the
        // number class) and sets length limits of 6 and 10.
        if (flags and 64L != 0L) {
            payButton.setOnClickListener(payClickCallback)
            inputLayout.setLabelText(root.resources.getString(R.string.obremex_sdk_easypaisa_wallet_cnic_hint))
            inputLayout.setInputType(2)
            inputLayout.maxLength = 6

            inputLayoutAlt.setLabelText(root.resources.getString(R.string.obremex_sdk_easypaisa_wallet_account_hint))
            inputLayoutAlt.setInputType(2)
            inputLayoutAlt.maxLength = 10
        }

        if (flags and 97L != 0L) {
            inputLayout.setTextState(cnicState)
        }
        if (flags and 98L != 0L) {
            inputLayoutAlt.setTextState(accountState)
        }
        // 80 is 64 or 16, so the fragment reaches the header on setup and whenever the fragment
        // bit is set.
        if (flags and 80L != 0L) {
            mainHeader.setFragment(fragment)
        }
        if (flags and 96L != 0L) {
            mainHeader.setHeaderData(headerData)
            amountHeader.setCurrencyText(currency)
            amountHeader.setAmountText(amount)
        }

        // The includes are flushed right after their inputs are set, so they render within this
        // same pass.
        ViewDataBinding.executeBindingsOn(mainHeader)
        ViewDataBinding.executeBindingsOn(amountHeader)
        ViewDataBinding.executeBindingsOn(inputLayoutAlt)
        ViewDataBinding.executeBindingsOn(inputLayout)
    }

    /**
     * Pending work anywhere counts: this binding's own mask is checked first, then each include.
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
        if (inputLayoutAlt.hasPendingBindings()) {
            return true
        }
        if (inputLayout.hasPendingBindings()) {
            return true
        }
        return false
    }

    override fun setVariable(variableId: Int, value: Any?): Boolean = false

    /**
     * Assigns 64 rather than OR-ing it in, since a full pass covers any partial bits; each include
     * is invalidated too, then one rebind is scheduled.
     */
    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 64L
        }
        mainHeader.invalidateAll()
        amountHeader.invalidateAll()
        inputLayoutAlt.invalidateAll()
        inputLayout.invalidateAll()
        requestRebind()
    }

    /**
     * Only a third argument of 0 marks work. Field n, for n from 0 to 3, sets bit 1 shl n, and
     * true tells the framework a rebind is needed.
     */
    override fun onFieldChange(field: Int, value: Any?, flags: Int): Boolean = when (field) {
        0 -> {
            if (flags != 0) {
                false
            } else synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x1
                true
            }
        }
        1 -> {
            if (flags != 0) {
                false
            } else synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x2
                true
            }
        }
        2 -> {
            if (flags != 0) {
                false
            } else synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x4
                true
            }
        }
        3 -> {
            if (flags != 0) {
                false
            } else synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x8
                true
            }
        }

        else -> false
    }

    /**
     * Each include gets the same owner, so they observe with the same lifecycle as this binding.
     */
    override fun setLifecycleOwner(lifecycleOwner: LifecycleOwner?) {
        super.setLifecycleOwner(lifecycleOwner)
        mainHeader.setLifecycleOwner(lifecycleOwner)
        amountHeader.setLifecycleOwner(lifecycleOwner)
        inputLayoutAlt.setLifecycleOwner(lifecycleOwner)
        inputLayout.setLifecycleOwner(lifecycleOwner)
    }
}
