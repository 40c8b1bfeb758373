package app.storestock

import com.lcw.navigation.ScreenDestination

/** Where the store stock size screen goes: its routes, built from the arguments it passes. */
object StoreStockSizeBottomSheetDirections {

    /** The stock of sku [productSku] in size [sizeName] in the stores. */
    fun actionToStockStatus(productSku: Long, sizeName: String): ScreenDestination =
        ScreenDestination.StoreStockStatus(productSku, sizeName)

    /**
     * Back to the product's page, which reads the product model and tab that the screen put in
     * its saved state.
     */
    fun actionToProductDetailFragment(checkoutModel: Any?, currentTabIndex: Int): ScreenDestination =
        ScreenDestination.ProductDetail()
}
