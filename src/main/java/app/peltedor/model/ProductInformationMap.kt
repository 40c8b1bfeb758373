package app.peltedor.model

import app.peltedor.serializers.KindSerializer
import com.fentavio.peltedor.data.managers.product.STRProductItem
import kotlinx.serialization.Serializable
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor

/** A product layer's products, each with the items loaded for it; PeltedorSerializer(18). */
@Serializable(with = ProductInformationMap.Serializer::class)
class ProductInformationMap(val products: LinkedHashMap<ProductInformation, List<STRProductItem>?>) {

    object Serializer : KindSerializer<ProductInformationMap>(18)

    companion object {
        @JvmField
        val DESCRIPTOR: SerialDescriptor = PrimitiveSerialDescriptor("ProductInformationMap", PrimitiveKind.STRING)
    }
}
