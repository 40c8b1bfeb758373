package app.peltedor.model

import kotlinx.serialization.KSerializer

/** A story group's style as PeltedorSerializer(10) reads it (the class's own serializer). */
object GroupStyleDeserializer : KSerializer<GroupStyle> by GroupStyle.serializer()
