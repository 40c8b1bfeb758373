package app.ui.binding

import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import androidx.databinding.InverseBindingListener
import androidx.databinding.ViewDataBinding
import androidx.databinding.ViewDataBindingKtx
import androidx.databinding.adapters.TextViewBindingAdapter
import app.util10.CompatUtil
import com.huawei.agconnect.crash.internal.g_2
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * Dirty bits are 1 text state, 2 hint, 4 input type, 8 label, 0x10 enabled, 0x20 max length and
 * 0x40 full rebind. Bits 128 and 256 record icon visibility.
 */
class InputFieldBinding(
    component: Any?,
    root: View,
    val iconView: ImageView,
    val editText: EditText,
    val labelView: TextView,
) : ViewDataBinding(
    component,
    root,
    1,
), InverseBindingListener {

    /**
     * Assigning this sets no dirty bit. It reaches the EditText only on a pass with bit 0x40.
     */
    var inputValidator: g_2? = null

    /** The text field under the names the Souhoola and PostPay screens read it by. */
    val inputField: EditText
        get() = editText
    val emailInput: EditText
        get() = editText

    /** The icon under the name the card form reads it by. */
    val cardIcon: ImageView
        get() = iconView
    /**
     * Starts at 0, so nothing binds until a setter or invalidateAll marks a bit.
     */
    private var dirtyFlags: Long = 0L
    private var labelText: String? = null
    private var hintText: String? = null
    private var inputType: Int? = null
    /** Setting it (as the card form does) marks its dirty bit and rebinds, like the other setters. */
    var maxLength: Int? = null
        set(maxLength) {
            field = maxLength
            synchronized(this@InputFieldBinding) {
                this@InputFieldBinding.dirtyFlags = this.dirtyFlags or 0x20L
            }

            // Notify any listeners that a property has changed
            notifyPropertyChanged(23)

            requestRebind()
        }
    /**
     * Assigning this sets no dirty bit. It takes effect on the next pass that has 0x40 set.
     */
    var enabled: Boolean? = null
    private var textState: StateFlow<String?>? = null

    /** The text flow, as the new card form's listeners read it. */
    fun getTextState(): StateFlow<String?>? = textState

    fun setInputType(inputType: Int?) {
        this.inputType = inputType
        synchronized(this@InputFieldBinding) {
            this@InputFieldBinding.dirtyFlags = this.dirtyFlags or 0x4L
        }

        // Notify any listeners that a property has changed
        notifyPropertyChanged(19)

        requestRebind()
    }


    fun setHintText(hintText: String?) {
        this.hintText = hintText
        synchronized(this@InputFieldBinding) {
            this@InputFieldBinding.dirtyFlags = this.dirtyFlags or 0x2L
        }

        // Notify any listeners that a property has changed
        notifyPropertyChanged(10)

        requestRebind()
    }

    fun setLabelText(labelText: String?) {
        this.labelText = labelText
        synchronized(this@InputFieldBinding) {
            this@InputFieldBinding.dirtyFlags = this.dirtyFlags or 0x8L
        }

        // Notify any listeners that a property has changed
        notifyPropertyChanged(11)

        requestRebind()
    }

    fun setTextState(textState: MutableStateFlow<String?>?) {
        // Registers the flow as observed field 0, so its emissions reach onFieldChange with
        // localFieldId 0.
        ViewDataBindingKtx.updateStateFlowRegistration(this, 0, textState)
        this.textState = textState
        synchronized(this@InputFieldBinding) {
            this@InputFieldBinding.dirtyFlags = this.dirtyFlags or 0x1L
        }

        // Notify any listeners that a property has changed
        notifyPropertyChanged(61)

        requestRebind()
    }

    /** Sets a variable by the id its setter announces with notifyPropertyChanged; false for any other id. */
    @Suppress("UNCHECKED_CAST")
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        when (variableId) {
            10 -> setHintText(variable as String?)
            11 -> setLabelText(variable as String?)
            19 -> setInputType(variable as Int?)
            23 -> maxLength = variable as Int?
            61 -> setTextState(variable as MutableStateFlow<String?>?)
            else -> return false
        }
        return true
    }

    /** The reverse of the text binding: the field's text goes back into the text flow. */
    override fun onChange() {
        (textState as? MutableStateFlow<String?>)?.value = editText.text.toString()
    }

    /**
     * Only a whole-value change of the text flow marks bit 1. Every other change is ignored.
     */
    override fun onFieldChange(localFieldId: Int, observable: Any?, fieldId: Int): Boolean {
        if (localFieldId == 0) {
            if (fieldId == 0) {
                synchronized(this) {
                    dirtyFlags = dirtyFlags or 1L
                    return true
                }
            }
        }
        return false
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (dirtyFlags == 0L) {
                return false
            }
        }

        return true
    }

    override fun invalidateAll() {
        synchronized(this) {
            dirtyFlags = 64L
        }

        requestRebind()
    }

    override fun executeBindings() {
        var dirtyFlags: Long
        synchronized(this) {
            // Flags are copied and cleared under the lock, so setters called during binding mark
            // bits for the next pass.
            dirtyFlags = this.dirtyFlags
            this.dirtyFlags = 0L
        }
        val textState = textState
        val hintText = hintText
        val inputType = inputType
        val labelText = labelText
        val enabled = enabled
        val maxLength = maxLength

        // The flow's current value is read only when bit 1 or a full rebind is pending. A null
        // flow binds null text.
        val textValue = if ((dirtyFlags and 0x41L) != 0L && textState != null) textState.value else null
        // A null input type binds 0.
        val inputTypeValue = if ((dirtyFlags and 0x44L) != 0L && inputType != null) inputType else 0

        val iconDirty = dirtyFlags and 0x50L
        var iconVisibility = 0
        if (iconDirty != 0L) {
            val visible = enabled ?: false
            if (iconDirty != 0L) {
                dirtyFlags = dirtyFlags or if (visible) 256L else 128L
            }
            // A null or false enabled gives 8 (View.GONE) and hides the icon. True gives 0
            // (View.VISIBLE).
            iconVisibility = if (!visible) 8 else 0
        }

        val maxLengthDirty = dirtyFlags and 0x60L
        // A null max length is passed on as 0.
        val maxLengthValue = if (maxLengthDirty != 0L && maxLength != null) maxLength else 0

        if ((dirtyFlags and 0x50L) != 0L) {
            iconView.visibility = iconVisibility
        }
        if ((dirtyFlags and 0x42L) != 0L) {
            editText.hint = hintText
        }
        if (maxLengthDirty != 0L) {
            TextViewBindingAdapter.setMaxLength(editText, maxLengthValue)
        }
        if ((dirtyFlags and 0x41L) != 0L) {
            CompatUtil.setTextIfChanged(editText, textValue)
        }
        if ((dirtyFlags and 0x44L) != 0L) {
            editText.inputType = inputTypeValue
        }
        if ((dirtyFlags and 0x40L) != 0L) {
            CompatUtil.setInputValidator(editText, inputValidator)
        }
        if ((dirtyFlags and 0x48L) != 0L) {
            CompatUtil.setTextIfChanged(labelView, labelText)
        }
    }
}
