/*
 * Reads and writes an OutfitsDto as a four-element structure: an optional status shared with
 * BaseResponse, plus products, banners and outfitsBanner, which the descriptor marks as required.
 * deserialize collects the elements in decoder order and marks each in seenMask. It fails if any
 * required element is missing, then builds the DTO from the mask and status and assigns the other
 * three properties afterwards. serialize lets BaseResponse write its part first, then writes
 * elements 1 to 3 unconditionally, nulls included.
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
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException
import app.network.model.BaseResponse
import app.network.model.ResponseStatus
import app.network.model.ResponseStatusSerializer

/** The products' serializer, under the name this serializer's element 1 uses. */
private val RelevantBannersSerializer = Products.serializer()

public object RelevantOutfitsWSimilarProductsResponseSerializer : GeneratedSerializer<OutfitsDto> {
    override val descriptor: SerialDescriptor

    init {
        // Index 0, status, is optional. Indices 1 to 3 are flagged false, and the mask check in
        // deserialize enforces that.
        val compositeDecoder = PluginGeneratedSerialDescriptor("com.lcw.feature.precheckout.data.model.pelriRo.RelevantOutfitsWSimilarProductsResponse", this, 4)
        compositeDecoder.addElement("status", true)
        compositeDecoder.addElement("products", false)
        compositeDecoder.addElement("banners", false)
        compositeDecoder.addElement("outfitsBanner", false)
        descriptor = compositeDecoder
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        // Element 1 uses the products serializer held in RelevantBannersSerializer; the other two
        // elements are nullable strings.
        return arrayOf<KSerializer<*>>(ResponseStatusSerializer.nullable, RelevantBannersSerializer.nullable, String.serializer().nullable, String.serializer().nullable)
    }

    override fun deserialize(decoder: Decoder): OutfitsDto {
        val bool: SerialDescriptor = descriptor
        val compositeDecoder: CompositeDecoder = decoder.beginStructure(bool)
        var continueReading: Boolean = true
        var status: Any? = null
        var seenMask = 0
        var products: Any? = null
        var banners: Any? = null
        var outfitsBanner: Any? = null
        while (continueReading) {
            val decodeElementIndex: Int = compositeDecoder.decodeElementIndex(bool)
            // The loop ends when the index is -1, and any index outside 0 to 3 throws
            // UnknownFieldException.
            if (decodeElementIndex != -1) {
                if (decodeElementIndex != 0) {
                    if (decodeElementIndex != 1) {
                        if (decodeElementIndex != 2) {
                            if (decodeElementIndex != 3) {
                                throw UnknownFieldException(decodeElementIndex)
                            }
                            outfitsBanner = compositeDecoder.decodeNullableSerializableElement(bool, 3, String.serializer(), outfitsBanner)
                            seenMask = seenMask or 8
                        } else {
                            banners = compositeDecoder.decodeNullableSerializableElement(bool, 2, String.serializer(), banners)
                            seenMask = seenMask or 4
                        }
                    } else {
                        // A bit marks that the key was present, not that it was non-null: a
                        // products key holding null still sets bit 2 and passes the check below.
                        products = compositeDecoder.decodeNullableSerializableElement(bool, 1, RelevantBannersSerializer, products)
                        seenMask = seenMask or 2
                    }
                } else {
                    status = compositeDecoder.decodeNullableSerializableElement(bool, 0, ResponseStatusSerializer, status)
                    seenMask = seenMask or 1
                }
            } else {
                continueReading = false
            }
        }
        compositeDecoder.endStructure(bool)
        // products, banners and outfitsBanner (bits 1 to 3) are required
        if (14 != (seenMask and 14)) {
            // Example: a body with only status and products gives mask 3, and 3 and 14 is 2, not
            // 14, so this throws and reports banners and outfitsBanner as missing. Masks 14 and 15
            // pass.
            throwMissingFieldException(seenMask, 14, descriptor)
        }
        // Only the mask and status go through the constructor. products, banners and outfitsBanner
        // are set on the new object, so those properties must stay writable.
        val outfitsDto: OutfitsDto = OutfitsDto(seenMask, status as ResponseStatus?)
        outfitsDto.products = products as Products?
        outfitsDto.banners = banners as String?
        outfitsDto.outfitsBanner = outfitsBanner as String?
        return outfitsDto
    }

    override fun serialize(encoder: Encoder, value: OutfitsDto) {
        val bool: SerialDescriptor = descriptor
        val structureEncoder: CompositeEncoder = encoder.beginStructure(bool)
        // BaseResponse gets the encoder before elements 1 to 3 are written, which keeps the
        // descriptor's element order.
        BaseResponse.`write$Self`(value, structureEncoder, bool)
        // Unlike the optional elements of the other serializers, these three are written even when
        // null, with no shouldEncodeElementDefault check.
        structureEncoder.encodeNullableSerializableElement(bool, 1, RelevantBannersSerializer, value.products)
        structureEncoder.encodeNullableSerializableElement(bool, 2, String.serializer(), value.banners)
        structureEncoder.encodeNullableSerializableElement(bool, 3, String.serializer(), value.outfitsBanner)
        structureEncoder.endStructure(bool)
    }
}
