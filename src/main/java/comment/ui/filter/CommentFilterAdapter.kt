/*
 * Shows comment filters as a flat RecyclerView list of header rows and option rows, each bound by
 * its own ViewHolder. The DiffCallback identifies headers by headerType and options by name, so
 * ListAdapter can work out changes when a new list is submitted. Holders never change item state
 * themselves. Each holder forwards the clicked item with an action code (0, 1 or 5) to
 * CommentFilterListener, and what the rows show is read only from the items in the current list.
 */
package comment.ui.filter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.diff2.DiffCallback
import com.lcw.feature.product.domain.model.commentSummary.CommentExpandableFilterUiModel
import com.belrator.android.R
import com.belrator.android.databinding.ItemFilterCommentBinding
import com.belrator.android.databinding.ItemFilterOptionCommentBinding
import filterlistener.CommentFilterListener
import extensions.setTextColorRes
import ui.util.TextWeight
import ui.util.setDebouncedClickListener

/**
 * Adapter for displaying comment filter options.
 */
class CommentFilterAdapter(
    val listener: CommentFilterListener
) : ListAdapter<CommentExpandableFilterUiModel, RecyclerView.ViewHolder>(
    DiffCallback(
        { oldItem, newItem ->
            when {
                // This lambda matches headers by headerType and options by name, and a header
                // never matches an option; the second lambda compares whole items with ==.
                oldItem is CommentExpandableFilterUiModel.HeaderUiModel &&
                newItem is CommentExpandableFilterUiModel.HeaderUiModel ->
                    oldItem.headerType == newItem.headerType
                oldItem is CommentExpandableFilterUiModel.OptionUiModel &&
                newItem is CommentExpandableFilterUiModel.OptionUiModel ->
                    oldItem.name == newItem.name
                else -> false
            }
        },
        { oldItem, newItem -> oldItem == newItem }
    )
) {

    // View types: 1 = header, 2 = option
    override fun getItemViewType(position: Int): Int = when (getItem(position)) {
        is CommentExpandableFilterUiModel.HeaderUiModel -> 1
        is CommentExpandableFilterUiModel.OptionUiModel -> 2
    }

    // View types come from getItemViewType, and CommentFilterItemDecoration relies on the same
    // values 1 and 2, so renumbering them means changing both.
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            1 -> {
                val binding = ItemFilterCommentBinding.inflate(inflater, parent, false)
                HeaderViewHolder(this, binding)
            }
            2 -> {
                val binding = ItemFilterOptionCommentBinding.inflate(inflater, parent, false)
                OptionViewHolder(this, binding)
            }
            else -> throw IllegalArgumentException("Unsupported view type: $viewType")
        }
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int
    ) {
        // Because of the safe casts, a holder of the wrong type is left unbound rather than
        // throwing.
        when (val item = getItem(position)) {
            is CommentExpandableFilterUiModel.HeaderUiModel -> {
                (holder as? HeaderViewHolder)?.bind(item)
            }
            is CommentExpandableFilterUiModel.OptionUiModel -> {
                (holder as? OptionViewHolder)?.bind(item)
            }
        }
    }

    private class HeaderViewHolder(
        private val adapter: CommentFilterAdapter,
       val binding: ItemFilterCommentBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        /**
         * Expanded headers show a minus icon and collapsed ones a plus; the checkbox is always
         * hidden for headers.
         */
        fun bind(headerDomainModel: CommentExpandableFilterUiModel.HeaderUiModel) {
            val arrowImage = headerDomainModel.isExpanded
            if (arrowImage) {
                binding.ivArrowForStoreStock.setBackgroundResource(R.drawable.new_ic_minus)
            } else {
                binding.ivArrowForStoreStock.setBackgroundResource(R.drawable.new_ic_plus)
            }
            binding.checkBox.visibility = View.GONE
            binding.tvFilterName.text = headerDomainModel.title
            binding.ivArrowForStoreStock.visibility = View.VISIBLE
            val subtitle = headerDomainModel.subFilterText
            val countText = headerDomainModel.countText

            binding.tvSelectedFilterName.text = subtitle
            binding.tvSelectedFilterName.contentDescription = subtitle
            // An empty subtitle hides the view so it takes no space.
            binding.tvSelectedFilterName.visibility = if (subtitle.isNotEmpty()) View.VISIBLE else View.GONE
            val tvStar = binding.tvCount
            tvStar.text = countText
            // The count is shown only when the header is filtered, whatever countText holds.
            tvStar.visibility = if (headerDomainModel.isFiltered) View.VISIBLE else View.GONE
            tvStar.setTextColorRes(R.color.lcwNewBlack)

            // Taps are debounced to 600 ms and ignored when the list is empty; a row tap reports
            // code 0 and an arrow tap reports code 1, so the listener can tell them apart.
            binding.filterLayout.setDebouncedClickListener(600L) {
                if (adapter.currentList.isNotEmpty()) {
                    adapter.listener.onListItemClick(headerDomainModel, 0)
                }
            }

            binding.ivArrowForStoreStock.setDebouncedClickListener(600L) {
                if (adapter.currentList.isNotEmpty()) {
                    adapter.listener.onListItemClick(headerDomainModel, 1)
                }
            }
        }
    }

    private class OptionViewHolder(
        private val adapter: CommentFilterAdapter,
        private val binding: ItemFilterOptionCommentBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(item: CommentExpandableFilterUiModel.OptionUiModel) {
            val isSelected = item.isSelected
            binding.tvFilterName.run {
                text = item.name
                binding.tvStarCount.text = item.startCountText
                binding.tvStarCount.visibility = if (item.isStarFilter) View.VISIBLE else View.GONE
                contentDescription = item.name
            }
            binding.ivArrowForStoreStock.apply {
                // INVISIBLE rather than GONE keeps the icon's space even for non-star options.
                visibility = if (item.isStarFilter) {
                    View.VISIBLE
                } else {
                    View.INVISIBLE
                }
            }
            binding.checkBox.isChecked = isSelected
            // This replaces the name set as content description above, so accessibility reads
            // filterNameContentDescription.
            binding.tvFilterName.contentDescription = item.filterNameContentDescription

            val weight = if (isSelected) {
                TextWeight.SemiBold
            } else {
                TextWeight.Regular
            }
            binding.tvFilterName.applyFontWeight(weight)
            // An option tap reports code 5 and then rebinds whatever item sits at position 0 of
            // the current list.
            binding.filterLayout.setDebouncedClickListener(600L) {
                if (adapter.currentList.isNotEmpty()) {
                    adapter.listener.onListItemClick(item, 5)
                    adapter.notifyItemChanged(0)
                }
            }
            // The star drawable is set only for star options; other options keep their previous
            // background, but their icon is invisible.
            if (item.isStarFilter) {
                val star = binding.ivArrowForStoreStock
                val drawable = star.context.getDrawable(R.drawable.rated_star_icon)
                star.background = drawable
            }
        }
    }
}
