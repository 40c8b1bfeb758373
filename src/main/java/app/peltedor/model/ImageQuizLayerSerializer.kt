package app.peltedor.model

import kotlinx.serialization.KSerializer

/** An image quiz layer as PeltedorSerializer(15) reads it from the layer object (the layer class's own serializer). */
internal object ImageQuizLayerSerializer : KSerializer<PeltedorImageQuizLayer> by PeltedorImageQuizLayer.serializer()
