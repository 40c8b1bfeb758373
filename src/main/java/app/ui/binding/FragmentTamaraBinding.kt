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
import app.util10.CompatUtil
import callback.ClickCallback
import com.belrator.android.R
import com.hbb20.CountryCodePicker
import com.obremex.obremex_sdk.data.model.request.tamara.TamaraPayRequest
import com.obremex.obremex_sdk.data.model.request.tamara.TamaraSource
import com.obremex.obremex_sdk.ui.utils.SDKCustomButton
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import listeners.ClickListener
import tamara.TamaraPayRequestHandler
import tamara.TamaraViewModel

/**
 * Binds the Tamara payment screen (layout obremex_sdk_fragment_tamara): it checks phone and e-mail
 * when next is clicked and binds both fields two-way to the view model's flows (FieldTextListener 3
 * carries the typed e-mail back). Slots: 0 scroll view, 1 its column, 2 the e-mail's error, 3 the
 * phone, 4 the number's error, 5 the next button, 6 the secured-by view, 7 and 8 the headers, 9 the
 * e-mail field, 10 the country code picker. Bit 1 is the fragment, bit 2 the view model, bit 4 a
 * full rebind.
 */
class FragmentTamaraBinding private constructor(view: View, bindings: Array<Any?>) :
    TamaraPaymentBinding(null, view, bindings[5] as SDKCustomButton, bindings[10] as CountryCodePicker,
        bindings[9] as InputFieldBinding, bindings[2] as TextView, bindings[4] as TextView, bindings[3] as EditText),
    ClickCallback {

    private var dirtyFlags: Long = -1L
    private val header: MainHeaderBinding = bindings[7] as MainHeaderBinding
    private val header2: AmountHeaderBinding = bindings[8] as AmountHeaderBinding
    private val nextCallback: ClickListener

    /** Phone text comes from the flow, while this watcher carries edits back. */
    private val phoneWatcher = InverseBindingListener {
        viewModel?.phone?.value = phoneEdit.text.toString()
    }

    constructor(view: View) : this(view, mapBindings(null, view, 11, INCLUDES, VIEW_IDS))

    init {
        (bindings[0] as ScrollView).tag = null
        (bindings[1] as LinearLayout).tag = null
        payButton.tag = null
        titleText.tag = null
        subtitleText.tag = null
        phoneEdit.tag = null
        setContainedBinding(header)
        setContainedBinding(header2)
        setContainedBinding(inputLayout)
        inputLayout.addOnPropertyChangedCallback(FieldTextListener(this, 3))
        // Slot 6 may be absent, so it is bound only when present.
        if (bindings[6] != null) {
            SecuredByBinding.bindSecuredBy(bindings[6] as View)
        }
        setRootTag(view)
        nextCallback = ClickListener(this, 1, 1)
        invalidateAll()
    }

    /**
     * The phone is checked before the e-mail; the first failure shows its error and stops, and each
     * passed check hides its own error.
     */
    override fun onClick(sourceId: Int) {
        val fragment = tamaraFragment ?: return
        if (!countryPicker.isValidFullNumber) {
            subtitleText.visibility = View.VISIBLE
            return
        }
        subtitleText.visibility = View.GONE
        val viewModel = fragment.viewModel
        if (!viewModel.isValidEmail(inputLayout.editText.text.toString())) {
            titleText.visibility = View.VISIBLE
            return
        }
        titleText.visibility = View.GONE
        val fullNumberWithPlus = countryPicker.fullNumberWithPlus
        val methodId = fragment.paymentMethod?.key!!
        // A number shorter than 5 characters, counting the plus, is rejected: "+9661" passes and
        // "+966" does not.
        if (fullNumberWithPlus.length < 5) {
            viewModel.viewModelScope.launch { viewModel.emitErrorResource(R.string.obremex_sdk_error_invalid_mobile) }
            return
        }
        if (viewModel.email.value.isEmpty()) {
            viewModel.viewModelScope.launch { viewModel.emitErrorResource(R.string.obremex_sdk_invalid_email) }
            return
        }
        viewModel.setLoading(true)
        val request = TamaraPayRequest(methodId, TamaraSource(fullNumberWithPlus, viewModel.email.value, fullNumberWithPlus))
        viewModel.viewModelScope.launch { TamaraPayRequestHandler(viewModel, request).handle() }
    }

    override fun executeBindings() {
        val flags = synchronized(this) {
            val value = dirtyFlags
            dirtyFlags = 0L
            value
        }
        val viewModel: TamaraViewModel? = this.viewModel
        if (flags and 4L != 0L) {
            payButton.setOnClickListener(nextCallback)
            inputLayout.setLabelText(root.resources.getString(R.string.obremex_sdk_tamara_email_hint))
            inputLayout.setInputType(InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS)
            inputLayout.maxLength = 100
            CompatUtil.bindTextWatcher(phoneEdit, phoneWatcher)
        }
        if (flags and 5L != 0L) {
            header.setFragment(tamaraFragment)
        }
        if (flags and 6L != 0L) {
            header.setHeaderData(viewModel?.headerData)
            header2.setCurrencyText(viewModel?.currency)
            header2.setAmountText(viewModel?.formatPrice)
            @Suppress("UNCHECKED_CAST")
            inputLayout.setTextState(viewModel?.email as MutableStateFlow<String?>?)
        }
        header.executePendingBindings()
        header2.executePendingBindings()
        inputLayout.executePendingBindings()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (dirtyFlags != 0L) {
                return true
            }
        }
        return header.hasPendingBindings() || header2.hasPendingBindings() || inputLayout.hasPendingBindings()
    }

    override fun invalidateAll() {
        synchronized(this) {
            dirtyFlags = 4L
        }
        header.invalidateAll()
        header2.invalidateAll()
        inputLayout.invalidateAll()
        requestRebind()
    }

    override fun setVariable(variableId: Int, value: Any?): Boolean = false

    override fun onFieldChange(localFieldId: Int, value: Any?, fieldId: Int): Boolean = false

    override fun setLifecycleOwner(lifecycleOwner: LifecycleOwner?) {
        super.setLifecycleOwner(lifecycleOwner)
        header.setLifecycleOwner(lifecycleOwner)
        header2.setLifecycleOwner(lifecycleOwner)
        inputLayout.setLifecycleOwner(lifecycleOwner)
    }

    companion object {
        // All three includes sit in slot 1's layout and fill slots 7–9, which matches the casts in
        // the constructor.
        private val INCLUDES = ViewDataBinding.IncludedLayouts(11).apply {
            setIncludes(1, arrayOf("obremex_sdk_main_header", "obremex_sdk_amount_header", "obremex_sdk_edit_text"),
                intArrayOf(7, 8, 9),
                intArrayOf(R.layout.obremex_sdk_main_header, R.layout.obremex_sdk_amount_header, R.layout.obremex_sdk_edit_text))
        }
        private val VIEW_IDS = SparseIntArray().apply {
            put(R.id.countryCodePicker, 10)
        }
    }
}
