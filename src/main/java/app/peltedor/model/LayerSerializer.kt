package app.peltedor.model

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer

/** A quiz layer as PeltedorSerializer(15) reads it from the layer object (the layer class's own serializer). */
@OptIn(InternalSerializationApi::class)
internal object LayerSerializer : KSerializer<PeltedorQuizLayer> by PeltedorQuizLayer.serializer()
