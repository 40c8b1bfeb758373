// Part of the stand-in for the Peltedor stories SDK (see EnumDeserializer.kt): a story as the SDK
// hands it to the app's listeners.
package com.fentavio.peltedor

import com.fentavio.peltedor.data.managers.product.STRProductItem

class Story(
    val uniqueId: String,
    val index: Int,
    val title: String,
    val name: String?,
    val seen: Boolean,
    val currentTime: Long,
    val previewUrl: String?,
    val storyComponentList: List<StoryComponent>?,
    val actionUrl: String?,
    val actionProducts: List<STRProductItem>?,
)
