/*
 * Turns a fragment result into a view-model action and sends it to fragment.viewModel.onAction.
 * The branch is chosen by the index fixed at construction, and the request key is ignored, so each
 * result listener needs its own instance.
 */
package app.collection.detail

import android.os.Bundle
import android.os.Parcelable
import app.text.layout.BundleExtras
import com.lcw.feature.product.domain.model.product.ProductItemUiModel
import com.lcw.feature.view.scrollableProductCard.ScrollableProductCardUiModel
import numbers.orNegativeOne

class CollectionDetailBundleHandler(
    private val fragment: CollectionDetailFragment,
    private val index: Int
) : (String, Bundle) -> Unit {
    
    override fun invoke(requestKey: String, bundle: Bundle) {
        fragment.viewModel.onAction(
            when (index) {
                // Indices 0, 1 and 3 share one action, which carries the whole result bundle
                // onward.
                0, 1, 3 -> NavigateToEditCollectionFragment(bundle)
                
                2 -> DeleteCollectionItemClick
                
                4 -> 
                    ShareLayoutClick.INSTANCE
                
                5 -> 
                    RefreshEvent(false)
                
                6 -> {
                    // On API 33 and above the item is read through BundleExtras; older versions
                    // read it by key with a safe cast, so a value of another type becomes null.
                    val productItem = if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU) {
                        BundleExtras.getProductItem(bundle) as ProductItemUiModel?
                    } else {
                        bundle.getParcelable<Parcelable>("PRODUCT_ITEM_UI_MODEL") as? ProductItemUiModel
                    }
                    NavigateToProductDetailFragment(
                        ScrollableProductCardUiModel(
                            productItem?.modelId.orNegativeOne(),
                            productItem?.optionId.orNegativeOne()
                        )
                    )
                }
                
                else -> {
                     // Any other index acts only on a successful sign-in; otherwise return leaves
                     // invoke without calling onAction. getBoolean yields false when the key is
                     // absent.
                     if(bundle.getBoolean("KEY_SIGN_IN_SUCCESS")) {
                         RefreshEvent(true)
                     } else { return }
                }
            }
        )
    }
}
