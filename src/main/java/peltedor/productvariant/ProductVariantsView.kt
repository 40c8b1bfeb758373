/*
 * Shows a horizontal row with one header cell followed by the sorted variant cells, joined in a
 * single concatenated adapter. The setters below forward each new value to the adapters, and the
 * header reads componentHeight only when its view is created. setup sorts the variants, gives them
 * to the variant adapter and shows the first one's name as the header. setSelectedItem maps a
 * variant to its index in that sorted list.
 */
package peltedor.productvariant

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.fentavio.peltedor.config.STRConfig
import com.fentavio.peltedor.data.managers.product.STRProductVariant
import compare.VariantComparator
import androidx.recyclerview.widget.ConcatAdapter as ConcatenatedAdapter
import app.notification.SpacingItemDecoration
import screen.scaling.getScreenRectPx
import sorting.FilterCriteria

/**
 * A view to show product variants
 * Variants will be sorted via [VariantComparator]
 * A header [HeaderAdapter] will be shown on the top of list
 * To deliver what is selected, set [onVariantSelection]
 * If clicks should be enabled or disabled, set [clickEnabled]
 */
internal class ProductVariantsView(context: Context, config: STRConfig) :
    RecyclerView(context, null, 0) {

    private val variantAdapter: VariantAdapter = VariantAdapter(config)
    internal val headerAdapter: HeaderAdapter = HeaderAdapter(config)

    internal var clickEnabled: Boolean = true
        set(value) {
            field = value
            variantAdapter.clickEnabled = field
        }
    internal var onVariantSelection: ((STRProductVariant) -> Unit)? = null
        set(value) {
            field = value
            variantAdapter.onVariantSelection = field
        }
    internal var componentHeight: Int = 0
        set(value) {
            field = value
            variantAdapter.componentHeight = field
            headerAdapter.componentHeight = field
        }

    init {
        layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        adapter = ConcatenatedAdapter(headerAdapter, variantAdapter)

        isNestedScrollingEnabled = false

        // The gap is 3.35% of the screen width, truncated by toInt: a 1080 px wide screen gives
        // 36.18, so 36 px.
        val spacing = getScreenRectPx().width() * 0.0335
        val spacingDecoration = SpacingItemDecoration(spacing.toInt(), 0)
        addItemDecoration(spacingDecoration)
    }

    fun setup(variants: List<STRProductVariant>) {
        val filterCriteria = FilterCriteria()
        // sortedWith returns a new sorted list and leaves the caller's list as it was.
        val sorted = variants.sortedWith(VariantComparator(filterCriteria))
        val sortedList = sorted.toMutableList()
        variantAdapter.variants = sortedList
        val firstVariant = sorted.firstOrNull()
        headerAdapter.headerText = firstVariant?.name ?: ""
        // HeaderAdapter's fields do not notify on change, so the header is refreshed by hand; an
        // empty list shows an empty header.
        headerAdapter.notifyDataSetChanged()
    }

    fun setSelectedItem(variant: STRProductVariant?) {
        if (variant == null) variantAdapter.selectedIndex = -1
        val index = variantAdapter.variants.indexOf(variant)
        // A variant not found in the list keeps the previous selection.
        if (index != -1) {
            variantAdapter.selectedIndex = index
        }
    }
}
