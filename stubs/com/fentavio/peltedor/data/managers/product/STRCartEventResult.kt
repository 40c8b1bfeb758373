// Part of the stand-in for the Peltedor stories SDK (see com/fentavio/peltedor/EnumDeserializer.kt):
// the host app's answer to adding a product to the cart, with the message the product sheet shows.
package com.fentavio.peltedor.data.managers.product

data class STRCartEventResult(val message: String?)
