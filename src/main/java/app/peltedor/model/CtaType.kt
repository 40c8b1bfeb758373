package app.peltedor.model

import app.peltedor.serializers.KindSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor

/** What a product layer's button opens. PeltedorSerializer(4) reads and writes it by [modelId]. */
@Serializable(with = CtaType.Serializer::class)
enum class CtaType(val modelId: String) {
    CTA("cta"), Sheet("sheet"), COUPON("coupon"), BUTTON_BASKET("button_basket");

    object Serializer : KindSerializer<CtaType>(4)

    companion object {
        @JvmField
        val DESCRIPTOR: SerialDescriptor = PrimitiveSerialDescriptor("CtaType", PrimitiveKind.STRING)
    }
}
