package session

import app.login.model.Customer
import com.lcw.feature.precheckout.domain.model.productlist.GetBrandSupplierIdArgsModel
import com.lcw.feature.precheckout.domain.model.LcwComponentItem
import productlist.ProductListHeaderState

/**
 * What the product list's header shows for the way the list was opened; and, as the profile's
 * session refresh (CheckoutLambda kind 26) reads it, the signed-in [user] (an empty customer unless given).
 */
class UserSession(val user: Customer = Customer()) {
    /**
     * A brand or supplier list is titled by its brand name, a search by its text, a deep link by the
     * given name, and a menu list by its category's name.
     */
    fun getHeaderState(
        isDeepLink: Boolean,
        brandSupplierArgs: GetBrandSupplierIdArgsModel?,
        searchText: String,
        subMenuItem: LcwComponentItem,
        name: String,
    ): ProductListHeaderState {
        val title = when {
            brandSupplierArgs != null -> brandSupplierArgs.brandName
            searchText.isNotEmpty() -> searchText
            isDeepLink -> name
            else -> subMenuItem.categoryName
        }
        return ProductListHeaderState(title = title, name = name)
    }
}
