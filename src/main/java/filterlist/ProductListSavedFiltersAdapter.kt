package filterlist

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.belrator.android.R
import com.lcw.feature.user.domain.auth.model.beltatia.FilterPageUiModel
import com.lcw.widget.LcwTextView
import textunit.LayoutInflaterUtils

/**
 * The saved filters screen's list: one row per filter page, showing the names of the filters saved
 * on it, one a line.
 */
class ProductListSavedFiltersAdapter : ListAdapter<FilterPageUiModel, ProductListSavedFiltersAdapter.PageViewHolder>(
    object : DiffUtil.ItemCallback<FilterPageUiModel>() {
        override fun areItemsTheSame(oldItem: FilterPageUiModel, newItem: FilterPageUiModel) = oldItem.pageId == newItem.pageId
        override fun areContentsTheSame(oldItem: FilterPageUiModel, newItem: FilterPageUiModel) = oldItem == newItem
    }
) {
    class PageViewHolder(val textView: LcwTextView) : RecyclerView.ViewHolder(textView)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        PageViewHolder(LayoutInflaterUtils.inflate(parent, R.layout.item_text, parent, false) as LcwTextView)

    override fun onBindViewHolder(holder: PageViewHolder, position: Int) {
        holder.textView.text = getItem(position).userFilters.joinToString("\n") { it.filterName }
    }
}
