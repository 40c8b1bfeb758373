// Part of the stand-in for the Peltedor stories SDK (see com/fentavio/peltedor/EnumDeserializer.kt):
// the cart that the stories show (the app hands it in after each change).
package com.fentavio.peltedor.data.managers.product

class STRCart(
    val items: List<STRCartItem>,
    val totalPrice: Float,
    val oldTotalPrice: Float?,
    val currency: String,
)
