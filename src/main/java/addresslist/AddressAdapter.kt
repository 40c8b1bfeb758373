package addresslist

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.RecyclerView
import com.belrator.android.R
import com.lcw.feature.checkout.domain.model.address.AddressUiModel
import com.lcw.widget.LcwTextView
import ui.util.setDebouncedClickListener

/**
 * The address selection sheet's list: each address with its name and text; tapping a row picks
 * it, its icons edit or delete it. The row of [selectedPosition] (an address id) shows selected.
 */
class AddressAdapter : RecyclerView.Adapter<AddressAdapter.AddressRowHolder>() {
    var onAddressClick: (AddressUiModel) -> Unit = {}
    var onEditClick: (AddressUiModel) -> Unit = {}
    var onRemoveClick: (Long) -> Unit = {}

    private var items: List<AddressUiModel> = emptyList()

    /** The customerAddressId of the chosen address. */
    var selectedPosition: Long = -1L
        @SuppressLint("NotifyDataSetChanged")
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    @SuppressLint("NotifyDataSetChanged")
    fun submitData(list: List<AddressUiModel>) {
        items = list
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AddressRowHolder =
        AddressRowHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_address_list, parent, false))

    override fun onBindViewHolder(holder: AddressRowHolder, position: Int) {
        val item = items[position]
        holder.title.text = item.addressDefinition
        holder.description.text = item.newAddressDescription
        holder.itemView.isSelected = item.customerAddressId == selectedPosition
        holder.itemView.setDebouncedClickListener(600L) { onAddressClick(item) }
        holder.edit.setDebouncedClickListener(600L) { onEditClick(item) }
        holder.delete.setDebouncedClickListener(600L) { onRemoveClick(item.customerAddressId) }
    }

    class AddressRowHolder(view: View) : RecyclerView.ViewHolder(view) {
        val title: LcwTextView = ViewCompat.requireViewById(view, R.id.tvAddressTitle)
        val description: LcwTextView = ViewCompat.requireViewById(view, R.id.tvAddressDescription)
        val edit: View = ViewCompat.requireViewById(view, R.id.ivEditAddress)
        val delete: View = ViewCompat.requireViewById(view, R.id.ivDeleteAddress)
    }
}
