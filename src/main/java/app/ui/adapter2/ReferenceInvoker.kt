/*
 * Dispatches a two-argument call to a method on receiver, with kind choosing both the receiver's
 * expected type and the method. Most kinds take a ProductBoxUiModel and a numeric position; kind 2
 * flings a Story2 node by a Velocity, and kinds outside 0 to 5 call SnapshotContent's Content with
 * a Composer.
 */
package app.ui.adapter2

import androidx.compose.runtime.Composer
import app.callbacks.Story2
import app.cart.AddToCartBottomSheetFragment
import app.checkout.event.BasketFragment
import app.productdetail.SimilarProductsBottomSheet
import app.snapshot.SnapshotContent
import com.lcw.feature.product.domain.model.productDetail.model.sliderproducts.ProductBoxUiModel
import kotlinx.coroutines.launch
import productbox.ProductBoxHandler
import textunit.Velocity

/**
 * Bound two-argument method reference; [kind] selects the target method on [receiver].
 */
class ReferenceInvoker(
    private val kind: Int,
    private val receiver: Any,
) : Function2<Any?, Any?, Unit> {

    override fun invoke(p1: Any?, p2: Any?) {
        when (kind) {
            // Number.toInt() converts any boxed number, not just an Int.
            0 -> (receiver as ProductBoxHandler).onProductBoxClick(
                p1 as ProductBoxUiModel,
                (p2 as Number).toInt(),
            )
            1 -> (receiver as BasketFragment).onProductBoxClick(
                p1 as ProductBoxUiModel,
                (p2 as Number).toInt(),
            )
            // Velocity handler: runs in the scope provided by the attached nested-scroll dispatcher.
            2 -> {
                val velocity = p1 as Velocity
                val node = receiver as Story2
                // The fling runs in the returned scope, so invoke returns before performFling
                // finishes; a null scope throws before anything launches.
                val scope = node.nestedScrollDispatcher.scopeProvider.invoke()
                    ?: throw IllegalStateException("in order to access nested coroutine scope you need to attach dispatcher to the `Modifier.nestedScroll` first.")
                scope.launch { node.performFling(velocity) }
            }
            // Kinds 3 and 4 call the same method with the same arguments.
            3 -> (receiver as SimilarProductsBottomSheet).onFavoriteToggle(
                p1 as ProductBoxUiModel,
                (p2 as Number).toInt(),
            )
            4 -> (receiver as SimilarProductsBottomSheet).onFavoriteToggle(
                p1 as ProductBoxUiModel,
                (p2 as Number).toInt(),
            )
            5 -> (receiver as AddToCartBottomSheetFragment).onProductAdded(
                p1 as ProductBoxUiModel,
                (p2 as Number).toInt(),
            )
            // (composer, changed) content reference
            else -> (receiver as SnapshotContent).Content(
                p1 as Composer,
                (p2 as Number).toInt(),
            )
        }
    }
}
