package pager

import com.lcw.feature.product.domain.model.productDetail.model.sliderproducts.ProductBoxUiModel
import holder.HomeComponentAdapter
import holder.PagerViewHolder

/**
 * An action of the home list, by [kind]: 12, a band banner's pager moved to a page ([owner] its
 * PagerViewHolder): the holder's page is saved for when it is bound again; 13, a product of the
 * popular products row tapped ([owner] the HomeComponentAdapter): the list's listener opens it.
 */
class ComponentAction(
    val owner: Any,
    val kind: Int,
) : (Any?) -> Any? {
    override fun invoke(argument: Any?): Any? {
        when (kind) {
            12 -> {
                val holder = owner as PagerViewHolder
                holder.adapterState?.invoke(holder.saveState())
            }
            else -> (owner as HomeComponentAdapter).listener.onProductBoxClick(argument as ProductBoxUiModel)
        }
        return Unit
    }
}
