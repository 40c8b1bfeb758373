/*
 * Shows a list of store stock entries in a RecyclerView, with ListAdapter working out the changes
 * between submitted lists. Rows are built by hand: onCreateViewHolder finds four required text
 * views and wraps them in a binding. That binding goes into a holder that also keeps this adapter.
 * onBindViewHolder fills the views from the item and from the adapter-wide addressText, and sends
 * taps to itemClickHandler.
 */
package app.layout

import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.DiffUtil
import app.view.binding.StoreComponentBinding
import textunit.LayoutInflaterUtils
import com.lcw.feature.product.domain.model.store.StoreStocksUiModel
import com.lcw.widget.LcwConstraintLayout
import com.lcw.widget.LcwTextView
import com.belrator.android.R
import diffutil.DiffUtilCallback
import ui.util.setDebouncedClickListener
import views.ViewLookup as ViewFinder

class StoreStockAdapter(diffCallback: DiffUtil.ItemCallback<StoreStocksUiModel>) :
    ListAdapter<StoreStocksUiModel, ConstraintViewHolder>(diffCallback) {

    /**
     * One text shared by the footer of every row. Assigning it only stores the value, so rows
     * already bound keep the old text until they are bound again.
     */
    var addressText: String? = null
    /**
     * Read when a row is tapped, not when it is bound, so a handler set after binding still gets
     * those taps; while it is null, taps do nothing.
     */
    var itemClickHandler: ((StoreStocksUiModel) -> Unit)? = null

    /** The store list page builds the adapter with no callback: two stores match when they are equal. */
    @Suppress("UNCHECKED_CAST")
    constructor() : this(
        DiffUtilCallback({ oldItem, newItem -> oldItem == newItem }, { oldItem, newItem -> oldItem == newItem })
            as DiffUtil.ItemCallback<StoreStocksUiModel>
    )

    /** The store list page's name for the shared footer text: the selected size. */
    var selectedSize: String?
        get() = addressText
        set(value) {
            addressText = value
        }

    /** The pages' name for the click handler; reading it with none set gives a handler that ignores taps. */
    var onItemClick: (StoreStocksUiModel) -> Any?
        get() = itemClickHandler ?: {}
        set(value) {
            // Wrapped so that a handler returning any value fits the Unit-typed field; whatever it
            // returns is dropped.
            itemClickHandler = { value(it) }
        }

    /**
     * ListAdapter compares the new list with the current one off the main thread, then sends the
     * row updates.
     */
    fun submitItems(items: List<StoreStocksUiModel>) = submitList(items)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ConstraintViewHolder {
        val itemView = LayoutInflaterUtils.inflate(parent, R.layout.item_store_stock, parent, false)
        // Each lookup that finds nothing throws with the missing view's resource name, so a layout
        // lacking a view fails when the row is created rather than when it is bound.
        val addressText = ViewFinder.findChildViewById(R.id.tvAddress, itemView) as LcwTextView?
            ?: throw NullPointerException("Missing required view with ID: ${itemView.resources.getResourceName(R.id.tvAddress)}")
        val nameText = ViewFinder.findChildViewById(R.id.tvName, itemView) as LcwTextView?
            ?: throw NullPointerException("Missing required view with ID: ${itemView.resources.getResourceName(R.id.tvName)}")
        val quantityText = ViewFinder.findChildViewById(R.id.tvQuantity, itemView) as LcwTextView?
            ?: throw NullPointerException("Missing required view with ID: ${itemView.resources.getResourceName(R.id.tvQuantity)}")
        val wtfText = ViewFinder.findChildViewById(R.id.tvWTF, itemView) as LcwTextView?
            ?: throw NullPointerException("Missing required view with ID: ${itemView.resources.getResourceName(R.id.tvWTF)}")
        // The cast of the root throws ClassCastException if the layout's root is not an
        // LcwConstraintLayout.
        val binding = StoreComponentBinding(
            itemView as LcwConstraintLayout,
            addressText,
            nameText,
            quantityText,
            wtfText,
            22
        )
        return ConstraintViewHolder(this, binding)
    }

    override fun onBindViewHolder(holder: ConstraintViewHolder, position: Int) {
        val item = getItem(position)
        val binding = holder.binding
        // The owner is the adapter passed in onCreateViewHolder, which is this one, so the footer
        // text and click handler come from this adapter's current fields.
        val adapter = holder.owner

        (binding.headerView as LcwTextView).text = item.name
        (binding.secondView as LcwTextView).text = item.address
        (binding.footerView as LcwTextView).text = adapter.addressText
        (binding.firstView as LcwTextView).text = item.quantityText
        // Set again on every bind so the lambda captures this position's item; a recycled row
        // never reports the item it showed before.
        binding.rootGroup.setDebouncedClickListener(600L) { adapter.itemClickHandler?.invoke(item) }
    }
}
