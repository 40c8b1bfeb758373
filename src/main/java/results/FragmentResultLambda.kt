package results

import android.os.Bundle
import androidx.fragment.app.FragmentResultListener
import app.productdetail2.OnQuickLookResult as DetailOnQuickLookResult
import app.productdetail2.ProductDetailFragment
import productlist.OnQuickLookResult
import productlist.ProductListFragment

/**
 * A screen's listener for the result its quick look sheet sets under "requestListener"
 * (addToCartResult, selectedSize, LAST_PRICE); [kind] names the screen (19: the product list,
 * which shows the add-to-basket sheet for a product the quick look put in the basket; 11: the
 * product detail page, which hands its view model the whole result with the quick look's list name).
 */
class FragmentResultLambda(private val owner: Any, private val kind: Int) : FragmentResultListener {

    override fun onFragmentResult(requestKey: String, result: Bundle) {
        if (kind == 11) {
            (owner as ProductDetailFragment).viewModel.handleEvent(
                DetailOnQuickLookResult(
                    result.getBoolean("addToCartResult"), result.getString("selectedSize"),
                    result.getString("LAST_PRICE").orEmpty(), result.getString("CUSTOM_ITEM_LIST_NAME"), null,
                ),
            )
            return
        }
        if (!result.getBoolean("addToCartResult")) return
        val viewModel = (owner as ProductListFragment).viewModel
        viewModel.handleAction(
            OnQuickLookResult(true, result.getString("selectedSize"), result.getString("LAST_PRICE").orEmpty())
        )
    }
}
