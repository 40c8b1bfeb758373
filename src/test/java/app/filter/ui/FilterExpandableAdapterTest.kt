package app.filter.ui

import android.view.ContextThemeWrapper
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import app.locale.testStrings
import com.belrator.android.R
import com.google.android.material.slider.RangeSlider
import com.lcw.feature.product.domain.model.product.FilterExpandableUiModel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper

/** The filter list's price row: its slider's thumbs within the price bounds, and a drag reported when it ends. */
@RunWith(RobolectricTestRunner::class)
class FilterExpandableAdapterTest {

    private val app = RuntimeEnvironment.getApplication()
    private val ranges = mutableListOf<Pair<Float, Float>>()
    private val adapter = FilterExpandableAdapter(object : FilterListener {
        override fun onClearAll() = Unit
        override fun onOptionChecked(item: FilterExpandableUiModel.OptionUiModel, isCheck: Boolean) = Unit
        override fun onPriceRangeChanged(minPrice: Float, maxPrice: Float) {
            ranges += minPrice to maxPrice
        }
    }, testStrings(context = app))

    /** A price row from 100 to 300 TL with the prices chosen before. */
    private fun priceRow(selectedMin: Float, selectedMax: Float) = FilterExpandableUiModel.RangeOptionUiModel(
        selectedMinPrice = selectedMin, selectedMaxPrice = selectedMax,
        priceRangeList = listOf(100, 200), minPriceRangeList = listOf(300, 200),
    )

    private val holder = adapter.onCreateViewHolder(FrameLayout(ContextThemeWrapper(app, R.style.Theme_Shop)), 6) as PriceRangeViewHolder

    /** Binds [item] to the one price row again, as the list does after an update. */
    private fun bind(item: FilterExpandableUiModel.RangeOptionUiModel): RangeSlider {
        adapter.submitList(null)
        adapter.submitList(listOf(item))
        ShadowLooper.idleMainLooper()
        adapter.onBindViewHolder(holder, 0)
        return holder.binding.rangeSliderPrice
    }

    @Test
    fun chosenPricesOutsideNewBoundsMoveToTheNearestBound() {
        assertEquals(listOf(300f, 300f), bind(priceRow(500f, 0f)).values)
        assertEquals(listOf(100f, 100f), bind(priceRow(0f, 50f)).values)
    }

    @Test
    fun aRowBoundAgainReportsADragOnce() {
        bind(priceRow(0f, 0f))
        val slider = bind(priceRow(0f, 0f))
        holder.itemView.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
        holder.itemView.layout(0, 0, 1000, holder.itemView.measuredHeight)
        // A finger on the lower thumb, lifted where it went down.
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
            slider.dispatchTouchEvent(MotionEvent.obtain(0L, 0L, action, 1f, slider.height / 2f, 0))
        }
        assertEquals(1, ranges.size)
    }
}
