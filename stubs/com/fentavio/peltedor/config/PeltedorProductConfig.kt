// Part of the stand-in for the Peltedor stories SDK (see ../EnumDeserializer.kt): the product settings,
// a feed of products per feed id that automated groups take their products from.
package com.fentavio.peltedor.config

import com.fentavio.peltedor.data.managers.product.STRProductItem

class PeltedorProductConfig {
    var feed: Map<String, List<STRProductItem>>? = null
}
