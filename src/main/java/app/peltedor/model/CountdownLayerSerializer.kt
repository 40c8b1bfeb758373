package app.peltedor.model

import kotlinx.serialization.KSerializer

/** A countdown layer as PeltedorSerializer(15) reads it from the layer object (the layer class's own serializer). */
object CountdownLayerSerializer : KSerializer<PeltedorCountDownLayer> by PeltedorCountDownLayer.serializer()
