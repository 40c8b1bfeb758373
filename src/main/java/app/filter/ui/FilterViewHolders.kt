package app.filter.ui

import androidx.recyclerview.widget.RecyclerView
import com.belrator.android.databinding.ItemFilterHeaderBinding
import com.belrator.android.databinding.ItemOptionColorSubFilterBinding
import com.belrator.android.databinding.ItemOptionSubFilterBinding
import com.belrator.android.databinding.ItemPriceOptionSubFilterBinding
import com.belrator.android.databinding.ItemSortOptionInformationSubFilterBinding
import com.belrator.android.databinding.ItemSortOptionSubFilterBinding
import kotlin.math.abs

/** The filter list's rows: each holds its adapter (for the listener and strings) and its binding. */
class HeaderViewHolder(val adapter: FilterExpandableAdapter, val binding: ItemFilterHeaderBinding) :
    RecyclerView.ViewHolder(binding.root)

class CheckOptionViewHolder(val adapter: FilterExpandableAdapter, val binding: ItemOptionSubFilterBinding) :
    RecyclerView.ViewHolder(binding.root)

class ColorOptionViewHolder(val adapter: FilterExpandableAdapter, val binding: ItemOptionColorSubFilterBinding) :
    RecyclerView.ViewHolder(binding.root)

class SortOptionViewHolder(val adapter: FilterExpandableAdapter, val binding: ItemSortOptionSubFilterBinding) :
    RecyclerView.ViewHolder(binding.root)

class SortInfoViewHolder(val adapter: FilterExpandableAdapter, val binding: ItemSortOptionInformationSubFilterBinding) :
    RecyclerView.ViewHolder(binding.root)

/**
 * The price range row. While the slider is dragged it keeps the price steps chosen (selectedMin,
 * selectedMax), which its touch listener reports when the drag ends; changeListener is the one
 * change listener of its latest bind.
 */
class PriceRangeViewHolder(val adapter: FilterExpandableAdapter, val binding: ItemPriceOptionSubFilterBinding) :
    RecyclerView.ViewHolder(binding.root) {

    var changeListener: RangeChangeListener? = null
    var selectedMin: Int = 0
    var selectedMax: Int = 0

    /** The price step nearest to [value]; with no steps, the value itself. */
    fun findStepIndex(value: Float, steps: List<Int>): Int =
        steps.minByOrNull { abs(it - value) } ?: value.toInt()
}
