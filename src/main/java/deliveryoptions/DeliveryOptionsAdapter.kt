package deliveryoptions

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.CheckedTextView
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.checkout.deliverytype.DeliveryTypeCallback
import app.di3.ComparatorDispatcher
import app.diff2.DiffCallback
import com.lcw.feature.checkout.domain.model.checkout.deliverytype.DeliveryOptionUiModel

/**
 * The checkout's delivery options (home delivery, store pickup, pick point), one choice a row; the
 * row of [selectedId] is checked, and a tapped row is told to [callback] as the chosen option.
 */
class DeliveryOptionsAdapter(val callback: DeliveryTypeCallback, private val selectedId: Long) :
    ListAdapter<DeliveryOptionUiModel, DeliveryOptionsAdapter.OptionViewHolder>(
        DiffCallback(ComparatorDispatcher(17), ComparatorDispatcher(18))
    ) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = OptionViewHolder(
        LayoutInflater.from(parent.context)
            .inflate(android.R.layout.simple_list_item_single_choice, parent, false) as CheckedTextView
    )

    override fun onBindViewHolder(holder: OptionViewHolder, position: Int) {
        val option = getItem(position)
        holder.row.text = option.deliveryMethodTitle
        holder.row.isChecked = option.deliveryMethodId == selectedId
        holder.row.setOnClickListener { callback.onDeliveryOptionSelected(option) }
    }

    class OptionViewHolder(val row: CheckedTextView) : RecyclerView.ViewHolder(row)
}
