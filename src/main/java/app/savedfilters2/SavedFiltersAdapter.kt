/*
 * Shows saved filters in a RecyclerView. onCreateViewHolder inflates item_my_saved_filters, finds
 * its image, edit button and name views, and wraps them in a BottomSheetBinding held by a
 * SavedFilterViewHolder. onBindViewHolder fills those views from the UserFilterUiModel and wires
 * debounced clicks. Diffing uses a DiffCallback built from two DiffCallbackDispatcher instances.
 */
package app.savedfilters2

import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageButton
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.diff2.DiffCallback
import app.image6.loadImage
import app.savedfilters.SavedFiltersEventMapper
import app.view.binding.BottomSheetBinding
import app.view.lookup.findChildViewById
import com.lcw.feature.user.domain.auth.model.beltatia.UserFilterUiModel
import com.lcw.widget.LcwCardView
import com.lcw.widget.LcwImageView
import com.lcw.widget.LcwTextView
import com.belrator.android.R
import textunit.LayoutInflaterUtils
import ui.util.setDebouncedClickListener
import util.range.DiffCallbackDispatcher

class SavedFiltersAdapter(
    val editListener: SavedFiltersEventMapper,
    val itemClickListener: SavedFiltersEventMapper,
) : ListAdapter<
        UserFilterUiModel,
        RecyclerView.ViewHolder,
        >(
    DiffCallback(
        DiffCallbackDispatcher(25),
        DiffCallbackDispatcher(26),
    ),
) {

    /**
     * Looks up the three children in a fixed order and returns a holder only when all are present;
     * the first missing child stops the search.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view: View = LayoutInflaterUtils.inflate(parent, R.layout.item_my_saved_filters, parent, false)
        val root = view as LcwCardView
        // Tracks which child was being looked up, for the error message below.
        var missingId = R.id.filterImageView
        val filterImageView = findChildViewById(R.id.filterImageView, view) as LcwImageView?
        if (filterImageView != null) {
            missingId = R.id.ibEdit
            val ibEdit = findChildViewById(R.id.ibEdit, view) as AppCompatImageButton?
            if (ibEdit != null) {
                missingId = R.id.tvSavedFilterName
                val tvSavedFilterName = findChildViewById(R.id.tvSavedFilterName, view) as LcwTextView?
                if (tvSavedFilterName != null) {
                    val binding = BottomSheetBinding(root, filterImageView, ibEdit, tvSavedFilterName, 2)
                    return SavedFilterViewHolder(this, binding)
                }
            }
        }
        // For example, if the image and edit button exist but tvSavedFilterName does not,
        // missingId was last set to R.id.tvSavedFilterName, so that name is reported.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // onCreateViewHolder either returns a SavedFilterViewHolder or throws, so this cast holds
        // for this adapter's holders.
        holder as SavedFilterViewHolder
        val filter = getItem(position)

        holder.binding.apply {
            (tvSavedFilterName as LcwTextView).text = filter.filterName
            (filterImageView as LcwImageView).loadImage(filter.personalFilter.imageUrl)

            val adapter = holder.adapter
            (ibEdit as AppCompatImageButton).setDebouncedClickListener(
                600L,
                FilterClickListener(adapter, filter, 0),
            )
            // Both views get a 600 ms debounce, and listeners are rebuilt on each bind, so a
            // recycled row gets listeners for its current filter.
            root.setDebouncedClickListener(
                600L,
                FilterClickListener(adapter, filter, 1),
            )
        }
    }
}
