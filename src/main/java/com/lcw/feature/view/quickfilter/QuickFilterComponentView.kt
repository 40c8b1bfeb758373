/*
 * Lists quick filters in a recycler view through one lazily created adapter. setQuickFilterList
 * submits the items, setupView sets the click callback and attaches the adapter, and refreshItems
 * moves the selected position.
 */
package com.lcw.feature.view.quickfilter

import adapters.FilterClickListener
import app.ui.adapter.ProductAdapter
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import com.lcw.feature.component.quickfilter.model.QuickFilterUiModel
import com.lcw.widget.LcwConstraintLayout
import com.lcw.widget.LcwRecyclerView
import com.belrator.android.R
import extensions.findChildViewById
import app.binding.ItemRuleBinding
import ui.loading.LoadingViewModel

class QuickFilterComponentView<VM : LoadingViewModel>(
    context: Context,
    attrs: AttributeSet?,
) : LcwConstraintLayout(context, attrs) {

    private val binding: ItemRuleBinding

    /**
     * Created on first use and kept for the view's lifetime, so list and selection calls made
     * before setupView reach the same adapter that setupView later attaches.
     */
    private val adapter by lazy { ProductAdapter() }

    init {
        LayoutInflater.from(context).inflate(R.layout.view_quick_filter_component, this)
        val rvQuickFilter = findChildViewById(R.id.rvQuickFilter, this) as LcwRecyclerView?
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.rvQuickFilter))
        binding = ItemRuleBinding(20, this, rvQuickFilter)
    }

    /**
     * Both positions are rebound so the new one draws as selected and the old one as not; moving
     * from 3 to 1 rebinds items 1 and 3.
     */
    fun refreshItems(newPosition: Int, oldPosition: Int) {
        adapter.selectedPosition = newPosition
        adapter.notifyItemChanged(newPosition)
        adapter.notifyItemChanged(oldPosition)
    }

    fun setQuickFilterList(items: List<QuickFilterUiModel>) {
        adapter.submitList(items)
    }

    fun setupView(
        callback: FilterClickListener,
    ) {
        // The bound method reference passes each filter click straight to the caller's listener.
        adapter.itemClickListener = callback::onFilterClick
        (binding.extraView as LcwRecyclerView).adapter = adapter
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
