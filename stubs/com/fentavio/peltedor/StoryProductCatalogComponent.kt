// Part of the stand-in for the Peltedor stories SDK (see StoryComponent.kt).
package com.fentavio.peltedor

import com.fentavio.peltedor.data.managers.product.STRProductItem

class StoryProductCatalogComponent(
    id: String,
    manualProductIds: List<String?>?,
    feeds: List<STRProductItem>?,
    payload: String?,
) : StoryComponent(id, StoryComponentType.ProductCatalog, payload) {
    val actionUrlList: List<String?>? = manualProductIds
    val products: List<STRProductItem>? = feeds
}
