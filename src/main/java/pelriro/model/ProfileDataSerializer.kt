/*
 * Converts ProfileData to and from a structure of four required, nullable string elements:
 * profileHash, profileName, gender and avatarHash at indexes 0 to 3. Decoding gathers elements in
 * any order, setting bit 1 shl index in a seen mask for each. It then passes that mask to the
 * model's secondary constructor, which throws unless all four were present. Encoding always writes
 * the four elements in index order. CreateProfilePelriRoResponseSerializer uses this object for
 * its profileData element.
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

object ProfileDataSerializer: GeneratedSerializer<ProfileData > {

    /**
     * Element names and order here define the keys and the indexes used by childSerializers,
     * deserialize and serialize. Reordering one without the others sends values to the wrong
     * fields.
     */
    override val descriptor: SerialDescriptor = object :
        PluginGeneratedSerialDescriptor("com.lcw.feature.precheckout.data.model.pelriRo.ProfileData", this, 4) {
        init {
            addElement("profileHash", false)
            addElement("profileName", false)
            addElement("gender", false)
            addElement("avatarHash", false)
        }
    }

    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(
            String.serializer().nullable,
            String.serializer().nullable,
            String.serializer().nullable,
            String.serializer().nullable
        )

    override fun deserialize(decoder: Decoder): ProfileData  {
        var seen = 0
        var profileHash: String? = null
        var profileName: String? = null
        var gender: String? = null
        var avatarHash: String? = null
        val input = decoder.beginStructure(descriptor)
        var cnt = 1
        // Each branch sets one bit: 1, 2, 4 or 8 for indexes 0 to 3. -1 ends the loop, and any
        // other index throws UnknownFieldException.
        loop@ while (cnt != 0) {
            val index = input.decodeElementIndex(descriptor)
            when (index) {
                -1 -> cnt = 0
                0 -> {
                    profileHash = input.decodeNullableSerializableElement(descriptor, 0, String.serializer(), profileHash) as String?
                    seen = seen or 1
                }
                1 -> {
                    profileName = input.decodeNullableSerializableElement(descriptor, 1, String.serializer(), profileName) as String?
                    seen = seen or 2
                }
                2 -> {
                    gender = input.decodeNullableSerializableElement(descriptor, 2, String.serializer(), gender) as String?
                    seen = seen or 4
                }
                3 -> {
                    avatarHash = input.decodeNullableSerializableElement(descriptor, 3, String.serializer(), avatarHash) as String?
                    seen = seen or 8
                }
                else -> throw UnknownFieldException(index)
            }
        }
        // endStructure runs before the constructor's check, so the structure is read to its end
        // before any missing-field error is raised.
        input.endStructure(descriptor)
        // seen is the second argument here, while CreateProfilePelriRo takes it first. The
        // order must match each constructor's signature.
        return ProfileData (
            profileHash,
            seen,
            profileName,
            gender,
            avatarHash
        )
    }

    override fun serialize(encoder: Encoder, obj: ProfileData) {
        val desc = descriptor
        val profileHash = obj.profileHash
        val profileName = obj.profileName
        val gender = obj.gender
        val avatarHash = obj.avatarHash
        val output = encoder.beginStructure(desc)
        // All four are written even when null, because each one is required on decoding.
        output.encodeNullableSerializableElement(desc, 0, String.serializer(), profileHash)
        output.encodeNullableSerializableElement(desc, 1, String.serializer(), profileName)
        output.encodeNullableSerializableElement(desc, 2, String.serializer(), gender)
        output.encodeNullableSerializableElement(desc, 3, String.serializer(), avatarHash)
        output.endStructure(desc)
    }
}
