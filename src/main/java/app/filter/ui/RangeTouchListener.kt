/*
 * Reports the stored price steps to the adapter's listener when the user lifts the slider thumb;
 * starting a drag does nothing.
 */
package app.filter.ui

import com.google.android.material.slider.RangeSlider

class RangeTouchListener(val adapter: FilterExpandableAdapter, val viewHolder: PriceRangeViewHolder) : RangeSlider.OnSliderTouchListener {
    override fun onStartTrackingTouch(slider: RangeSlider) {

    }

    override fun onStopTrackingTouch(slider: RangeSlider) {
        adapter.listener.onPriceRangeChanged(
            viewHolder.selectedMin.toFloat(), viewHolder.selectedMax.toFloat()
        )
    }
}
