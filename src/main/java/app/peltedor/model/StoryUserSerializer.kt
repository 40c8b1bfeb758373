package app.peltedor.model

import kotlinx.serialization.json.JsonObject

/** The user part of the stories' response ("user"), kept as the object the stories' JSON gives. */
object StoryUserSerializer : JsonObjectSerializer<JsonObject>({ it }, { it })
