/*
 * Converts CreateProfilePelriRo to and from a structure of three required, nullable string
 * elements: profileName, avatarHash and gender at indexes 0 to 2. Decoding reads elements in
 * whatever order the decoder yields them and records each in a bitmask. It passes the mask first
 * to the model's secondary constructor, which rejects input lacking any of the three. Encoding
 * writes all three in index order, nulls included.
 */
@file:OptIn(InternalSerializationApi::class)

@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package pelriro.model

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

object CreateProfilePelriRoSerializer: GeneratedSerializer<CreateProfilePelriRo > {

    /**
     * All three elements are added as non-optional, so a missing key is an error even though a
     * null value is allowed.
     */
    override val descriptor: SerialDescriptor = object :
        PluginGeneratedSerialDescriptor("com.lcw.feature.precheckout.data.model.pelriRo.CreateProfilePelriRo", this, 3) {
        init {
            addElement("profileName", false)
            addElement("avatarHash", false)
            addElement("gender", false)
        }
    }

    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(
            String.serializer().nullable, String.serializer().nullable, String.serializer().nullable
        )

    override fun deserialize(decoder: Decoder): CreateProfilePelriRo  {
        var seen = 0
        var profileName: String? = null
        var avatarHash: String? = null
        var gender: String? = null
        val input = decoder.beginStructure(descriptor)
        var cnt = 1
        // The loop ends when decodeElementIndex returns -1; any index other than 0 to 2 throws
        // UnknownFieldException.
        loop@ while (cnt != 0) {
            val index = input.decodeElementIndex(descriptor)
            when (index) {
                -1 -> cnt = 0
                0 -> {
                    profileName = input.decodeNullableSerializableElement(descriptor, 0, String.serializer(), profileName) as String?
                    seen = seen or 1
                }
                1 -> {
                    avatarHash = input.decodeNullableSerializableElement(descriptor, 1, String.serializer(), avatarHash) as String?
                    seen = seen or 2
                }
                2 -> {
                    gender = input.decodeNullableSerializableElement(descriptor, 2, String.serializer(), gender) as String?
                    seen = seen or 4
                }
                else -> throw UnknownFieldException(index)
            }
        }
        input.endStructure(descriptor)
        // Bits 1, 2 and 4 match indexes 0, 1 and 2. Input with only profileName and gender gives
        // seen = 5, which fails the constructor's mask of 7.
        return CreateProfilePelriRo (
            seen,
            profileName,
            avatarHash,
            gender
        )
    }

    override fun serialize(encoder: Encoder, obj: CreateProfilePelriRo) {
        val desc = descriptor
        val profileName = obj.profileName
        val avatarHash = obj.avatarHash
        val gender = obj.gender
        val output = encoder.beginStructure(desc)
        // Nulls are written too, because the elements are required and a skipped key would fail
        // decoding on the way back.
        output.encodeNullableSerializableElement(desc, 0, String.serializer(), profileName)
        output.encodeNullableSerializableElement(desc, 1, String.serializer(), avatarHash)
        output.encodeNullableSerializableElement(desc, 2, String.serializer(), gender)
        output.endStructure(desc)
    }
}
