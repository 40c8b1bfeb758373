package listeners

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.ui.widgets.PaymentOptionsAdapter

/**
 * A list row's click, chosen by [kind]. Kind 3 selects a payment option: the tapped row becomes the
 * selected one, both rows are redrawn, and the adapter's callback gets the option.
 */
class AdapterItemClickListener(
    @JvmField val adapter: Any,
    @JvmField val holder: Any,
    @JvmField val position: Int,
    @JvmField val kind: Int,
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            3 -> {
                val options = adapter as PaymentOptionsAdapter
                val row = (holder as RecyclerView.ViewHolder).bindingAdapterPosition
                val previous = options.selectedPosition
                options.selectedPosition = row
                if (previous > -1) options.notifyItemChanged(previous)
                options.notifyItemChanged(row)
                @Suppress("UNCHECKED_CAST")
                (options.data as (Any?) -> Any?).invoke((options.items as List<*>)[position])
            }
            else -> throw IllegalStateException("No click written for kind $kind")
        }
    }
}
