package strategy

/** The Adjust set-up of one market: the event tokens that the click events are tracked under. */
interface MarketStrategy {
    fun mainCategoryClickToken(): String

    fun middleCategoryClickToken(): String

    fun subCategoryClickToken(): String

    fun searchTextClickToken(): String

    fun adjustToken(): String

    fun addToFavToken(): String

    fun removeFromFavToken(): String

    fun shareFavListToken(): String

    fun favoriteToken(): String

    fun pageUrl(): String

    fun listUrl(): String

    fun getId(): String

    fun searchFailToken(): String

    fun searchSuccessToken(): String

    fun shareProductDetailToken(): String

    fun searchTermToken(): String

    fun trackingId(): String

    fun trackingSource(): String

    fun checkoutCardInfoToken(): String

    fun countryCode(): String

    /** The purchase event's token (app.tracking.Purchase). */
    fun purchaseToken(): String

    /** The first purchase events' tokens (app.tracking.FirstPurchaseAll and FirstPurchaseApp). */
    fun firstPurchaseAllToken(): String

    fun firstPurchaseAppToken(): String

    /** The search event's token. */
    val adjustToken: String

    val searchClickToken: String

    /** The add-to-basket event's token (the quick look's AddToCartAdjust). */
    val addToCartToken: String
}
