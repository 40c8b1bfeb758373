// Part of the stand-in for the Peltedor stories SDK (see ../EnumDeserializer.kt): a story as the
// vertical feed hands it to the app's listeners (the fields of Story).
package com.fentavio.peltedor.verticalfeed

import com.fentavio.peltedor.data.managers.product.STRProductItem

class VerticalFeedItem(
    val uniqueId: String,
    val index: Int,
    val title: String,
    val name: String?,
    val seen: Boolean,
    val currentTime: Long,
    val previewUrl: String?,
    val verticalFeedItemComponentList: List<VerticalFeedItemComponent>?,
    val actionUrl: String?,
    val actionProducts: List<STRProductItem>?,
)
