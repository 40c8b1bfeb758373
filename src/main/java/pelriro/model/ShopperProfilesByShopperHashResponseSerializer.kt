/*
 * Converts ShopperProfilesByShopperHashResponse to and from a two-element structure: an optional
 * status at index 0 and a required result at index 1 holding a ProfilesResponse. Decoding checks
 * for result itself after endStructure. It then builds the response from seen and status and
 * assigns result afterwards. Encoding calls BaseResponse.writeSelf first and then writes result at
 * index 1.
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
import kotlinx.serialization.internal.throwMissingFieldException
import app.network.model.BaseResponse
import app.network.model.ResponseStatus
import app.network.model.ResponseStatusSerializer

/** The profiles' serializer, under the name this serializer's element 1 (result) uses. */
private val ShopperProfilesResultSerializer = ProfilesResponse.serializer()

object ShopperProfilesByShopperHashResponseSerializer: GeneratedSerializer<ShopperProfilesByShopperHashResponse > {

    override val descriptor: SerialDescriptor = object :
        PluginGeneratedSerialDescriptor("com.lcw.feature.precheckout.data.model.pelriRo.ShopperProfilesByShopperHashResponse", this, 2) {
        init {
            addElement("status", true)
            addElement("result", false)
        }
    }

    // ShopperProfilesResultSerializer is the top-level value from ProfilesResponse.serializer(),
    // made nullable here to match element 1.
    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(ResponseStatusSerializer.nullable, ShopperProfilesResultSerializer.nullable)

    override fun deserialize(decoder: Decoder): ShopperProfilesByShopperHashResponse  {
        var seen = 0
        var status: ResponseStatus? = null
        var result: ProfilesResponse? = null
        val input = decoder.beginStructure(descriptor)
        var cnt = 1
        // -1 ends the loop; status sets bit 1 and result sets bit 2, and any other index throws
        // UnknownFieldException.
        loop@ while (cnt != 0) {
            val index = input.decodeElementIndex(descriptor)
            when (index) {
                -1 -> cnt = 0
                0 -> {
                    status = input.decodeNullableSerializableElement(descriptor, 0, ResponseStatusSerializer, status) as ResponseStatus?
                    seen = seen or 1
                }
                1 -> {
                    result = input.decodeNullableSerializableElement(descriptor, 1, ShopperProfilesResultSerializer, result) as ProfilesResponse?
                    seen = seen or 2
                }
                else -> throw UnknownFieldException(index)
            }
        }
        input.endStructure(descriptor)
        // "result" is required
        if (2 != (seen and 2)) {
            // For example, input with only status leaves seen = 1, so this throws before any
            // response object is made. A null result still sets bit 2 and passes.
            throwMissingFieldException(seen, 2, descriptor)
        }
        // result is assigned in apply because the constructor called here takes only seen and
        // status.
        return ShopperProfilesByShopperHashResponse (
            seen,
            status
        ).apply { this.result = result }

    }

    override fun serialize(encoder: Encoder, obj: ShopperProfilesByShopperHashResponse) {
        val desc = descriptor
        val result = obj.result
        val output = encoder.beginStructure(desc)
        BaseResponse.writeSelf(obj, output, desc)
        // Written even when null, since decoding requires the result key.
        output.encodeNullableSerializableElement(desc, 1, ShopperProfilesResultSerializer, result)
        output.endStructure(desc)
    }
}
