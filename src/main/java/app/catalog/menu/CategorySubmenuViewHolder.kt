/*
 * Holds the category submenu's nested list and its click handler. saveState gives MenuAdapter that
 * list's scroll state to keep.
 */
package app.catalog.menu

import android.os.Parcelable
import androidx.recyclerview.widget.RecyclerView
import app.binding2.DoubleRecyclerBinding
import app.precheckout.navigation.CategoryClickHandler
import productbox.ParcelableStateHolder

class CategorySubmenuViewHolder(
    val binding: DoubleRecyclerBinding,
    val onCategoryClick: CategoryClickHandler
) : RecyclerView.ViewHolder(binding.root), ParcelableStateHolder {

    /**
     * Null when the nested list has no layout manager.
     */
    override fun saveState(): Parcelable? {
        return binding.secondRecyclerView.layoutManager?.onSaveInstanceState()
    }
}
