/*
 * Holds an optional sponsored tag and description for a story group, both null by default. Its
 * Serializer object hands all work to the generated serializer. equals, hashCode and toString are
 * written out over the two fields in the same way a data class builds them.
 */
package app.peltedor.model

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable

@Serializable
data class StoryGroupSponsoredData(
    val tag : String? = null,
    val description : String? = null
) {
    /** The class's own serializer, under the name PeltedorSerializer reads it by. */
    object Serializer : KSerializer<StoryGroupSponsoredData> by serializer()

    override fun equals(other: Any?): Boolean = when {
            this === other -> true
            other !is StoryGroupSponsoredData -> false
            tag != other.tag -> false
            description != other.description -> false
            else -> true
        }
    override fun hashCode(): Int {
        // A null field adds 0, so two instances with both fields null hash to 0.
        var result = tag?.hashCode() ?: 0
        result = 31 * result + (description?.hashCode() ?: 0)
        return result
    }
    override fun toString(): String = "StoryGroupSponsoredData(tag=$tag, description=$description)"
}
