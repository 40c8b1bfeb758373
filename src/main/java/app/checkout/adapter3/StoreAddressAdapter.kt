/*
 * Shows customer return store addresses in a RecyclerView and tracks one selected row by its
 * position. selectStore moves the selection, redraws the old and new rows and passes the store to
 * the listener. Each bound row sets debounced actions on its delete button and its body, carrying
 * the adapter and the item.
 */
package app.checkout.adapter3

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import app.checkout.returns.AddressListEvent
import app.diff2.DiffCallback
import app.view.binding.ItemReturnStoreBinding
import com.lcw.feature.checkout.domain.model.orderdetail.orderreturn.returnoption.CustomerReturnStoreAddressUiModel
import com.belrator.android.R
import ui.util.setDebouncedClickListener

class StoreAddressAdapter(
    @JvmField val listener: AddressListEvent
) :
    ListAdapter<CustomerReturnStoreAddressUiModel, RecyclerView.ViewHolder>(
        DiffCallback(
            DiffComparator(3),
            DiffComparator(4)
        )
    ) {

    /**
     * Position of the selected row in currentList, or -1 before any store is selected. Each row
     * compares this value with its bind position.
     */
    private var selectedIndex = -1

    fun selectStore(item: CustomerReturnStoreAddressUiModel) {
        // indexOf matches by equality, so an item that is not in the current list is ignored and
        // the listener is not called.
        val index = currentList.indexOf(item)
        if (index != -1) {
            val previousIndex = selectedIndex
            selectedIndex = index
            // Both rows are rebound: moving from row 2 to row 5 redraws row 2 unchecked and row 5
            // checked.
            notifyItemChanged(previousIndex)
            notifyItemChanged(selectedIndex)
            listener.onStoreSelected(item)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as ReturnStoreViewHolder).apply {
            val item = currentList[position]
            binding.run {
                textStoreName.text = item.storeName
                textStoreAdress.text = item.storeAddress
                root.isSelected = selectedIndex == position
                rbSelectStore.isChecked = selectedIndex == position

                // The listeners are set again on every bind, so a recycled view acts on the item
                // it now shows.
                btnDeleteAddress.setDebouncedClickListener(
                    600L,
                    action = CustomerReturnStoreAction(
                        this@StoreAddressAdapter,
                        item,
                        0
                    )
                )
                root.setDebouncedClickListener(
                    600L,
                    action = CustomerReturnStoreAction(
                        this@StoreAddressAdapter,
                        item,
                        1
                    )
                )
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ItemReturnStoreBinding.bind(
            LayoutInflater.from(parent.context).inflate(R.layout.item_return_store, parent, false)
        )
        return ReturnStoreViewHolder(this, binding)
    }

}
