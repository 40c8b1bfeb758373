/*
 * Holds a private collection row's binding and click handler, an expanded flag, and the inner
 * selection adapter that MenuAdapter assigns on every bind. bindSubItems reads expanded to submit
 * either all items or the first two, and sets the toggle's label from the strings map.
 */
package app.catalog.menu

import android.os.Parcelable
import androidx.recyclerview.widget.RecyclerView
import app.binding2.HorizontalButtonsBinding
import app.precheckout.navigation.CategoryClickHandler
import com.lcw.feature.precheckout.domain.model.LcwComponentItem
import com.belrator.android.R
import productbox.ParcelableStateHolder
import adapters.MultiTypeSelectionAdapter

class PrivateCollectionViewHolder(
    val binding: HorizontalButtonsBinding,
    val onSubItemClick: CategoryClickHandler
) : RecyclerView.ViewHolder(binding.root), ParcelableStateHolder {

    var expanded: Boolean = false
    /**
     * This must be assigned before bindSubItems is called.
     */
    lateinit var adapter: MultiTypeSelectionAdapter

    override fun saveState(): Parcelable? {
        return binding.ageRangeRecyclerView.layoutManager?.onSaveInstanceState()
    }

    // Shows all items when expanded, otherwise only the first two
    fun bindSubItems(items: ArrayList<LcwComponentItem>, strings: Map<Int, String>) {
        val isOtherList = expanded
        if (isOtherList) {
            adapter.submitList(items)
            binding.clearText.text = strings[R.string.showLess]
        } else {
            // take(2) copes with shorter lists, so one item submits one. A missing string key sets
            // null text.
            adapter.submitList(items.take(2))
            binding.clearText.text = strings[R.string.showMore]
        }
    }
}
