// Part of the stand-in for the Peltedor stories SDK (see EnumDeserializer.kt): a layer of a story as
// the SDK reports it to the app (its id, kind and custom payload); the interactive kinds are its
// subclasses beside it.
package com.fentavio.peltedor

open class StoryComponent(val id: String, val type: StoryComponentType, payload: String?) {
    val customPayload: String? = payload
}
