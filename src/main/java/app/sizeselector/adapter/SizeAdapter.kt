/*
 * Shows a list of sizes as cards in a RecyclerView, judging stock from a size's heights when it
 * has any and from its own stock otherwise. That stock result, the row's match with
 * selectedPosition, and the showFlagIcon, showHelpIcon and showSizeHelp flags set the card's
 * colors, icons and accessibility text. A click passes the model, the holder's current position
 * and LEAD_PRESSED to the SizeClickHandler, which rebinds the size's length and heights before
 * forwarding the click.
 */
package app.sizeselector.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.datastore.preferences.protobuf.q1_2
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import app.decoration.ButtonControlEnum
import app.diff2.DiffCallback
import app.locale.LocalizedStrings
import app.text.spans.SpanUtils
import app.view.binding.SizeComponentBinding
import color.ColorResources
import ui.util.setDebouncedClickListener

import com.lcw.feature.view.size.SizeComponentUiModel
import com.belrator.android.R
import com.lcw.feature.view.size.HeightComponentUiModel

/**
 * Both diff checks use full equality, so a model that changes in any field is treated as a
 * different item rather than an updated one.
 */
internal class SizeAdapter(
    val onSizeClick: SizeClickHandler,
    private val stringResourceManager: LocalizedStrings,
    val showSizeHelp: Boolean,
    private val showHelpIcon: Boolean,
    private val showFlagIcon: Boolean,
) : ListAdapter<SizeComponentUiModel, RecyclerView.ViewHolder>(DiffCallback<SizeComponentUiModel>({ a, b -> a == b },
    { a, b ->
        a == b
    }
)) {
    // -1 means none; assigning it triggers no rebind, so rows show a new value only after they are
    // next bound.
    var selectedPosition = -1
    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder, position: Int
    ) {
        holder as SizeViewHolder
        val uiModel = getItem(position)
        val isSelected = position == selectedPosition
        val value = uiModel.value
        val subHeight = uiModel.subHeightValue
        val stock = uiModel.stock
        val heights = uiModel.heights

        // In stock if any height has stock, or the size itself when it has no heights
        fun hasAvailableSize(): Boolean {
            // Example: heights with stocks 0 and 3 count as available even when the size's own
            // stock is 0.
            val isStockActive = if (heights.isNotEmpty()) heights.any { it.stock > 0 }
            else stock > 0
            return isStockActive
        }

        with(holder.binding) {

            spaceView.visibility = if (holder.adapterPosition != 0) View.VISIBLE else View.GONE

            // The accessibility text is the size value followed by one of four strings, chosen
            // from availability and selection.
            fun getSizeCardAccessibilityDescription(): String {
                val sizeAccess = if (hasAvailableSize() && isSelected) {
                    R.string.accessibilitySizeSelected
                } else if (hasAvailableSize()) {
                    R.string.accessibilitySizeButton
                } else if (isSelected) {
                    R.string.accessibilitySizeOutOfStockSelectedButton
                } else {
                    R.string.accessibilitySizeOutOfStockButton
                }
                return "$value${stringResourceManager.getString(sizeAccess)}"
            }

            sizeCard.contentDescription = getSizeCardAccessibilityDescription()
            // The help icon needs all four together: the help flag, the model's isStockActive, no
            // stock in the size or its heights, and notify enabled.
            imageView.visibility = if (showHelpIcon && uiModel.isStockActive && !hasAvailableSize() && uiModel.isNotifyStockAvailableEnabled) {
                View.VISIBLE
            } else View.GONE

            noStockImage.backgroundTintList = ColorResources.getColorStateList(
                if (showFlagIcon || isSelected || hasAvailableSize()) R.color.lcwNewBlack
                else if (hasAvailableSize().not()) R.color.lcwNewBorderGray else R.color.lcw_f4f5f7,
                root.context
            )
            // Same color rules as the height cards, with showFlagIcon in place of
            // outOfStockEnabled and availability computed over the heights.
            val backgroundColor = if (showFlagIcon) if (isSelected) R.color.lcwNewBlack
            else R.color.white
            else if (isSelected && hasAvailableSize()) R.color.lcwNewBlack else if (hasAvailableSize().not()) {
                if (isSelected) R.color.lcwNewBlack else R.color.lcwNewBorderGray
            } else R.color.white

            q1_2.p(backgroundColor, sizeCard)

            lengthText.visibility = if (subHeight.isNotEmpty()) View.VISIBLE else View.GONE

            sizeText.text = value
            lengthText.text =
                stringResourceManager.formatString(R.string.wordInParentheses, subHeight)
            val textColor = if (showFlagIcon) if (isSelected.not()) R.color.lcwNewBlack else R.color.white
            else if (isSelected && hasAvailableSize().not()) R.color.white
            else if (isSelected && hasAvailableSize()) R.color.white
            else if (hasAvailableSize().not()) R.color.lcw_ababad else R.color.lcwNewBlack

            with(SpanUtils) { sizeText.setTextColorRes(textColor) }
            with(SpanUtils) { lengthText.setTextColorRes(textColor) }


            // Runs after the imageView step because it reads that icon's visibility.
            campaignImage.visibility = when {
                showSizeHelp.not() || uiModel.hasSizeBasedCampaign.not() -> View.GONE
                imageView.visibility == View.VISIBLE -> View.GONE
                else -> View.VISIBLE
            }

            clSize.setDebouncedClickListener(
                600
            ) {
                // Passes the holder's current position, so rows moved before rebinding are
                // still reported correctly.
                val currentPosition = holder.adapterPosition
                // NO_POSITION means the holder is no longer tied to an adapter row, and the click
                // is dropped.
                if (currentPosition != RecyclerView.NO_POSITION) {
                    onSizeClick(uiModel, currentPosition, ButtonControlEnum.LEAD_PRESSED)
                }
            }
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return SizeViewHolder(
            this,
            binding = SizeComponentBinding.inflate(LayoutInflater.from(parent.context), parent)
        )
    }

    companion object {
        /**
         * onBindViewHolder's stock check in the form the merged size click (app.ui.adapter.DeferredTask
         * kind 8) calls it: in stock if any height has stock, or the size itself when it has no heights.
         */
        fun hasAvailableSize(adapter: SizeAdapter, heights: List<HeightComponentUiModel>, stock: Int): Boolean =
            if (heights.isNotEmpty()) heights.any { it.stock > 0 } else stock > 0
    }
}
