// Part of the stand-in for the Peltedor stories SDK (see com/fentavio/peltedor/EnumDeserializer.kt):
// a product in the cart that the stories show, with its quantity and prices.
package com.fentavio.peltedor.data.managers.product

data class STRCartItem(
    val item: STRProductItem,
    val quantity: Int,
    val totalPrice: Float?,
    val oldTotalPrice: Float?,
)
