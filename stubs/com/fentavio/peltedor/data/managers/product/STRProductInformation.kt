// Part of the stand-in for the Peltedor stories SDK (see com/fentavio/peltedor/EnumDeserializer.kt):
// the key of a product the stories ask the app to load.
package com.fentavio.peltedor.data.managers.product

class STRProductInformation(
    val productId: String?,
    val productGroupId: String?,
)
