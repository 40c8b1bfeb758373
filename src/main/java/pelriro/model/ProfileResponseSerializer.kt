/*
 * Converts ProfileResponse to and from a structure of eight optional, nullable elements: three
 * strings, an Int birth year, two Booleans and two more strings. Decoding accepts any subset of
 * them in any order. It fills a ProfileResponse made with its no-argument constructor by assigning
 * each property, so absent elements stay null and nothing is rejected for being missing. Encoding
 * omits null properties unless the encoder asks for default values. This keeps output small, and
 * the output still decodes back to the same nulls.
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

object ProfileResponseSerializer: GeneratedSerializer<ProfileResponse > {

    /**
     * Every element is added as optional. The serial name birthyear is lower-case while the
     * ProfileResponse property is birthYear, so the name given here, not the property name, is the
     * key in the encoded form.
     */
    override val descriptor: SerialDescriptor = object :
        PluginGeneratedSerialDescriptor("com.lcw.feature.precheckout.data.model.pelriRo.ProfileResponse", this, 8) {
        init {
            addElement("selectedAvatarUrl", true)
            addElement("hash", true)
            addElement("name", true)
            addElement("birthyear", true)
            addElement("gender", true)
            addElement("lastUpdated", true)
            addElement("myself", true)
            addElement("avatarHash", true)
        }
    }

    /**
     * Order must follow the element indexes: 3 is Int, 5 and 6 are Boolean, and the rest are
     * String, all nullable.
     */
    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(
            String.serializer().nullable, String.serializer().nullable, String.serializer().nullable,
            Int.serializer().nullable, String.serializer().nullable, Boolean.serializer().nullable,
            Boolean.serializer().nullable, String.serializer().nullable
        )

    override fun deserialize(decoder: Decoder): ProfileResponse  {
        var seen = 0
        var selectedAvatarUrl: String? = null
        var hash: String? = null
        var name: String? = null
        var birthYear: Int? = null
        var gender: String? = null
        var lastUpdated: Boolean? = null
        var myself: Boolean? = null
        var avatarHash: String? = null
        val input = decoder.beginStructure(descriptor)
        var cnt = 1
        // Elements may come in any order; -1 ends the loop and an index above 7 throws
        // UnknownFieldException. Each branch sets bit 1 shl index, from 1 for index 0 up to 128
        // for index 7.
        loop@ while (cnt != 0) {
            val index = input.decodeElementIndex(descriptor)
            when (index) {
                -1 -> cnt = 0
                0 -> {
                    selectedAvatarUrl = input.decodeNullableSerializableElement(descriptor, 0, String.serializer(), selectedAvatarUrl) as String?
                    seen = seen or 1
                }
                1 -> {
                    hash = input.decodeNullableSerializableElement(descriptor, 1, String.serializer(), hash) as String?
                    seen = seen or 2
                }
                2 -> {
                    name = input.decodeNullableSerializableElement(descriptor, 2, String.serializer(), name) as String?
                    seen = seen or 4
                }
                3 -> {
                    birthYear = input.decodeNullableSerializableElement(descriptor, 3, Int.serializer(), birthYear) as Int?
                    seen = seen or 8
                }
                4 -> {
                    gender = input.decodeNullableSerializableElement(descriptor, 4, String.serializer(), gender) as String?
                    seen = seen or 16
                }
                5 -> {
                    lastUpdated = input.decodeNullableSerializableElement(descriptor, 5, Boolean.serializer(), lastUpdated) as Boolean?
                    seen = seen or 32
                }
                6 -> {
                    myself = input.decodeNullableSerializableElement(descriptor, 6, Boolean.serializer(), myself) as Boolean?
                    seen = seen or 64
                }
                7 -> {
                    avatarHash = input.decodeNullableSerializableElement(descriptor, 7, String.serializer(), avatarHash) as String?
                    seen = seen or 128
                }
                else -> throw UnknownFieldException(index)
            }
        }
        input.endStructure(descriptor)
        // Elements that were not read stay null
        val response = ProfileResponse()
        // The response is only created after the loop and endStructure, so a failure while
        // decoding any element throws before any ProfileResponse exists.
        response.selectedAvatarUrl = selectedAvatarUrl
        response.hash = hash
        response.name = name
        response.birthYear = birthYear
        response.gender = gender
        response.lastUpdated = lastUpdated
        response.myself = myself
        response.avatarHash = avatarHash
        return response
    }

    /**
     * A null property skipped here decodes back as null, because deserialize assigns null to every
     * element it did not read.
     */
    override fun serialize(encoder: Encoder, obj: ProfileResponse) {
        val desc = descriptor
        val selectedAvatarUrl = obj.selectedAvatarUrl
        val hash = obj.hash
        val name = obj.name
        val birthYear = obj.birthYear
        val gender = obj.gender
        val lastUpdated = obj.lastUpdated
        val myself = obj.myself
        val avatarHash = obj.avatarHash
        val output = encoder.beginStructure(desc)
        // An element is written when its value is non-null or when shouldEncodeElementDefault
        // returns true for it, as with JSON's encodeDefaults setting. For example, with defaults
        // off and only name set to "A", the name key is the only one written.
        if ((output.shouldEncodeElementDefault(desc, 0)) || (selectedAvatarUrl != null))
            output.encodeNullableSerializableElement(desc, 0, String.serializer(), selectedAvatarUrl)
        if ((output.shouldEncodeElementDefault(desc, 1)) || (hash != null))
            output.encodeNullableSerializableElement(desc, 1, String.serializer(), hash)
        if ((output.shouldEncodeElementDefault(desc, 2)) || (name != null))
            output.encodeNullableSerializableElement(desc, 2, String.serializer(), name)
        if ((output.shouldEncodeElementDefault(desc, 3)) || (birthYear != null))
            output.encodeNullableSerializableElement(desc, 3, Int.serializer(), birthYear)
        if ((output.shouldEncodeElementDefault(desc, 4)) || (gender != null))
            output.encodeNullableSerializableElement(desc, 4, String.serializer(), gender)
        if ((output.shouldEncodeElementDefault(desc, 5)) || (lastUpdated != null))
            output.encodeNullableSerializableElement(desc, 5, Boolean.serializer(), lastUpdated)
        if ((output.shouldEncodeElementDefault(desc, 6)) || (myself != null))
            output.encodeNullableSerializableElement(desc, 6, Boolean.serializer(), myself)
        if ((output.shouldEncodeElementDefault(desc, 7)) || (avatarHash != null))
            output.encodeNullableSerializableElement(desc, 7, String.serializer(), avatarHash)
        output.endStructure(desc)
    }
}
