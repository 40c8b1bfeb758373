package app.peltedor.model

import app.peltedor.serializers.KindSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor

/** The kind of a video story. PeltedorSerializer(7) reads and writes it by [modelId]. */
@Serializable(with = StoryVideoType.Serializer::class)
enum class StoryVideoType(val modelId: String) {
    Short("short"), Long("long"), Live("live");

    object Serializer : KindSerializer<StoryVideoType>(7)

    companion object {
        @JvmField
        val DESCRIPTOR: SerialDescriptor = PrimitiveSerialDescriptor("StoryVideoType", PrimitiveKind.STRING)
    }
}
