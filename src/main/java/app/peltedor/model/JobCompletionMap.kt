package app.peltedor.model

import kotlinx.serialization.KSerializer

/** A product layer's product key as it travels on the wire (PeltedorSerializer(18) lists them). */
object JobCompletionMap : KSerializer<ProductInformation> by ProductInformation.serializer()
