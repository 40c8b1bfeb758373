package app.peltedor.model

import kotlinx.serialization.json.JsonObject

/** A layer's animation ("animation"), kept as the object the stories' JSON gives. */
object AnimationSerializer : JsonObjectSerializer<JsonObject>({ it }, { it })
