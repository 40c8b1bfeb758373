/*
 * Converts each user-driven slider change into step indexes through the view holder's
 * findStepIndex and keeps them on the view holder. RangeTouchListener reads them from there when
 * the drag ends.
 */
package app.filter.ui

import com.google.android.material.slider.RangeSlider
import com.lcw.feature.product.domain.model.product.FilterExpandableUiModel
import com.belrator.android.R

/**
 * Updates the selected price steps and their labels while the user drags the range slider.
 */
class RangeChangeListener(
    val viewHolder: PriceRangeViewHolder,
    val rangeOption: FilterExpandableUiModel.RangeOptionUiModel,
    val adapter: FilterExpandableAdapter
) : RangeSlider.OnChangeListener {

    override fun onValueChange(
        slider: RangeSlider,
        value: Float,
        fromUser: Boolean
    ) {
        // Ignoring programmatic changes keeps values set in code from overwriting the stored
        // selection.
        if (!fromUser) return

        val minValue = slider.values[0]
        val maxValue = slider.values[1]
        val minStep = viewHolder.findStepIndex(minValue, rangeOption.priceRangeList)
        val maxStep = viewHolder.findStepIndex(maxValue, rangeOption.minPriceRangeList)

        // A range narrower than stepValue is rejected, leaving the previous selection and labels
        // in place. E.g. steps 2 and 3 with stepValue 2 differ by 1, so they are skipped.
        if (maxStep - minStep < rangeOption.stepValue) return

        viewHolder.selectedMin = minStep
        viewHolder.selectedMax = maxStep

        adapter.apply {
            viewHolder.binding.minLabel.text =
                strings.formatString(R.string.priceWithCurrency, minStep.toString())
            viewHolder.binding.maxLabel.text =
                strings.formatString(R.string.priceWithCurrency, maxStep.toString())
        }
    }
}
