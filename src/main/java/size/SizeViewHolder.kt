package size

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.decoration.ButtonControlEnum
import com.lcw.feature.view.size.HeightComponentUiModel

/** A height row of the size picker; its clicks go through the picker's [sizeAdapter]. */
class SizeViewHolder(view: View, val sizeAdapter: SizeAdapter) : RecyclerView.ViewHolder(view)

/**
 * The size picker's selection: whether a row is selected, whether a size was chosen, whether stock
 * reminders are on, the click callback (row, position, what the button does) and the selected row.
 */
class SizeAdapter(
    val hasSelectedSize: Boolean,
    val isStockReminderEnabled: Boolean,
    val onSizeClick: (HeightComponentUiModel, Int, ButtonControlEnum) -> Unit,
) {
    /** The selected row; -1 when none is. */
    var selectedPosition = -1
        private set

    val isSelected: Boolean get() = selectedPosition != -1

    fun setSelectedPosition(position: Int) {
        selectedPosition = position
    }
}
