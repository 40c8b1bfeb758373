/*
 * Shows a list of components, one row per component, choosing the row holder from the component's
 * typeId. Each holder gets a ComponentClickHandler built on this adapter, and its mode decides the
 * flag passed to clickListener; nested list rows also receive secondaryListener. When a
 * SaveableComponentHolder is recycled, its saveState goes into savedStates under its layout
 * position. Bind hands that state back to nested list and carousel rows, and every list change
 * re-keys the map so states follow their components. Components are diffed with ItemDiffCallback
 * of kind 1.
 */
package app.adapter

import android.os.Parcelable
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.binding2.HorizontalButtonsBinding
import app.binding2.ItemSliderBinding
import app.home.ui.CarouselViewHolder
import app.home.ui.NestedListViewHolder
import app.text.spans.findChildViewById
import app.ui.adapter2.ItemDiffCallback
import app.ui.cards.CardViewHolder
import app.view.binding.EmptyItemBinding
import app.view.binding.ItemSearchSearchWithBinding
import com.lcw.feature.precheckout.domain.model.LcwComponent
import com.lcw.feature.precheckout.domain.model.LcwComponentItem
import com.lcw.widget.LcwConstraintLayout
import com.lcw.widget.LcwRecyclerView
import com.belrator.android.R
import componentstate.SaveableComponentHolder
import productbox.ProductBoxListener
import search.OnClearComponentClick
import search.OnSearchComponentClick
import search.SearchScreenAction

/**
 * The Boolean passed to clickListener is set by ComponentClickHandler: true for nested list rows
 * (mode 1) and false for search-with and carousel rows.
 */
class ComponentListAdapter(
    val clickListener: (LcwComponentItem, Boolean) -> Unit,
    val secondaryListener: (LcwComponentItem?, Boolean?) -> Unit
) : ListAdapter<LcwComponent, RecyclerView.ViewHolder>(
    ItemDiffCallback<LcwComponent>(kind = 1)
) {
    /**
     * The search screen's form: a row's click and its clear button reach the screen's view model
     * through [onWidgetClickEvent], as SearchEventHandler sends them (OnSearchComponentClick,
     * OnClearComponentClick). [productBoxListener] is the screen itself, which these rows don't
     * call: they hold no product boxes.
     */
    constructor(productBoxListener: ProductBoxListener, onWidgetClickEvent: (SearchScreenAction) -> Unit) : this(
        clickListener = { item, _ -> onWidgetClickEvent(OnSearchComponentClick(item)) },
        secondaryListener = { item, clearAll -> onWidgetClickEvent(OnClearComponentClick(item, clearAll)) }
    )

    // Saved holder states keyed by adapter position
    val savedStates = mutableMapOf<Int, Parcelable?>()

    /**
     * For example, a component with typeId 1001 and three items gets the carousel, while the same
     * component with no items gets the empty card.
     */
    override fun getItemViewType(position: Int): Int {
        val item = getItem(position)
        // Components without items use the unknown view type
        return if (item.items.isEmpty()) -1 else item.typeId
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is SearchWithViewHolder -> {
                val item = getItem(position)
                val binding = holder.binding
                // There is one span per item, so three items give spanCount 3. Empty components
                // never reach here because they map to -1, so spanCount stays at least 1. The cast
                // throws if the list's layout manager is not a GridLayoutManager.
                with(binding.list) {
                    (layoutManager as GridLayoutManager).spanCount = item.items.size
                    // A new nested adapter is created and attached on every bind, replacing any
                    // earlier one on this list.
                    val nested = MultiTypeAdapter(
                        listener = holder.clickHandler,
                        featureTag = 0
                    )
                    this.adapter = nested
                    // toList hands the nested adapter its own copy of the items.
                    nested.submitList(item.items.toList())
                }
            }
            is NestedListViewHolder -> {
                // The lookup gives null when no state was saved for this position.
                holder.bind(getItem(position), savedStates[position])
            }
            is CarouselViewHolder -> {
                holder.bind(getItem(position), savedStates[position])
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            1007 -> { // SEARCH_WITH
                val view = inflater.inflate(R.layout.item_search_search_with, parent, false)
                val list = findChildViewById(R.id.searchComponentRecyclerView, view) as LcwRecyclerView?
                    ?: throw NullPointerException(
                        "Missing required view with ID: " +
                            view.resources.getResourceName(R.id.searchComponentRecyclerView)
                    )
                val b = ItemSearchSearchWithBinding(view as LcwConstraintLayout, list, 4)
                // Mode 0 makes clicks in this row report false to clickListener.
                SearchWithViewHolder(b, ComponentClickHandler(this, 0))
            }
            // The search suggestions block (1012) and the other four view types share the
            // horizontal buttons holder, whose clicks report true through mode 1.
            1012, 1013, 1014, 1015, 1016 -> {
                NestedListViewHolder(
                    HorizontalButtonsBinding.inflate(inflater, parent),
                    ComponentClickHandler(this, 1),
                    secondaryListener
                )
            }
            1001 -> {
                // Carousel clicks use mode 2, which also reports false.
                CarouselViewHolder(
                    ItemSliderBinding.inflate(LayoutInflater.from(parent.context), parent),
                    ComponentClickHandler(this, 2)
                )
            }
            else -> CardViewHolder(
                EmptyItemBinding.inflateSecondary(inflater, parent).rootView
            )
        }
    }

    override fun onCurrentListChanged(previousList: List<LcwComponent>, currentList: List<LcwComponent>) {
        super.onCurrentListChanged(previousList, currentList)
        // Move each saved state to the position its component now occupies (the n-th component
        // of its type stays the n-th); states of components no longer in the list are dropped.
        val sameItem = ItemDiffCallback<LcwComponent>(kind = 1)
        // Results go into a separate map so new keys never overwrite entries still being read from
        // savedStates.
        val moved = mutableMapOf<Int, Parcelable?>()
        for ((oldPos, state) in savedStates) {
            // A saved position past the end of the old list is skipped and its state lost.
            val old = previousList.getOrNull(oldPos) ?: continue
            // Example: previousList is [X, Y, X2] with X and X2 matching, and a state is saved at
            // 2. old is X2 and rank is 1 because X precedes it. If currentList is [Y, X, Z, X2],
            // the matching indices are [1, 3] and getOrNull(1) moves the state to 3; with only one
            // match the state is dropped.
            val rank = previousList.take(oldPos).count { sameItem.areItemsTheSame(old, it) }
            val newPos = currentList.indices.filter { sameItem.areItemsTheSame(old, currentList[it]) }.getOrNull(rank)
            if (newPos != null) moved[newPos] = state
        }
        // Clearing and refilling keeps the same map instance rather than replacing it.
        savedStates.clear()
        savedStates.putAll(moved)
    }

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        // Save state before recycling
        if (holder is SaveableComponentHolder) {
            // layoutPosition at recycle time becomes the key that onBindViewHolder later reads by
            // position, and onCurrentListChanged re-keys it when the list changes.
            val pos = holder.layoutPosition
            val state = holder.saveState()
            savedStates[pos] = state
        }
    }
}
