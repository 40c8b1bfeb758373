/*
 * Shows a list of addresses in a RecyclerView. ListAdapter diffs submitted lists through a
 * DiffCallback built from two DiffComparator functions. onCreateViewHolder inflates
 * item_address_list, requires four child views and wraps them in a StoreComponentBinding held by
 * an AddressViewHolder. onBindViewHolder then reads that binding to fill the title and description
 * texts. It also attaches debounced click listeners, each of which hands the holder's owner and
 * the bound item to an AddressEventDispatcher.
 */
package app.address3

import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import app.checkout.adapter3.DiffComparator
import app.diff2.DiffCallback
import app.ui.actions.InfoWindowRenderer
import app.view.binding.StoreComponentBinding
import com.lcw.feature.checkout.domain.model.address.AddressUiModel
import com.lcw.widget.LcwConstraintLayout
import com.lcw.widget.LcwImageView
import com.lcw.widget.LcwTextView
import com.belrator.android.R
import textunit.LayoutInflaterUtils
import ui.util.setDebouncedClickListener
import views.ViewLookup as ViewFinder
import com.belrator.android.R.id as ViewIds

/**
 * Each DiffComparator is cast to a two-argument function over AddressUiModel so DiffCallback can
 * take plain functions; the generic parameters of that cast are not checked at runtime.
 */
class AddressListAdapter(
    val listener: InfoWindowRenderer
) : ListAdapter<AddressUiModel, AddressViewHolder>(
    @Suppress("UNCHECKED_CAST")
    DiffCallback<AddressUiModel>(
        DiffComparator(21) as (AddressUiModel, AddressUiModel) -> Boolean,
        DiffComparator(22) as (AddressUiModel, AddressUiModel) -> Boolean,
    )
) {
    /**
     * getItem reads from the list last submitted to the adapter. Listeners are set again on every
     * bind, so a recycled holder dispatches its current item and not the one it showed before.
     */
    override fun onBindViewHolder(holder: AddressViewHolder, position: Int) {
        val item = getItem(position)
        val binding = holder.binding
        (binding.footerView as LcwTextView).text = item.addressDefinition
        (binding.secondView as LcwTextView).text = item.newAddressDescription
        // The content description is the same text that is shown, so accessibility services read
        // what the user sees.
        binding.secondView.contentDescription = item.newAddressDescription
        // Both targets share one 600 ms window and differ only in the code passed to the
        // dispatcher: 0 (edit) for the header view, 1 (delete) for the first view.
        setDebouncedClickListener(
            binding.headerView,
            600L,
            AddressEventDispatcher(holder.owner, item, 0)
        )
        setDebouncedClickListener(
            binding.firstView,
            600L,
            AddressEventDispatcher(holder.owner, item, 1)
        )
    }

    /**
     * Each required view is looked up by id. A missing one throws NullPointerException naming the
     * resource, so a layout mismatch fails when the holder is created instead of later during
     * binding.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AddressViewHolder {
        val inflated = LayoutInflaterUtils.inflate(parent, R.layout.item_address_list, parent, false)
        val ids = ViewIds.ivDeleteAddress
        // The nullable cast lets a missing view fall through to the elvis throw; a view of another
        // type throws ClassCastException at this point instead.
        val ivDelete = ViewFinder.findChildViewById(ids, inflated) as LcwImageView?
            ?: throw NullPointerException(
                "Missing required view with ID: " +
                    inflated.resources.getResourceName(ids)
            )
        val ids2 = ViewIds.ivEditAddress
        val ivEdit = ViewFinder.findChildViewById(ids2, inflated) as LcwImageView?
            ?: throw NullPointerException(
                "Missing required view with ID: " +
                    inflated.resources.getResourceName(ids2)
            )
        val ids3 = ViewIds.tvAddressDescription
        val tvDesc = ViewFinder.findChildViewById(ids3, inflated) as LcwTextView?
            ?: throw NullPointerException(
                "Missing required view with ID: " +
                    inflated.resources.getResourceName(ids3)
            )
        val ids4 = ViewIds.tvAddressTitle
        val tvTitle = ViewFinder.findChildViewById(ids4, inflated) as LcwTextView?
            ?: throw NullPointerException(
                "Missing required view with ID: " +
                    inflated.resources.getResourceName(ids4)
            )
        // This overload puts the delete icon first and the edit icon in the header (kind 0
        // edits, kind 1 deletes), the description second and the title in the footer.
        val component = StoreComponentBinding(
            inflated as LcwConstraintLayout, ivDelete, ivEdit, tvDesc, tvTitle, 1
        )
        // The holder receives this adapter and the binding, and onBindViewHolder later reads both
        // binding and owner back from it.
        return AddressViewHolder(this, component)
    }
}
