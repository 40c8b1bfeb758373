package app.peltedor.model

import kotlinx.serialization.json.JsonObject

/** The ad settings of the stories' response ("ad"), kept as the object the stories' JSON gives. */
object StoryAdSerializer : JsonObjectSerializer<JsonObject>({ it }, { it })
