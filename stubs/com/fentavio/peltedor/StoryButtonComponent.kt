// Part of the stand-in for the Peltedor stories SDK (see StoryComponent.kt).
package com.fentavio.peltedor

import com.fentavio.peltedor.data.managers.product.STRProductItem

class StoryButtonComponent(
    id: String,
    val text: String?,
    val actionUrl: String?,
    val products: List<STRProductItem>?,
    payload: String?,
) : StoryComponent(id, StoryComponentType.ButtonAction, payload)
