package checkout.basket

import kotlinx.serialization.Serializable
import product.dto.AmountInfoDto
import product.dto.ProductEventInfoDto

/**
 * Every property is nullable and defaults to null, so a payload that omits any key still decodes,
 * and callers must handle null for each field.
 */
@Serializable
data class ShoppingCartItem(
    val optionRef: Long? = null,
    val brand: String? = null,
    val categoryName: String? = null,
    val color: String? = null,
    val colorCode: String? = null,
    val currencySymbol: String? = null,
    val discountMessages: List<String?>? = null,
    val discountRatio: Double? = null,
    val fabric: String? = null,
    val firstPrice: Double? = null,
    val height: String? = null,
    val icon: String? = null,
    val id: Long? = null,
    val image: String? = null,
    val deliveryType: Int? = null,
    val isGiftable: Boolean? = null,
    val isGiftableProductForGiftBoxWarning: String? = null,
    val isInstallmentRestricted: Boolean? = null,
    val isPromotionProduct: Boolean? = null,
    val isReturnable: Boolean? = null,
    val itemId: Long? = null,
    val mainColorName: String? = null,
    val material: String? = null,
    val modelCode: String? = null,
    val modelId: Long? = null,
    val modelTitle: String? = null,
    val optionId: Long? = null,
    val pattern: String? = null,
    val price: Double? = null,
    val priceStr: String? = null,
    val productGroup: String? = null,
    val productId: Long? = null,
    val quantity: Int? = null,
    val returnableMessage: String? = null,
    val returnableDetailMessage: String? = null,
    val sellerId: Long? = null,
    val sellerName: String? = null,
    val shoppingCartItemId: Long? = null,
    val size: String? = null,
    val stock: Int? = null,
    val stockAlertText: String? = null,
    val title: String? = null,
    val unitPrice: Double? = null,
    val unitPriceStr: String? = null,
    val isPreOrder: Boolean? = null,
    val isChangeableItem: Boolean? = null,
    val isDeletableItem: Boolean? = null,
    val isSelectableItem: Boolean? = null,
    val isSelectablePromotion: Boolean? = null,
    val isSelectedItem: Boolean? = null,
    val amountInfo: AmountInfoDto? = null,
    val productEventInfo: ProductEventInfoDto? = null,
    val discounts: List<DiscountsDto?>? = null
)
