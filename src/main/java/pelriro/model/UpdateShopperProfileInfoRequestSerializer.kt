/*
 * Hand-written serializer for UpdateShopperProfileInfoRequest with five nullable string elements
 * at indices 0 to 4: shopperProfileHash, gender, birthyear, profileName and avatarHash. All five
 * are optional, so decoding fills whichever keys arrive, leaves the rest null and runs no
 * missing-field check. Encoding writes a key only when its value is non-null or the format asks
 * for defaults to be encoded, so under a default Json setup null fields are left out. The
 * descriptor order, childSerializers and the index in each decode and encode branch must stay
 * aligned.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package pelriro.model

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

object UpdateShopperProfileInfoRequestSerializer : GeneratedSerializer<UpdateShopperProfileInfoRequest> {
    /**
     * These element names are the wire keys; birthyear is all lowercase and carried as a string,
     * not a number.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.lcw.feature.precheckout.data.model.pelriRo.UpdateShopperProfileInfoRequest", this, 5).apply {
            addElement("shopperProfileHash", isOptional = true)
            addElement("gender", isOptional = true)
            addElement("birthyear", isOptional = true)
            addElement("profileName", isOptional = true)
            addElement("avatarHash", isOptional = true)
        }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        String.serializer().nullable,
        String.serializer().nullable,
        String.serializer().nullable,
        String.serializer().nullable,
        String.serializer().nullable
    )

    override fun deserialize(decoder: Decoder): UpdateShopperProfileInfoRequest {
        val localDescriptor = descriptor
        var lBitMask = 0
        var lShopperProfileHash: String? = null
        var lGender: String? = null
        var lBirthYear: String? = null
        var lWeightUnit: String? = null
        var lShopperProfileStyleQuestionList: String? = null

        decoder.beginStructure(localDescriptor).run {
            var lContinue = true
            while (lContinue) {
                // Keys may arrive in any order; each index selects the local it fills, and any
                // index outside 0 to 4 throws UnknownFieldException.
                when (val lIndex = decodeElementIndex(localDescriptor)) {
                    CompositeDecoder.DECODE_DONE -> lContinue = false
                    0 -> {
                        lShopperProfileHash =
                            decodeNullableSerializableElement(localDescriptor, 0, String.serializer(), lShopperProfileHash)
                        lBitMask = lBitMask or 0x01
                    }
                    1 -> {
                        lGender = decodeNullableSerializableElement(localDescriptor, 1, String.serializer(), lGender)
                        lBitMask = lBitMask or 0x02
                    }
                    2 -> {
                        lBirthYear = decodeNullableSerializableElement(localDescriptor, 2, String.serializer(), lBirthYear)
                        lBitMask = lBitMask or 0x04
                    }
                    3 -> {
                        // Index 3 is the profileName key; its value is held in lWeightUnit and
                        // passed on as profileName below.
                        lWeightUnit = decodeNullableSerializableElement(localDescriptor, 3, String.serializer(), lWeightUnit)
                        lBitMask = lBitMask or 0x08
                    }
                    4 -> {
                        // Index 4 is the avatarHash key, held in lShopperProfileStyleQuestionList
                        // until construction.
                        lShopperProfileStyleQuestionList =
                            decodeNullableSerializableElement(localDescriptor, 4, String.serializer(), lShopperProfileStyleQuestionList)
                        lBitMask = lBitMask or 0x10
                    }
                    else -> throw UnknownFieldException(lIndex)
                }
            }

            endStructure(localDescriptor)

            // Values reach the constructor by name, so the index-to-property mapping is fixed here
            // rather than by argument position. For example, {"gender":"female"} yields a request
            // with gender "female" and the other four properties null.
            return UpdateShopperProfileInfoRequest(
                shopperProfileHash = lShopperProfileHash,
                gender = lGender,
                birthyear = lBirthYear,
                profileName = lWeightUnit,
                avatarHash = lShopperProfileStyleQuestionList
            )
        }
    }

    override fun serialize(encoder: Encoder, value: UpdateShopperProfileInfoRequest) {
        val localDescriptor = descriptor
        val serialOutput = encoder.beginStructure(localDescriptor)

        // One String serializer instance serves all five elements, since each one has the same
        // nullable string type.
        val lStringSerializer = String.serializer()

        // shouldEncodeElementDefault is true when the format encodes defaults; otherwise only
        // non-null values are written. For example, with gender null and the rest set, the output
        // has four keys and no gender, and decoding it gives gender null again.
        if (serialOutput.shouldEncodeElementDefault(localDescriptor, 0) || value.shopperProfileHash != null)
            serialOutput.encodeNullableSerializableElement(localDescriptor, 0, lStringSerializer, value.shopperProfileHash)
        if (serialOutput.shouldEncodeElementDefault(localDescriptor, 1) || value.gender != null)
            serialOutput.encodeNullableSerializableElement(localDescriptor, 1, lStringSerializer, value.gender)
        if (serialOutput.shouldEncodeElementDefault(localDescriptor, 2) || value.birthyear != null)
            serialOutput.encodeNullableSerializableElement(localDescriptor, 2, lStringSerializer, value.birthyear)
        if (serialOutput.shouldEncodeElementDefault(localDescriptor, 3) || value.profileName != null)
            serialOutput.encodeNullableSerializableElement(localDescriptor, 3, lStringSerializer, value.profileName)
        if (serialOutput.shouldEncodeElementDefault(localDescriptor, 4) || value.avatarHash != null)
            serialOutput.encodeNullableSerializableElement(localDescriptor, 4, lStringSerializer, value.avatarHash)
        serialOutput.endStructure(localDescriptor)
    }
}
