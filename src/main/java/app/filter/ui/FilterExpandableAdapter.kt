/*
 * Shows the filter and sort screen as one flat RecyclerView list, drawing a different row layout
 * for each kind of FilterExpandableUiModel item. onCreateViewHolder picks a binding and holder
 * from the number given by getItemViewType. onBindViewHolder then fills that holder's views from
 * the item and wires clicks and slider events to the FilterListener. Each holder keeps a reference
 * back to this adapter, and bind code reaches the listener and LocalizedStrings through it.
 * joinNonBlank builds the accessibility descriptions that nearly every row sets.
 */
package app.filter.ui

import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.slider.LabelFormatter
import com.lcw.feature.product.domain.model.product.FilterExpandableUiModel
import com.belrator.android.R
import app.view.binding.EmptyItemBinding
import com.belrator.android.databinding.ItemFilterHeaderBinding
import com.belrator.android.databinding.ItemOptionColorSubFilterBinding
import com.belrator.android.databinding.ItemOptionSubFilterBinding
import com.belrator.android.databinding.ItemPriceOptionSubFilterBinding
import com.belrator.android.databinding.ItemSortOptionInformationSubFilterBinding
import com.belrator.android.databinding.ItemSortOptionSubFilterBinding
import app.diff2.DiffCallback
import extensions.setTextWeight
import extensions.unboxOrFalse
import app.image6.loadImage
import app.locale.LocalizedStrings
import tournament.TextStyle
import ui.util.setDebouncedClickListener
import viewholder.EmptyViewHolder
import extensions.setTextColorRes
import kotlin.math.max
import kotlin.math.min

/**
 * Both DiffCallback lambdas compare whole items with ==, so a change to any field makes the old
 * and new item differ under both checks.
 */
class FilterExpandableAdapter(
    val listener: FilterListener,
    val strings: LocalizedStrings
) : ListAdapter<FilterExpandableUiModel, RecyclerView.ViewHolder>(
    DiffCallback(
        { oldItem: FilterExpandableUiModel, newItem: FilterExpandableUiModel -> oldItem == newItem },
        { oldItem: FilterExpandableUiModel, newItem: FilterExpandableUiModel -> oldItem == newItem }
    )
) {

    // Returns the number carried by the item's type. onCreateViewHolder maps 1 to 6 to a row
    // layout and sends any other value to an empty row.
    override fun getItemViewType(position: Int): Int {
        return getItem(position).type().viewType
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Only the numbers 1 to 6 get a real layout. The else branch inflates an empty item and
        // wraps its root in EmptyViewHolder, so an unmapped type yields a blank row rather than a
        // crash.
        return when (viewType) {
            1 -> {
                val binding = ItemFilterHeaderBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                HeaderViewHolder(this, binding)
            }

            2 -> {
                val binding = ItemOptionSubFilterBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                CheckOptionViewHolder(this, binding)
            }

            6 -> {
                val binding = ItemPriceOptionSubFilterBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                PriceRangeViewHolder(this, binding)
            }

            4 -> {
                val binding = ItemSortOptionSubFilterBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                SortOptionViewHolder(this, binding)
            }

            3 -> {
                val binding = ItemOptionColorSubFilterBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                ColorOptionViewHolder(this, binding)
            }

            5 -> {
                val binding = ItemSortOptionInformationSubFilterBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                SortInfoViewHolder(this, binding)
            }

            else -> EmptyViewHolder(
                EmptyItemBinding.inflate(
                    LayoutInflater.from(
                        parent.context
                    ), parent, false
                ).root
            )
        }
    }

    // Chooses the branch by the type's ordinal, whereas creation goes by viewType. Each branch
    // also checks the holder's class first. If the two disagree, nothing is bound and the row
    // keeps whatever its layout or an earlier bind left.
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Branches follow the declaration order of the item types
        when (getItem(position).type().ordinal) {
            0 -> {
                // Item and adapter are captured here so the click lambdas below use the item bound
                // now. Each later bind of a recycled holder replaces these lambdas.
                if (holder is HeaderViewHolder) {
                    val item = getItem(position) as? FilterExpandableUiModel.HeaderUiModel
                    val adapter = holder.adapter
                    holder.binding.apply {
                        // The background shows a minus icon while the section is open and a plus
                        // icon while it is closed.
                        ivArrowForStoreStock.setBackgroundResource(
                            if (item?.isExpanded.unboxOrFalse()) R.drawable.new_ic_minus else R.drawable.new_ic_plus
                        )
                        tvFilterName.text = item?.title
                        tvCount.apply {
                            text = item?.note
                            // The count text is always set, but it is only shown when the header
                            // reports a selected option.
                            isVisible = item?.hasSelectedOption.unboxOrFalse()
                            setTextColorRes(R.color.lcwNewBlack)
                        }
                        tvSelectedFilterName.apply {
                            text = item?.description
                            // The summary shows when there is a non-empty description and the
                            // section is collapsed, or whenever isError is set. For example,
                            // description "M, L" shows while collapsed and hides once expanded.
                            // With isError it stays visible, in red, in both states.
                            isVisible = (item?.description.orEmpty().isNotEmpty() &&
                                    !item?.isExpanded.unboxOrFalse()) || item?.isError.unboxOrFalse()
                            val textColorRes =
                                if (item?.isError.unboxOrFalse()) R.color.lcwNewRed else R.color.lcwNewBlack
                            setTextColor(root.context.getColor(textColorRes))
                            contentDescription = item?.description
                        }
                        // The whole row and the arrow icon report to separate listener methods,
                        // each debounced by 600 ms. The position is read from the holder at click
                        // time, not from the bind-time position, so it follows later moves in the
                        // list.
                        root.setDebouncedClickListener(600L) {
                            if (item != null) {
                                adapter.listener.onHeaderClicked(item, holder.adapterPosition)
                            }
                        }
                        ivArrowForStoreStock.setDebouncedClickListener(600L) {
                            if (item != null) {
                                adapter.listener.onHeaderIconClicked(item, holder.adapterPosition)
                            }
                        }
                        // Gives the name and, only when hasSelectedOption is set, the count, with ", "
                        // appended. For example, "Size" and "3" become "Size, 3, ". When the count
                        // is hidden the result is "Size, ".
                        val description = joinNonBlank(
                            ", ",
                            item?.title.orEmpty(),
                            if (item != null && item.hasSelectedOption) item.note else ""
                        )
                        // The name's spoken text uses the selected-tab wording when expanded and
                        // the unselected-tab wording when collapsed. Both wrap the same joined
                        // title and count.
                        tvFilterName.contentDescription = if (item?.isExpanded.unboxOrFalse()) {
                            adapter.strings.formatString(
                                R.string.accessibilityOrdersSelectedTab,
                                description
                            )
                        } else {
                            adapter.strings.formatString(
                                R.string.accessibilityOrdersUnselectedTab,
                                description
                            )
                        }
                        // The arrow is announced as "hide" while expanded and "show" while
                        // collapsed, matching the minus and plus icons set above.
                        ivArrowForStoreStock.contentDescription =
                            adapter.strings.getString(if (item?.isExpanded.unboxOrFalse()) R.string.hide else R.string.show)
                    }
                }
            }

            1 -> {
                // A check row shows selection twice: once through the checkbox state and once
                // through the label weight, SemiBold when selected and Regular otherwise.
                if (holder is CheckOptionViewHolder) {
                    val item = getItem(position) as? FilterExpandableUiModel.OptionUiModel
                    val adapter = holder.adapter
                    holder.binding.apply {
                        tvFilterName.text = item?.attributeValue
                        checkBox.isChecked = item?.isSelected.unboxOrFalse()
                        tvFilterName.setTextWeight(if (item?.isSelected.unboxOrFalse()) TextStyle.SemiBold else TextStyle.Regular)
                        root.setDebouncedClickListener(600L) {
                            if (item != null) {
                                adapter.listener.onOptionClicked(item)
                            }
                        }
                        // With an empty postfix this reads, for example, "Blue, Selected". A null
                        // or blank attribute value is dropped, so only the state word remains.
                        tvFilterName.contentDescription = joinNonBlank(
                            "",
                            item?.attributeValue,
                            if (item?.isSelected.unboxOrFalse()) adapter.strings.getString(R.string.accessibilitySelected)
                            else adapter.strings.getString(R.string.accessibilityUnselected)
                        )
                    }
                }
            }

            2 -> {
                // A colour row draws selection as a border rather than a checkbox. The image comes
                // from imageUrl and the label turns Bold when selected, Medium otherwise.
                if (holder is ColorOptionViewHolder) {
                    val item = getItem(position) as? FilterExpandableUiModel.OptionUiModel
                    val adapter = holder.adapter
                    holder.binding.apply {
                        textViewColor.text = item?.attributeValue
                        imageViewColor.loadImage(item?.imageUrl)
                        textViewColor.setTextWeight(if (item?.isSelected.unboxOrFalse()) TextStyle.Bold else TextStyle.Medium)
                        val context = root.context
                        // Selection is shown by switching the card stroke between black and
                        // transparent, so an unselected swatch keeps its layout size but shows no
                        // border.
                        cardViewBorder.strokeColor = if (item?.isSelected.unboxOrFalse()) context.getColor(
                            R.color.lcwNewBlack
                        ) else context.getColor(R.color.transparent)
                        root.setDebouncedClickListener(600L) {
                            if (item != null) {
                                adapter.listener.onOptionClicked(item)
                            }
                        }
                        root.contentDescription = joinNonBlank(
                            "",
                            item?.attributeValue,
                            if (item?.isSelected.unboxOrFalse()) adapter.strings.getString(R.string.accessibilitySelected)
                            else adapter.strings.getString(R.string.accessibilityUnselected)
                        )
                    }
                }
            }

            3 -> {
                // A sort row pairs a radio button with the subtitle. Clicks go to onSortClicked
                // with the bound item, and only when that item is non-null.
                if (holder is SortOptionViewHolder) {
                    val item = getItem(position) as? FilterExpandableUiModel.SortOptionUiModel
                    val adapter = holder.adapter
                    holder.binding.apply {
                        radioButton.isChecked = item?.isSelected.unboxOrFalse()
                        tvSortName.text = item?.subTitle
                        tvSortName.setTextWeight(
                            if (item?.isSelected.unboxOrFalse()) TextStyle.Medium else TextStyle.Regular
                        )
                        root.setDebouncedClickListener(600L) {
                            if (item != null) {
                                adapter.listener.onSortClicked(item)
                            }
                        }
                        root.contentDescription = joinNonBlank(
                            "",
                            item?.subTitle,
                            if (item?.isSelected.unboxOrFalse()) adapter.strings.getString(R.string.accessibilitySelected)
                            else {
                                adapter.strings.getString(R.string.accessibilityUnselected)
                            }
                        )
                        root.setDebouncedClickListener(600L) {
                            if (item != null) {
                                adapter.listener.onSortClicked(item)
                            }
                        }
                    }
                }
            }

            4 -> {
                // This row shows only a title and its selection state for accessibility; it has no
                // checkbox or radio button.
                if (holder is SortInfoViewHolder) {
                    val item = getItem(position) as? FilterExpandableUiModel.SortInformationUiModel
                    val adapter = holder.adapter
                    holder.binding.apply {
                        textViewSortInformation.text = item?.title
                        textViewSortInformation.contentDescription = joinNonBlank(
                            "",
                            item?.title,
                            if (item?.isSelected.unboxOrFalse()) adapter.strings.getString(R.string.accessibilitySelected)
                            else {
                                adapter.strings.getString(R.string.accessibilityUnselected)
                            }
                        )
                        // Unlike the other rows, this click does not check the item for null and
                        // passes nothing to the listener.
                        root.setDebouncedClickListener(600L) {
                            adapter.listener.onSortInformationClicked()
                        }
                    }
                }
            }

            5 -> {
                // The price row rebuilds all of the slider's bounds, values, styling and listeners
                // on each bind, because a recycled slider still carries the state of whatever it
                // showed before.
                if (holder is PriceRangeViewHolder) {
                    val item = getItem(position) as? FilterExpandableUiModel.RangeOptionUiModel
                    val adapter = holder.adapter
                    // Returns from onBindViewHolder when the item is not a RangeOptionUiModel, so
                    // the holder keeps its previous contents.
                    item ?: return
                    holder.binding.apply {
                        rangeSliderPrice.apply {
                            // The range runs from the first entry of minValues to the last entry
                            // of maxValues. When a list is empty that end falls back to 0, so two
                            // empty lists give the range 0 to 0.
                            val minv = item.minValues.firstOrNull()?.toFloat()
                            valueFrom = minv ?: 0f
                            val maxv = item.maxValues.lastOrNull()?.toFloat()
                            valueTo = maxv ?: 0f
                            // A selected price of 0 or less means no choice was made, and the
                            // thumb sits at that end of the range.
                            val start = item.selectedMinPrice.takeIf { it > 0 } ?: valueFrom
                            val end = item.selectedMaxPrice.takeIf { it > 0 } ?: valueTo
                            // Clamps both thumbs into the range before assigning them. For
                            // example, with range 100 to 900, selectedMinPrice 0 and
                            // selectedMaxPrice 1200, start becomes 100 and end becomes 900, giving
                            // values [100, 900].
                            values = arrayListOf(
                                min(max(start, valueFrom), valueTo),
                                max(min(end, valueTo), valueFrom)
                            )
                            // The floating value label is hidden. Prices appear in textMinPrice
                            // and textMaxPrice instead, although a formatter is still set below.
                            labelBehavior = LabelFormatter.LABEL_GONE
                            trackActiveTintList = ColorStateList.valueOf(context.getColor(R.color.black))
                            trackInactiveTintList = ColorStateList.valueOf(context.getColor(R.color.lcwNewGray))
                            tickActiveTintList = ColorStateList.valueOf(context.getColor(R.color.transparent))
                            tickInactiveTintList = ColorStateList.valueOf(context.getColor(R.color.transparent))
                            thumbTintList = ColorStateList.valueOf(context.getColor(R.color.black))
                            // A halo radius of 0 removes the touch halo, and transparent tick
                            // tints hide tick marks. Only the black active track, grey inactive
                            // track and black thumbs stay visible.
                            haloRadius = 0
                            trackHeight =
                                resources.getDimensionPixelSize(R.dimen.slider_track_height)
                            setThumbRadiusResource(R.dimen.slider_thumb_radius)
                            setThumbWidthResource(R.dimen.slider_thumb_width)
                            setThumbHeightResource(R.dimen.slider_thumb_height)
                            // Formats a slider value as a whole number inside the localised
                            // currency string. For example, 249.9 becomes "249" before formatting,
                            // because toInt truncates.
                            setLabelFormatter {
                                adapter.strings.formatString(
                                    R.string.priceWithCurrency,
                                    it.toInt().toString()
                                )
                            }
                            // The two price texts take the clamped slider values, not the raw
                            // selected prices, so they always lie within the range.
                            textMinPrice.text = adapter.strings.formatString(
                                R.string.priceWithCurrency,
                                values[0].toInt().toString()
                            )
                            textMaxPrice.text = adapter.strings.formatString(
                                R.string.priceWithCurrency,
                                values[1].toInt().toString()
                            )
                            // Touch listeners are cleared before adding one, so a recycled holder
                            // ends each bind with exactly one RangeTouchListener.
                            clearOnSliderTouchListeners()
                            addOnSliderTouchListener(
                                RangeTouchListener(
                                    adapter,
                                    holder
                                )
                            )
                            val minPrice = adapter.strings.formatString(
                                R.string.priceWithCurrency,
                                values[0].toInt().toString()
                            )
                            val maxPrice = adapter.strings.formatString(
                                R.string.priceWithCurrency,
                                values[1].toInt().toString()
                            )
                            // Reads as the lowest-price phrase and the highest-price phrase joined
                            // by ", ", each built from the same clamped values as the two price
                            // texts.
                            root.contentDescription = joinNonBlank(
                                "",
                                adapter.strings.formatString(R.string.accessibilityLowestPrice, minPrice),
                                adapter.strings.formatString(R.string.accessibilityHighestPrice, maxPrice)
                            )
                            // The holder remembers its last change listener so it can be removed
                            // before a new one is added. Without this, each rebind would stack
                            // another listener tied to an older item.
                            holder.changeListener?.let { removeOnChangeListener(it) }
                            val changeListener = RangeChangeListener(holder, item, adapter)
                            holder.changeListener = changeListener
                            addOnChangeListener(changeListener)
                        }
                    }
                }
            }

            else -> throw NoWhenBranchMatchedException()
        }
    }

    // Drops null and blank entries before joining with ", ", then appends the postfix. For
    // example, ("", "Red", null, "Selected") with postfix "" gives "Red, Selected". When every
    // entry is dropped, the result is the postfix alone.
    companion object {
        /** Joins the non-blank parts with ", " and appends [postfix]. */
        @JvmStatic
        fun joinNonBlank(postfix: String, vararg parts: String?): String =
            parts.filter { it != null && !it.isBlank() }
                .joinToString(
                    ", ", postfix = postfix
                )
    }
}
