/*
 * Shows a list of heights as size cards in a RecyclerView, coloring each card from its stock,
 * whether it is the selected row, and the outOfStockEnabled flag. The selected row is held as an
 * index: setSelectedPosition stores it and rebinds the old and new rows, and onBindViewHolder
 * compares each position against it. Each card's click hands the item, with its stock and
 * selection flags from that bind, to onHeightClick.
 */
package app.sizeselector.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.datastore.preferences.protobuf.q1_2
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import app.diff2.DiffCallback
import app.locale.LocalizedStrings
import app.text.spans.SpanUtils
import app.view.binding.SizeComponentBinding
import color.ColorResources
import ui.util.setDebouncedClickListener

import com.lcw.feature.view.size.HeightComponentUiModel
import com.belrator.android.R

/**
 * Rows count as the same item when their value matches, and as unchanged only when the whole model
 * is equal.
 */
internal class HeightAdapter(
    private val onHeightClick: (HeightComponentUiModel, Boolean, Boolean) -> Unit,
    var helpIconVisible: Boolean,
    var guideVisible: Boolean,
    private val outOfStockEnabled: Boolean,
    private val stringResourceManager: LocalizedStrings,
) : ListAdapter<HeightComponentUiModel, RecyclerView.ViewHolder>(DiffCallback<HeightComponentUiModel>({ a, b -> a.value == b.value },
    { a, b -> a == b })) {
    // -1 means no row is selected.
    private var selectedPosition = -1
    // Example: moving the selection from 2 to 5 rebinds rows 2 and 5, while setting 5 again
    // returns without rebinding anything.
    fun setSelectedPosition(position: Int) {
        if (selectedPosition == position) return
        val old = selectedPosition
        selectedPosition = position
        if (old != -1) notifyItemChanged(old)
        notifyItemChanged(selectedPosition)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as HeightViewHolder
        val item = getItem(position)
        // A height is in stock only when its stock is above zero; this drives the colors and icons
        // below.
        val isStockActive = item.stock > 0
        val subHeight = item.subHeightValue
        val isSelected = position == selectedPosition
        with(holder.binding) {
            // Only the row at adapter position 0 drops the leading space.
            spaceView.visibility = if (holder.adapterPosition != 0) View.VISIBLE else View.GONE
            noStockImage.backgroundTintList = ColorResources.getColorStateList(
                if (outOfStockEnabled || isSelected || isStockActive) R.color.lcwNewBlack
                else if (isStockActive.not()) R.color.lcwNewBorderGray else R.color.lcw_f4f5f7,
                root.context
            )

            // With outOfStockEnabled only selection matters; otherwise a selected card is black,
            // an unselected out-of-stock card is border gray and an unselected in-stock card is
            // white.
            val backgroundColor = if (outOfStockEnabled) if (isSelected) R.color.lcwNewBlack else R.color.white
            else if (isSelected && isStockActive) R.color.lcwNewBlack else if (isStockActive.not()) {
                if (isSelected) R.color.lcwNewBlack else R.color.lcwNewBorderGray
            } else R.color.white

            q1_2.p(backgroundColor, sizeCard)

            sizeText.text = item.value
            lengthText.visibility = if (subHeight.isNotEmpty()) View.VISIBLE else View.GONE
            lengthText.text =
                stringResourceManager.formatString(R.string.wordInParentheses, subHeight)

            // Example: with outOfStockEnabled off, stock 0 and not selected, the card gets an
            // lcwNewBorderGray background and lcw_ababad text, and any selected card gets white
            // text.
            val textColor = if (outOfStockEnabled) if (isSelected.not()) R.color.lcwNewBlack else R.color.white
            else if (isSelected && isStockActive.not()) R.color.white
            else if (isSelected && isStockActive) R.color.white
            else if (!isStockActive) R.color.lcw_ababad else R.color.lcwNewBlack

            with(SpanUtils) { sizeText.setTextColorRes(textColor) }
            with(SpanUtils) { lengthText.setTextColorRes(textColor) }
            imageView.visibility = when {
                outOfStockEnabled -> View.GONE
                isStockActive -> View.GONE
                !helpIconVisible -> View.GONE
                item.isNotifyStockAvailableEnabled.not() -> View.GONE
                else -> View.VISIBLE
            }
            // Reads imageView's visibility, so it must stay after the imageView step; the campaign
            // icon never shows beside the help icon.
            campaignImage.visibility = when {
                outOfStockEnabled -> View.GONE
                item.hasSizeBasedCampaign.not().or(imageView.visibility == View.VISIBLE) -> View.GONE
                else -> View.VISIBLE
            }

            // isSelected and isStockActive are captured when the row is bound, so a click reports
            // the flags of the row's last bind, with 600 passed as the debounce interval.
            clSize.setDebouncedClickListener(600) {
                onHeightClick.invoke(
                    item, isStockActive, isSelected
                )
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return HeightViewHolder(this,
            binding = SizeComponentBinding.inflate(LayoutInflater.from(parent.context), parent))
    }


}
