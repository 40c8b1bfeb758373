/*
 * Forwards a clicked component item to the adapter's clickListener, with a true flag only when
 * mode is 1 and false for mode 0, 2 or any other value.
 */
package app.adapter

import com.lcw.feature.precheckout.domain.model.LcwComponentItem

class ComponentClickHandler(
    val adapter: ComponentListAdapter,
    val mode: Int
) : (LcwComponentItem) -> Unit {

    override fun invoke(item: LcwComponentItem) {
        when (mode) {
            0 -> adapter.clickListener.invoke(item, false)
            1 -> adapter.clickListener.invoke(item, true)
            2 -> adapter.clickListener.invoke(item, false)
            else -> adapter.clickListener.invoke(item, false)
        }
    }
}
