// Part of the stand-in for the Peltedor stories SDK (see com/fentavio/peltedor/EnumDeserializer.kt):
// the host app's answer to a wishlist change, with the message the product card shows.
package com.fentavio.peltedor.data.managers.product

data class STRWishlistEventResult(val message: String?)
