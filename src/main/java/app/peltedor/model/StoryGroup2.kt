package app.peltedor.model

import app.peltedor.serializers.KindSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.json.JsonObject

/**
 * The stories' response as PeltedorSerializer(6) reads it: the groups that decoded, the errors of
 * those that did not (by position), the bar style, ad, user and nudge settings, and the raw object.
 */
@Serializable(with = StoryGroup2.Serializer::class)
internal class StoryGroup2(
    val story_groups: List<StoryGroupItem>,
    val ad: Any?,
    val user: Any?,
    val diffGroup: Map<Int, Exception>?,
    val style: PeltedorStyle?,
    val nudgeSettings: NudgeSettings?,
    val payload: JsonObject,
) {
    object Serializer : KindSerializer<StoryGroup2>(6)

    companion object {
        @JvmField
        val DESCRIPTOR: SerialDescriptor = PrimitiveSerialDescriptor("StoryGroup2", PrimitiveKind.STRING)
    }
}
