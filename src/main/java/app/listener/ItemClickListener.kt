package app.listener

import android.view.View
import app.addressselect.RadioButtonItem
import app.checkout.adapter.CheckoutItemAdapter
import app.options.OptionSelectionListener

/** A tapped option of the radio-button list (kind 15): the adapter's callback is told the option. */
class ItemClickListener(private val kind: Int, private val adapter: CheckoutItemAdapter, private val item: RadioButtonItem) :
    View.OnClickListener {
    @Suppress("UNCHECKED_CAST")
    override fun onClick(view: View?) {
        (adapter.callback as OptionSelectionListener).invoke(item)
    }
}
