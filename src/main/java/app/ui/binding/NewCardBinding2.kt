package app.ui.binding

import android.util.SparseIntArray
import android.view.View
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.TextView
import androidx.databinding.ViewDataBindings
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.viewModelScope
import app.card.showFillFieldsError
import app.card.submitPayCard
import callback.ClickCallback
import card.CreditCardType
import com.belrator.android.R
import com.obremex.obremex_sdk.data.model.request.card.CardSource
import com.obremex.obremex_sdk.data.model.request.card.PayCardRequest
import com.obremex.obremex_sdk.ui.utils.SDKCustomButton
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import listeners.ClickListener

/**
 * The new card form's binding (the SDK's binder mapper builds it from the layout's root): the four
 * included input fields are bound to the view model's name, expiry and CVV flows (the card number
 * the screen formats and hands on itself), and the pay button pays with the typed card once all
 * four are valid, or asks for them.
 */
class NewCardBinding2 private constructor(view: View, bindings: Array<Any?>) :
    NewCardBinding(
        null,
        view,
        bindings[1] as SDKCustomButton,
        bindings[3] as InputFieldBinding,
        bindings[7] as TextView,
        bindings[2] as InputFieldBinding,
        bindings[6] as TextView,
        bindings[8] as TextView,
        bindings[4] as InputFieldBinding,
        bindings[9] as TextView,
        bindings[10] as TextView,
        bindings[12] as LinearLayout,
        bindings[13] as CheckBox,
        bindings[5] as InputFieldBinding,
        bindings[11] as TextView,
        bindings[14] as TextView,
    ),
    ClickCallback {
    // 0x1 view model, 0x2 fragment, 0x4 full rebind
    @JvmField
    var mDirtyFlags: Long = -1L
    @JvmField
    val payClickCallback: ClickListener

    constructor(view: View) : this(view, ViewDataBindings.mapBindings(null, view, 15, sIncludes, sViewsWithIds))

    init {
        (bindings[0] as LinearLayout).tag = null
        setContainedBinding(cardNumberField)
        setContainedBinding(cardHolderField)
        setContainedBinding(expiryDateField)
        setContainedBinding(cvvField)
        // The typed holder name, expiry and CVV go back to the view model (textState is 61).
        cardHolderField.addOnPropertyChangedCallback(NewCardInputListener(this, 0))
        expiryDateField.addOnPropertyChangedCallback(NewCardInputListener(this, 1))
        cvvField.addOnPropertyChangedCallback(NewCardInputListener(this, 2))
        setRootTag(view)
        payClickCallback = ClickListener(this, 1, 1)
        invalidateAll()
    }

    override fun onClick(sourceId: Int) {
        val fragment = fragment ?: return
        val viewModel = viewModel ?: return
        val number = viewModel.cardNumberFlow.value.trim()
        val expiry = viewModel.expiryFlow.value.trim()
        val name = viewModel.nameFlow.value.trim()
        val cvv = viewModel.cvvFlow.value.trim()
        if (!viewModel.isValidCardNumber(number) || !viewModel.isValidExpiryDate(expiry) || name.isEmpty() ||
            cvv.length != (cvvField.maxLength ?: 3)
        ) {
            viewModel.viewModelScope.launch { viewModel.showFillFieldsError() }
            return
        }
        val source = CardSource(
            cardNumber = number,
            cardHolderName = name,
            expiryMonth = expiry.substringBefore('/'),
            expiryYear = expiry.substringAfter('/'),
            CVN = cvv,
            saveCard = saveCardCheckBox.isChecked,
        )
        // -1 means the screen was opened with no tenure.
        if (fragment.tenure != -1) source.setTenure(fragment.tenure)
        val isOmanNet = viewModel.detectCardType(number) == CreditCardType.OMAN_NET
        val request = PayCardRequest(fragment.paymentMethod!!.key, source)
        viewModel.loading.value = true
        viewModel.viewModelScope.launch { viewModel.submitPayCard(if (isOmanNet) 1 else 0, request) }
    }

    override fun setLifecycleOwner(lifecycleOwner: LifecycleOwner?) {
        super.setLifecycleOwner(lifecycleOwner)
        cardNumberField.setLifecycleOwner(lifecycleOwner)
        cardHolderField.setLifecycleOwner(lifecycleOwner)
        expiryDateField.setLifecycleOwner(lifecycleOwner)
        cvvField.setLifecycleOwner(lifecycleOwner)
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean = false

    override fun invalidateAll() {
        synchronized(this) { mDirtyFlags = 0x4L }
        cardNumberField.invalidateAll()
        cardHolderField.invalidateAll()
        expiryDateField.invalidateAll()
        cvvField.invalidateAll()
        requestRebind()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) { if (mDirtyFlags != 0L) return true }
        return cardNumberField.hasPendingBindings() || cardHolderField.hasPendingBindings() ||
            expiryDateField.hasPendingBindings() || cvvField.hasPendingBindings()
    }

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean = false

    @Suppress("UNCHECKED_CAST")
    override fun executeBindings() {
        val dirtyFlags = synchronized(this) {
            val flags = mDirtyFlags
            mDirtyFlags = 0L
            flags
        }
        val viewModel = viewModel
        if ((dirtyFlags and 0x5L) != 0L) {
            cardHolderField.setTextState(viewModel?.nameFlow as MutableStateFlow<String?>?)
            expiryDateField.setTextState(viewModel?.expiryFlow as MutableStateFlow<String?>?)
            cvvField.setTextState(viewModel?.cvvFlow as MutableStateFlow<String?>?)
        }
        if ((dirtyFlags and 0x4L) != 0L) {
            payButton.setOnClickListener(payClickCallback)
            cvvField.maxLength = 3
            // Sixteen digits in groups of four (the form's spacing), MM/YY, and a holder's name.
            cardNumberField.maxLength = 19
            expiryDateField.maxLength = 5
            cardHolderField.maxLength = 50
        }
        executeBindingsOn(cardNumberField)
        executeBindingsOn(cardHolderField)
        executeBindingsOn(expiryDateField)
        executeBindingsOn(cvvField)
    }

    companion object {
        /** The four fields include the SDK's text field into the root (slot 0), in the layout's order. */
        @JvmField
        val sIncludes: Any? = ViewDataBindings.includedLayouts(
            15, 0,
            arrayOf("obremex_sdk_edit_text", "obremex_sdk_edit_text", "obremex_sdk_edit_text", "obremex_sdk_edit_text"),
            intArrayOf(2, 3, 4, 5),
            IntArray(4) { R.layout.obremex_sdk_edit_text },
        )

        @JvmField
        val sViewsWithIds = SparseIntArray().apply {
            put(R.id.new_card_btn_pay, 1)
            put(R.id.new_card_tv_card_number_error, 6)
            put(R.id.new_card_tv_card_holder, 7)
            put(R.id.new_card_tv_expiry, 8)
            put(R.id.new_card_tv_expiry_error, 9)
            put(R.id.new_card_tv_cvv, 10)
            put(R.id.new_card_tv_cvv_error, 11)
            put(R.id.new_card_ll_save_card, 12)
            put(R.id.new_card_cb_save_card, 13)
            put(R.id.new_card_tv_save_card, 14)
        }
    }
}
