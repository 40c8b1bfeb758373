/*
 * Backs a PowerSpinnerView's dropdown with a RecyclerView adapter over a mutable list of text
 * items. Each row's root view is its text view. Tapping a row passes its adapter position to
 * selectItem. selectItem updates selectedIndex, informs the spinner view, rebinds all rows so only
 * the new one is marked, and then reports the change to the optional listener.
 */
package app.ui.spinner

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import app.binding.ItemRuleBinding
import com.belrator.android.R
import com.skydoves.powerspinner.PowerSpinnerView

/** a simple power spinner adapter. */
class PowerSpinnerAdapter(
    val spinnerView: PowerSpinnerView
) : RecyclerView.Adapter<SpinnerItemViewHolder>(), SpinnerItemSelector {

    /**
     * Starts from the spinner view's current selection, where -1 stands for no selection.
     */
    var selectedIndex: Int = spinnerView.selectedIndex
    var selectionListener: SpinnerSelectionListener? = null

    val items = mutableListOf<CharSequence>()

    /** selects an item on the [PowerSpinnerView] */
    override fun selectItem(index: Int) {
        // bindingAdapterPosition is -1 (RecyclerView.NO_POSITION) for a row that is no longer
        // bound, so such taps are dropped.
        if (index == -1) return

        val oldIndex = selectedIndex
        selectedIndex = index

        val newItem = items[index]

        spinnerView.notifyItemSelected(index, newItem)

        notifyDataSetChanged()
        // For example, moving from index 0 to 2 reports (0, items[0], 2, items[2]); starting from
        // -1, the old item is null.
        selectionListener?.onItemSelected(
            oldIndex,
            if (oldIndex == -1) null else items[oldIndex],
            index,
            items[index]
        )
    }

    /** onBindViewHolder of [RecyclerView.Adapter]. */
    override fun onBindViewHolder(holder: SpinnerItemViewHolder, position: Int) =
        holder.bind(
            spinnerView,
            items[position],
            selectedIndex == position
        )

    /** getItemCount of [RecyclerView.Adapter]. */
    override fun getItemCount(): Int = items.size

    /** onCreateViewHolder of [RecyclerView.Adapter]. */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SpinnerItemViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.powerspinner_item_default_power, parent, false)
            ?: throw NullPointerException("rootView")
        // the item's root view is also its text view
        val textView = view as AppCompatTextView
        val binding = ItemRuleBinding(0, textView, textView)
        return SpinnerItemViewHolder(binding).apply {
            textView.setOnClickListener {
                selectItem(bindingAdapterPosition)
            }
        }
    }
}
