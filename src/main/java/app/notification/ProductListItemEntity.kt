/*
 * Display settings for one product list item: Int colors, purchase label, visibility switches, and
 * wishlist messages and icon, which may be null.
 */
package app.notification

import app.peltedor.model.WishlistIconRes

data class ProductListItemEntity(
    val borderColor: Int,
    val bgColor: Int,
    val textColor: Int,
    val buttonBgColor: Int,
    val buttonTextColor: Int,
    val oldPriceColor: Int,
    val purchaseText: String,
    val isPriceVisible: Boolean,
    val isOldPriceVisible: Boolean,
    val isTitleVisible: Boolean,
    val isWishlistVisible: Boolean?,
    val wishlistRemovedMessage: String?,
    val wishlistAddedMessage: String?,
    val wishlistIcon: WishlistIconRes?
)
