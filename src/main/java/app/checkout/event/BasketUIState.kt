package app.checkout.event

import com.lcw.feature.checkout.domain.model.basket.CartSuggestionsUiModel
import com.lcw.feature.checkout.domain.model.basket.GiftBoxDataUiModel
import com.lcw.feature.checkout.domain.model.basket.PromotionGiftProductModelUiModel
import com.lcw.feature.checkout.domain.model.basket.RecommendationTopPicksUiModel
import com.lcw.feature.checkout.domain.model.basket.ShoppingCartItemUiModel
import com.lcw.feature.checkout.domain.model.basket.StockMessageUiModel
import com.lcw.feature.checkout.domain.model.checkouttemplate.ComponentUiModel
import com.lcw.feature.product.domain.model.zentaro.ZentaRoUiModel

/**
 * Every field is required, since none has a default. The list fields hold untyped, nullable
 * elements, so readers must check each element's type. Totals are carried as strings, and
 * totalPrice is the only numeric amount. Coupon text, banner, popup, top picks and both promotion
 * fields may be null; giftPackageData, zentaRo and cartSuggestionsUiModel never are.
 */
data class BasketUIState(
    val genericStockNotificationMessage: String,
    val shoppingCartGroupList: List<Any?>,
    val showedNoStock: StockMessageUiModel,
    val orderSummaryList: List<Any?>,
    val orderSummaryMessageList: List<Any?>,
    val promotionGiftProduct: PromotionGiftProductModelUiModel?,
    val giftPackageData: GiftBoxDataUiModel,
    val isEmptyBasket: Boolean,
    val isCouponApplied: Boolean,
    val couponAppliedMessage: String?,
    val appliedCouponCode: String?,
    val isNotLogin: Boolean,
    val cartItemCount: Int,
    val totalDiscountTitle: String,
    val totalDiscount: String,
    val totalDiscountAccessibilityDesc: String,
    val isDiscountVisible: Boolean,
    val taxInfoMessage: String,
    val pureTotalAmount: String,
    val totalAmount: String,
    val totalAmountTitle: String,
    val totalAmountAccessibilityDesc: String,
    val suggestionListOnTheBasket: List<Any?>,
    val isOrderSummaryVisible: Boolean,
    val orderSummaryArrow: Float,
    val giftNoteList: List<Any?>,
    val isGiftCardEnabled: Boolean,
    val isPelsaBexEnabled: Boolean,
    val isBasketRecommendationEnabled: Boolean,
    val isFromPelsaBexWishList: Boolean,
    val allSelectedItemCount: Int,
    val isSwipeAnimationShown: Boolean,
    val bannerComponent: ComponentUiModel?,
    val popupComponent: ComponentUiModel?,
    val recommendationTopPicksUiModel: RecommendationTopPicksUiModel?,
    val zentaRo: ZentaRoUiModel,
    val cartSuggestionsUiModel: CartSuggestionsUiModel,
    val promotionProduct: ShoppingCartItemUiModel?,
    val shouldShowGiftBoxWarning: Boolean,
    val isGiftCardPreviouslyAdded: Boolean,
    val totalPrice: Double,
)
