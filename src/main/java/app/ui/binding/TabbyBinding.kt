package app.ui.binding

import android.text.InputType
import android.util.SparseIntArray
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.databinding.InverseBindingListener
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.viewModelScope
import app.checkout.flow.CheckoutLambda
import app.payment.tabby.TabbyViewModel
import app.util10.CompatUtil
import callback.ClickCallback
import com.belrator.android.R
import com.hbb20.CountryCodePicker
import com.obremex.obremex_sdk.data.model.request.tabby.TabbyPayRequest
import com.obremex.obremex_sdk.data.model.request.tabby.TabbySource
import com.obremex.obremex_sdk.ui.utils.SDKCustomButton
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import listeners.ClickListener

/**
 * The Tabby screen's binding as the SDK's binder mapper builds it (layout
 * obremex_sdk_fragment_tabby): the e-mail field bound both ways to the view model's e-mail
 * (FieldTextListener 2 carries typed text back), the mobile number to its mobile number, and the pay
 * button, which checks both and pays through the payment hub (CheckoutLambda kind 22). Slots: 0
 * scroll view, 1 its column, 2 the mobile number, 3 the pay button, 4 the secured-by view, 5 and 6
 * the headers, 7 the e-mail field, 8 its error, 9 the country code picker, 10 the number's error.
 * Bit 1 is the fragment, bit 2 the view model, bit 4 a full rebind.
 */
class TabbyBinding private constructor(view: View, bindings: Array<Any?>) :
    TabbyPaymentBinding(null, view, bindings[3] as SDKCustomButton, bindings[9] as CountryCodePicker,
        bindings[7] as InputFieldBinding, bindings[8] as TextView, bindings[10] as TextView, bindings[2] as EditText),
    ClickCallback {

    private var dirtyFlags: Long = -1L
    private val mainHeader: MainHeaderBinding = bindings[5] as MainHeaderBinding
    private val amountHeader: AmountHeaderBinding = bindings[6] as AmountHeaderBinding
    private val payClickListener: ClickListener

    /** The typed mobile number goes to the view model's mobile number. */
    private val mobileNumberWatcher = InverseBindingListener {
        viewModel?.mobileState?.value = phoneEdit.text.toString()
    }

    constructor(view: View) : this(view, mapBindings(null, view, 11, INCLUDES, VIEW_IDS))

    init {
        (bindings[0] as ScrollView).tag = null
        (bindings[1] as LinearLayout).tag = null
        payButton.tag = null
        phoneEdit.tag = null
        setContainedBinding(mainHeader)
        setContainedBinding(amountHeader)
        setContainedBinding(inputLayout)
        inputLayout.addOnPropertyChangedCallback(FieldTextListener(this, 2))
        if (bindings[4] != null) {
            SecuredByBinding.bindSecuredBy(bindings[4] as View)
        }
        setRootTag(view)
        payClickListener = ClickListener(this, 1, 1)
        invalidateAll()
    }

    /**
     * The number is checked before the e-mail; the first failure shows its error and stops, and each
     * passed check hides its own error. Nothing happens without a fragment or payment method.
     */
    override fun onClick(sourceId: Int) {
        val fragment = this.fragment ?: return
        val paymentMethod = fragment.paymentMethod ?: return
        if (!countryPicker.isValidFullNumber) {
            subtitleText.visibility = View.VISIBLE
            return
        }
        subtitleText.visibility = View.GONE
        val viewModel = fragment.O1()
        val email = inputLayout.editText.text.toString()
        if (!viewModel.isValidEmail(email)) {
            titleText.visibility = View.VISIBLE
            return
        }
        titleText.visibility = View.GONE
        viewModel.setLoading(true)
        val request = TabbyPayRequest(paymentMethod.key, TabbySource(countryPicker.fullNumberWithPlus, email))
        viewModel.viewModelScope.launch { CheckoutLambda(viewModel, request, null, 22).invoke(null) }
    }

    override fun executeBindings() {
        val flags = synchronized(this) {
            val value = dirtyFlags
            dirtyFlags = 0L
            value
        }
        val viewModel: TabbyViewModel? = this.viewModel
        if (flags and 4L != 0L) {
            payButton.setOnClickListener(payClickListener)
            inputLayout.setLabelText(root.resources.getString(R.string.obremex_sdk_tabby_email_hint))
            inputLayout.setInputType(InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS)
            inputLayout.maxLength = 100
            CompatUtil.bindTextWatcher(phoneEdit, mobileNumberWatcher)
        }
        if (flags and 5L != 0L) {
            mainHeader.setFragment(fragment)
        }
        if (flags and 6L != 0L) {
            mainHeader.setHeaderData(viewModel?.headerData)
            amountHeader.setCurrencyText(viewModel?.currency)
            amountHeader.setAmountText(viewModel?.formatPrice)
            @Suppress("UNCHECKED_CAST")
            inputLayout.setTextState(viewModel?.emailState as MutableStateFlow<String?>?)
        }
        ViewDataBinding.executeBindingsOn(mainHeader)
        ViewDataBinding.executeBindingsOn(amountHeader)
        ViewDataBinding.executeBindingsOn(inputLayout)
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (dirtyFlags != 0L) {
                return true
            }
        }
        return mainHeader.hasPendingBindings() || amountHeader.hasPendingBindings() || inputLayout.hasPendingBindings()
    }

    override fun invalidateAll() {
        synchronized(this) {
            dirtyFlags = 4L
        }
        mainHeader.invalidateAll()
        amountHeader.invalidateAll()
        inputLayout.invalidateAll()
        requestRebind()
    }

    override fun setVariable(variableId: Int, value: Any?): Boolean = false

    override fun onFieldChange(localFieldId: Int, value: Any?, fieldId: Int): Boolean = false

    override fun setLifecycleOwner(lifecycleOwner: LifecycleOwner?) {
        super.setLifecycleOwner(lifecycleOwner)
        mainHeader.setLifecycleOwner(lifecycleOwner)
        amountHeader.setLifecycleOwner(lifecycleOwner)
        inputLayout.setLifecycleOwner(lifecycleOwner)
    }

    companion object {
        private val INCLUDES = ViewDataBinding.IncludedLayouts(11).apply {
            setIncludes(1, arrayOf("obremex_sdk_main_header", "obremex_sdk_amount_header", "obremex_sdk_edit_text"),
                intArrayOf(5, 6, 7),
                intArrayOf(R.layout.obremex_sdk_main_header, R.layout.obremex_sdk_amount_header, R.layout.obremex_sdk_edit_text))
        }
        private val VIEW_IDS = SparseIntArray().apply {
            put(R.id.emailError, 8)
            put(R.id.countryCodePicker, 9)
            put(R.id.mobileNumberError, 10)
        }
    }
}
