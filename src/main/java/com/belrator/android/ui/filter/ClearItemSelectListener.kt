/*
 * Handles taps in the plain filter list by toggling the tapped item through
 * FilterSubFragment.toggleFilterItem, then emptying both price fields and resetting their stored
 * values.
 */
package com.belrator.android.ui.filter

import com.belrator.android.network.model.product.FilterItem
import listeners.FilterItemListener

class ClearItemSelectListener(private val list: ArrayList<FilterItem>, private val fragment: FilterSubFragment) : FilterItemListener {

    override fun onItemSelected(item: FilterItem, isSelected: Boolean, position: Int) {
        fragment.toggleFilterItem(list, position)
        fragment.binding.minPriceEdit.setText("")
        fragment.binding.maxPriceEdit.setText("")
        fragment.resetPriceFields()
    }
}
