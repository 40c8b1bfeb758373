package androidx.compose.runtime

import app.functions.WaitingEvaluationFragment
import com.lcw.feature.product.domain.model.productDetail.model.sliderproducts.ProductBoxUiModel
import norbevel.NorbeVelFragment

/**
 * A product slider's favourite tap (the box and its position in the slider), as the shrinker
 * merged these lambdas into one class: [kind] names the screen that [fragment] is. Kind 1 is the
 * waiting-evaluation list's empty-state slider, kind 4 the purchased products screen's; each hands
 * the tap to its screen's favourite handler, for the screen's one slider (component position 0).
 */
class t_2(private val fragment: Any, private val kind: Int) : (ProductBoxUiModel, Int) -> Unit {

    override fun invoke(productBoxUiModel: ProductBoxUiModel, position: Int) {
        when (kind) {
            1 -> (fragment as WaitingEvaluationFragment).onFavoriteClick(productBoxUiModel, position, 0)
            else -> (fragment as NorbeVelFragment).onProductFavoriteClick(productBoxUiModel, position, 0)
        }
    }
}
