/*
 * Shows a titled horizontal list of selectable buttons, with an optional clear link. bind styles
 * the title from mainTitle and fills the inner list through a new MultiTypeSelectionAdapter. It
 * then restores the scroll state that saveState captured earlier. Selections go out through
 * onSelect, and clearSelection resets both the adapter and the listener.
 */
package app.home.ui

import android.graphics.Color
import android.os.Parcelable
import androidx.recyclerview.widget.RecyclerView
import app.binding2.HorizontalButtonsBinding
import app.util8.sanitizeColor
import com.lcw.feature.precheckout.domain.model.LcwComponent
import com.belrator.android.R
import componentstate.SaveableComponentHolder
import com.lcw.feature.precheckout.domain.model.LcwComponentItem
import ui.util.setDebouncedClickListener
import clickactions.CategoryClickAction
import adapters.MultiTypeSelectionAdapter

class NestedListViewHolder(
    private val binding: HorizontalButtonsBinding,
    private val onItemClick: (Item) -> Unit,
    private val onSelect: (LcwComponentItem?, Boolean?) -> Unit
) : RecyclerView.ViewHolder(binding.root), SaveableComponentHolder {

    /** The selection listener under the name a row's clear tap (FactoryDispatcher kind 9) reads it by. */
    val callback: ((LcwComponentItem?, Boolean?) -> Unit)? get() = onSelect

    /**
     * Returns null when the inner list has no layout manager. bind passes this state back to it.
     */
    override fun saveState(): Parcelable? {
        return binding.ageRangeRecyclerView.layoutManager?.onSaveInstanceState()
    }


    fun bind(item: LcwComponent, state: Parcelable?) {
        val titleTextView = binding.titleText
        val nestedRecyclerView = binding.ageRangeRecyclerView
        val clearTextView = binding.clearText

        val lcwText = item.mainTitle
        val text = lcwText.text
        val color = lcwText.textColor
        val bgColor = lcwText.backgroundColor

        titleTextView.text = text
        // When clearing is allowed, the link shows the cleanSearch string, and its tap passes this
        // holder with kind 9.
        if(item.canBeCleared){
            clearTextView.text = item.strings.get(R.string.cleanSearch)
            clearTextView.setDebouncedClickListener(
                action = CategoryClickAction(this , 9)
            )
        } else {
            // Holders are recycled, so a row that cannot be cleared must drop any text and
            // listener left by a previous bind.
            clearTextView.text = ""
            clearTextView.setOnClickListener(null)
            clearTextView.isClickable = false
        }

        // An empty background keeps whatever background the view already has. A non-empty one goes
        // through sanitizeColor before parsing.
        if (bgColor.isNotEmpty()) {
            titleTextView.setBackgroundColor(
                Color.parseColor(
                    sanitizeColor(
                        bgColor
                    )
                )
            )
        }


        // Only the text color has a fallback. If parseColor throws, the title turns white instead
        // of crashing.
        if (color.isNotEmpty()) {
            titleTextView.setTextColor(
                try {
                    Color.parseColor(color)
                } catch (_: Exception) {
                    Color.WHITE
                }
            )
        }

        // The inner adapter shares this holder's click and selection callbacks, so taps inside the
        // row reach the same listeners.
        val nestedItemAdapter = MultiTypeSelectionAdapter(
            uiModel = item.typeId,
            onItemClick = onItemClick,
            onSelect = onSelect
        )
        nestedRecyclerView.adapter = nestedItemAdapter
        nestedItemAdapter.submitList(item.items)
        // The saved state is restored after the list is submitted, so the scroll position applies
        // to the items that are now bound.
        nestedRecyclerView.layoutManager?.onRestoreInstanceState(state)
    }

    /** Unselects the row's buttons and tells the selection listener that nothing is selected. */
    fun clearSelection() {
        (binding.ageRangeRecyclerView.adapter as? MultiTypeSelectionAdapter)?.clearSelection()
        onSelect(null, null)
    }
}
