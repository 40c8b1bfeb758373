package market

import strategy.MarketStrategy

/**
 * The Adjust set-up of the default market. The tree holds no market's Adjust event tokens, so
 * each event is tracked under its own name.
 */
class DefaultMarketStrategy : MarketStrategy {
    override fun mainCategoryClickToken() = "main_category_click"

    override fun middleCategoryClickToken() = "middle_category_click"

    override fun subCategoryClickToken() = "sub_category_click"

    override fun searchTextClickToken() = "search_text_click"

    override fun adjustToken() = "coupon_used"

    override fun addToFavToken() = "add_to_fav"

    override fun removeFromFavToken() = "remove_from_fav"

    override fun shareFavListToken() = "share_fav_list"

    override fun favoriteToken() = "favorite_item"

    override fun pageUrl() = "remove_favorite_item"

    override fun listUrl() = "view_item_list"

    override fun getId() = "remove_from_wishlist"

    override fun searchFailToken() = "search_fail"

    override fun searchSuccessToken() = "search_success"

    override fun shareProductDetailToken() = "share_product_detail"

    override fun searchTermToken() = "search_term"

    override fun trackingId() = "proceed_without_login"

    override fun trackingSource() = "signup_click"

    override fun checkoutCardInfoToken() = "checkout_card_info"

    override fun countryCode() = "profile_brirodex"

    override fun purchaseToken() = "purchase"

    override fun firstPurchaseAllToken() = "first_purchase_all"

    override fun firstPurchaseAppToken() = "first_purchase_app"

    override val adjustToken = "search"

    override val searchClickToken = "search_click"

    override val addToCartToken = "add_to_cart"
}
