/*
 * Handles taps in the color grid by only toggling the tapped item through
 * FilterSubFragment.toggleFilterItem, leaving the price fields untouched.
 */
package com.belrator.android.ui.filter

import com.belrator.android.network.model.product.FilterItem
import listeners.FilterItemListener

class ItemSelectListener(private val list: ArrayList<FilterItem>, private val fragment: FilterSubFragment) : FilterItemListener {

    override fun onItemSelected(item: FilterItem, isSelected: Boolean, position: Int) {
        fragment.toggleFilterItem(list, position)
    }
}
