/*
 * Converts CreateProfilePelriRoResponse to and from a two-element structure: an optional status at
 * index 0 and a required profileData at index 1. Decoding collects elements in any order and marks
 * each one read in a bitmask. It hands that mask to the response's secondary constructor, which
 * enforces the required element and applies status only when it was present. Encoding calls
 * BaseResponse.writeSelf before writing profileData itself.
 */
@file:OptIn(InternalSerializationApi::class)

@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package pelriro.model

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import app.network.model.BaseResponse
import app.network.model.ResponseStatus
import app.network.model.ResponseStatusSerializer

object CreateProfilePelriRoResponseSerializer: GeneratedSerializer<CreateProfilePelriRoResponse > {

    /**
     * The second addElement argument marks the element optional. Indexes follow the order of the
     * calls and must match childSerializers and the when branches below.
     */
    override val descriptor: SerialDescriptor = object :
        PluginGeneratedSerialDescriptor("com.lcw.feature.precheckout.data.model.pelriRo.CreateProfilePelriRoResponse", this, 2) {
        init {
            addElement("status", true)
            addElement("profileData", false)
        }
    }

    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(ResponseStatusSerializer.nullable, ProfileDataSerializer.nullable)

    override fun deserialize(decoder: Decoder): CreateProfilePelriRoResponse  {
        var seen = 0
        var status: ResponseStatus? = null
        var profileData: ProfileData? = null
        val input = decoder.beginStructure(descriptor)
        var cnt = 1
        // Runs until decodeElementIndex returns -1, the end-of-structure signal. Elements may
        // arrive in any order, and a repeated element is decoded again with the earlier value
        // passed as its previous value.
        loop@ while (cnt != 0) {
            val index = input.decodeElementIndex(descriptor)
            when (index) {
                -1 -> cnt = 0
                0 -> {
                    status = input.decodeNullableSerializableElement(descriptor, 0, ResponseStatusSerializer, status) as ResponseStatus?
                    seen = seen or 1
                }
                1 -> {
                    profileData = input.decodeNullableSerializableElement(descriptor, 1, ProfileDataSerializer, profileData) as ProfileData?
                    seen = seen or 2
                }
                else -> throw UnknownFieldException(index)
            }
        }
        input.endStructure(descriptor)
        // Example: input holding only status gives seen = 1, and 1 and 2 is 0, so the constructor
        // throws a missing-field error for profileData. An explicit null profileData still sets
        // bit 2 and passes.
        return CreateProfilePelriRoResponse (
            seen,
            status,
            profileData
        )
    }

    override fun serialize(encoder: Encoder, obj: CreateProfilePelriRoResponse) {
        val desc = descriptor
        val profileData = obj.profileData
        val output = encoder.beginStructure(desc)
        // This method does not write index 0 itself. BaseResponse.writeSelf is called first with
        // the same output and descriptor, and then profileData is written at index 1.
        BaseResponse.writeSelf(obj, output, desc)
        output.encodeNullableSerializableElement(desc, 1, ProfileDataSerializer, profileData)
        output.endStructure(desc)
    }
}
