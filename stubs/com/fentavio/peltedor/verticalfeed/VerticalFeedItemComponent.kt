// Part of the stand-in for the Peltedor stories SDK (see ../EnumDeserializer.kt): a layer of a
// vertical feed item as the SDK reports it to the app (its id, kind and custom payload); the
// interactive kinds are its subclasses beside it.
package com.fentavio.peltedor.verticalfeed

open class VerticalFeedItemComponent(
    val id: String,
    val type: VerticalFeedItemComponentType,
    val customPayload: String?,
)
