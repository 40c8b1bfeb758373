package app.combinelist.adapter

import com.lcw.feature.product.domain.model.combineList.CombineListItemUiModel

/**
 * A tap on a combine's row: [area] 0 is the row, 1 its select-all button; both hand the
 * combine to the adapter's listener.
 */
class CombineItemClickHandler(
    private val adapter: CombineListAdapter,
    private val item: CombineListItemUiModel,
    private val area: Int,
) : () -> Any? {
    override fun invoke(): Any? = adapter.listener.invoke(item)
}
