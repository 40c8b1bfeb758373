package app.peltedor.model

import kotlinx.serialization.KSerializer

/** A text layer as PeltedorSerializer(15) reads it from the layer object (the layer class's own serializer). */
object TextLayerSerializer : KSerializer<PeltedorTextLayer> by PeltedorTextLayer.serializer()
