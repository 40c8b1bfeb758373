/*
 * Renders LcwComponent entries, picking a row kind from each component's typeId: 1000 to 1005,
 * with any other value getting an empty fallback row. Rows that hold nested lists get a new inner
 * adapter on every bind and restore scroll state from savedStates. onViewRecycled fills
 * savedStates from holders implementing ParcelableStateHolder, keyed by the position they held.
 * Category submenu rows report clicks to categoryClickListener, and the other clickable rows use
 * subItemClickListener.
 */
package app.catalog.menu

import android.graphics.Color
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.adapter.MultiTypeAdapter
import app.binding2.DoubleRecyclerBinding
import app.binding2.HorizontalButtonsBinding
import app.binding2.ItemSliderBinding
import app.home.ui.CarouselViewHolder
import app.home.ui.NestedListViewHolder
import app.precheckout.navigation.CategoryClickHandler
import app.ui.adapter2.ItemDiffCallback
import app.view.binding.CommunicationInfoItemBinding
import app.view.binding.EmptyItemBinding
import bindings.ViewFinder
import colors.toColorCode
import com.lcw.feature.precheckout.domain.model.LcwComponent
import com.lcw.widget.LcwConstraintLayout
import com.lcw.widget.LcwRecyclerView
import com.lcw.widget.LcwTextView
import com.belrator.android.R
import emptystate.DynamicSnackbarViewHolder
import productbox.ParcelableStateHolder
import selection.MultiTypeSelectionAdapter
import textunit.LayoutInflaterUtils
import ui.util.setDebouncedClickListener

class MenuAdapter(
    private val categoryClickListener: CategoryClickHandler,
    private val subItemClickListener: CategoryClickHandler
) : ListAdapter<LcwComponent, RecyclerView.ViewHolder>(ItemDiffCallback(1)) {

    // Scroll state of nested lists, keyed by adapter position
    private val savedStates = mutableMapOf<Int, Parcelable?>()

    /**
     * The component's typeId is the view type, so a typeId with no branch in onCreateViewHolder
     * falls to the fallback row.
     */
    override fun getItemViewType(position: Int): Int {
        return getItem(position).typeId
    }

    /**
     * Dispatch is by holder class. The fallback DynamicSnackbarViewHolder matches no branch, so
     * nothing is bound for it.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is SimpleViewHolder -> {
                val item = getItem(position)
                val text = item.mainTitle.text
                val textColor = item.mainTitle.textColor
                val backgroundColor = item.mainTitle.backgroundColor

                holder.binding.valueView.text = text

                // An empty color string gives item_text's own colors (no background, black text),
                // so a reused view does not keep the previous item's.
                if (backgroundColor.isNotEmpty()) {
                    // Color.parseColor throws IllegalArgumentException when the converted string
                    // is not a colour format it accepts.
                    holder.binding.valueView.setBackgroundColor(Color.parseColor(backgroundColor.toColorCode()))
                } else {
                    holder.binding.valueView.setBackgroundColor(Color.TRANSPARENT)
                }
                if (textColor.isNotEmpty()) {
                    holder.binding.valueView.setTextColor(Color.parseColor(textColor.toColorCode()))
                } else {
                    holder.binding.valueView.setTextColor(Color.BLACK)
                }
            }

            is CategorySubmenuViewHolder -> {
                val item = getItem(position)
                // Null when nothing was saved for this position.
                val savedState = savedStates[position]

                // A new inner adapter per bind means the nested list's rows are rebuilt every time
                // this row is bound.
                val adapter = MultiTypeAdapter(
                    typeId = 7,
                    clickHandler = holder.onCategoryClick
                )

                holder.binding.secondRecyclerView.adapter = adapter

                adapter.submitList(item.categories)

                // The state is restored after the new adapter and list are attached, so the saved
                // scroll applies to this bind's content.
                holder.binding.secondRecyclerView.layoutManager?.onRestoreInstanceState(savedState)
            }

            is CarouselViewHolder -> holder.bind(
                getItem(position),
                savedStates[position]
            )

            is NestedListViewHolder -> holder.bind(
                getItem(position),
                savedStates[position]
            )

            is PrivateCollectionViewHolder -> {
                val item = getItem(position)
                val savedState = savedStates[position]

                // This must be assigned before bindSubItems runs, since that method reads the
                // lateinit adapter and would throw otherwise.
                holder.adapter = MultiTypeSelectionAdapter(item.typeId, holder.onSubItemClick, null)
                holder.expanded = false

                val subAdapter2 = holder.adapter
                val recyclerView = holder.binding.ageRangeRecyclerView
                holder.binding.titleText.text = item.mainTitle.text
                recyclerView.adapter = subAdapter2
                // The row starts collapsed: with five items, two show until clearText is tapped.
                holder.bindSubItems(item.items, item.strings)
                // Toggles between two items and all items, then resubmits. The flag lives on the
                // holder and is reset on every bind.
                holder.binding.clearText.setDebouncedClickListener(600L) {
                    // The click uses the item captured by this bind. A later bind replaces the
                    // listener with one for the new item.
                    holder.expanded = !holder.expanded
                    holder.bindSubItems(
                        item.items,
                        item.strings
                    )
                }
                recyclerView.layoutManager?.onRestoreInstanceState(savedState)
            }

            is ButtonViewHolder -> {
                // Only the first of the component's items is used. With no items, the view keeps
                // the text and click from whatever it last showed.
                val item = getItem(position).items.firstOrNull()
                val binding = holder.binding

                if (item != null) {
                    with(binding.valueView) {
                        text = item.title.text
                        setDebouncedClickListener(600L) {
                            holder.onSubItemClick.onCategorySelected(item)
                        }
                    }
                }

            }
        }
    }

    /**
     * Creates the holder from the view type set in getItemViewType.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            // The root of item_text is the LcwTextView itself, so the same view is passed as both
            // root and text view. A null inflate result throws with the message "rootView".
            1000 -> {
                val view = LayoutInflaterUtils.inflate(parent, R.layout.item_text, parent, false)
                    ?: throw NullPointerException("rootView")
                val textView = view as LcwTextView
                val commonTextLayoutBinding = CommunicationInfoItemBinding(textView, textView, 7)
                SimpleViewHolder(commonTextLayoutBinding)
            }

            // Carousel rows report taps to subItemClickListener.
            1001 -> CarouselViewHolder(
                ItemSliderBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent
                ), subItemClickListener
            )

            1002 -> NestedListViewHolder(
                HorizontalButtonsBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent
                ), subItemClickListener, null
            )

            // The root of item_category_submenu is the RecyclerView itself. This is the only row
            // wired to categoryClickListener.
            1003 -> {
                val view = LayoutInflaterUtils.inflate(parent, R.layout.item_category_submenu, parent, false)
                    ?: throw NullPointerException("rootView")
                val recyclerView = view as LcwRecyclerView
                CategorySubmenuViewHolder(
                    DoubleRecyclerBinding(recyclerView, recyclerView, 0),
                    categoryClickListener
                )
            }

            // The three children are looked up in order, and missingId names the first one absent.
            // For example, a missing title with the other two present reports
            // privateCollectionsTitle.
            1004 -> {
                val view = LayoutInflaterUtils.inflate(parent, R.layout.item_category_private_collection, parent, false)
                // Id of the first child that could not be found, for the error message
                var missingId = R.id.privateCollectionsRecyclerView
                val recyclerView = ViewFinder.findChildViewById(R.id.privateCollectionsRecyclerView, view) as LcwRecyclerView?
                if (recyclerView != null) {
                    missingId = R.id.privateCollectionsShowText
                    val showText = ViewFinder.findChildViewById(R.id.privateCollectionsShowText, view) as LcwTextView?
                    if (showText != null) {
                        missingId = R.id.privateCollectionsTitle
                        val title = ViewFinder.findChildViewById(R.id.privateCollectionsTitle, view) as LcwTextView?
                        if (title != null) {
                            // The cast throws ClassCastException if the layout's root is not an
                            // LcwConstraintLayout.
                            val layout = view as LcwConstraintLayout
                            return PrivateCollectionViewHolder(
                                HorizontalButtonsBinding(layout, recyclerView, showText, title, 0),
                                subItemClickListener
                            )
                        }
                    }
                }
                throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
            }

            // The root of item_lcw_button is the text view, which serves as both root and value
            // view.
            1005 -> {
                val view = LayoutInflaterUtils.inflate(parent, R.layout.item_lcw_button, parent, false)
                    ?: throw NullPointerException("rootView")
                val textView = view as LcwTextView
                ButtonViewHolder(
                    CommunicationInfoItemBinding(textView, textView, 5),
                    subItemClickListener
                )
            }

            else -> DynamicSnackbarViewHolder(
                EmptyItemBinding.inflate(LayoutInflater.from(parent.context), parent).root
            )
        }
    }

    /**
     * State is saved before the holder is reused for another position. Entries are keyed by
     * position, not component, so after inserts or removals a state is restored onto whatever
     * component now sits there. Entries are overwritten, never removed.
     */
    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        if (holder is ParcelableStateHolder) {
            savedStates.put(holder.layoutPosition, holder.saveState())
        }
    }
}
