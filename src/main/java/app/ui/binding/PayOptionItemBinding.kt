package app.ui.binding

import android.util.SparseIntArray
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.view.ViewCompat
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import com.belrator.android.R

/**
 * Binding of a payment option row (layout obremex_sdk_item_pay_option): the row, the option's icon
 * and name, and the mark of the selected row. It binds no variables.
 */
class PayOptionItemBinding(
    bindingComponent: DataBindingComponent?,
    root: View,
    @JvmField val optionIcon: ImageView,
    @JvmField val optionLayout: RelativeLayout,
    @JvmField val checkIcon: ImageView,
    @JvmField val optionText: TextView,
) : ViewDataBinding(bindingComponent, root, 0) {

    @JvmField
    var dirtyFlags: Long = -1L

    /** The views under the names the payment options adapter reads them by. */
    val iconView: ImageView get() = optionIcon
    val selectBackground: RelativeLayout get() = optionLayout
    val selectedIndicator: ImageView get() = checkIcon
    val nameText: TextView get() = optionText

    override fun executeBindings() {
        synchronized(this) { dirtyFlags = 0L }
    }

    override fun hasPendingBindings(): Boolean = synchronized(this) { dirtyFlags != 0L }

    override fun invalidateAll() {
        synchronized(this) { dirtyFlags = 1L }
        requestRebind()
    }

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean = false

    override fun setVariable(variableId: Int, value: Any?): Boolean = false

    companion object {
        /** The row's views with ids and their binding slots (the row itself is slot 0). */
        @JvmField
        val viewsWithIds = SparseIntArray().apply {
            put(R.id.option_icon, 1)
            put(R.id.option_text, 2)
            put(R.id.check_icon, 3)
        }

        /** Binds a row inflated from obremex_sdk_item_pay_option. */
        @JvmStatic
        fun bind(view: View): PayOptionItemBinding = PayOptionItemBinding(
            null,
            view,
            ViewCompat.requireViewById<ImageView>(view, R.id.option_icon),
            view as RelativeLayout,
            ViewCompat.requireViewById<ImageView>(view, R.id.check_icon),
            ViewCompat.requireViewById<TextView>(view, R.id.option_text),
        )
    }
}
