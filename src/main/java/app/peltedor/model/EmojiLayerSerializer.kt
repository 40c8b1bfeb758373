package app.peltedor.model

import kotlinx.serialization.KSerializer

/** An emoji layer as PeltedorSerializer(15) reads it from the layer object (the layer class's own serializer). */
object EmojiLayerSerializer : KSerializer<EmojiLayer> by EmojiLayer.serializer()
