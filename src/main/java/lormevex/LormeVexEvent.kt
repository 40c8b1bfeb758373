package lormevex

import app.checkoutstate.CheckoutSavedState
import com.lcw.feature.product.domain.model.productDetail.model.PropertiesCampaignUiModel

/** What the user does on the campaigns screen. */
sealed interface LormeVexEvent {
    data object Back : LormeVexEvent

    /** A campaign row that has a product list was tapped. */
    data class ProductListClick(val campaignId: Long) : LormeVexEvent
}

/** Where the campaigns screen goes next. */
sealed interface NavigationEvent {
    data object Back : NavigationEvent

    data class OpenProductList(val campaignId: Long) : NavigationEvent
}

/** The campaigns that product detail left in the temp store when it opened this screen. */
fun CheckoutSavedState.getLormeVex(): PropertiesCampaignUiModel? = get("product_campaign")
