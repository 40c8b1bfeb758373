/*
 * Reads and writes InvoiceResponse through a descriptor of two optional, nullable elements: a
 * ResponseStatus at index 0 and an InvoiceInfoDto at index 1, each handled by its own serializer.
 * deserialize gathers the elements into locals with a bit mask and hands both values and the mask
 * to the InvoiceResponse constructor. serialize delegates the base response part to
 * BaseResponse.writeSelf and then writes the invoice element itself.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package invoice.model

import app.network.model.BaseResponse
import app.network.model.ResponseStatus
import app.network.model.ResponseStatusSerializer
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer

/**
 * A Serializer for [InvoiceResponse] model defined in file InvoiceResponse.kt
 */
@OptIn(InternalSerializationApi::class)
object InvoiceResponseSerializer : GeneratedSerializer<InvoiceResponse> {
  override val descriptor: SerialDescriptor =
      buildClassSerialDescriptor("com.lcw.feature.checkout.data.model.orderdetail.invoice.InvoiceResponse") {
        // Both elements are nested objects. Index 0 is decoded with ResponseStatusSerializer and
        // index 1 with InvoiceInfoDtoSerializer, so the invoice payload also passes through that
        // serializer's own bit-mask logic.
        element("status", ResponseStatusSerializer.nullable.descriptor, isOptional = true)
        element("getInvoiceInfo", InvoiceInfoDtoSerializer.nullable.descriptor, isOptional = true)
      }

  override fun childSerializers(): Array<KSerializer<*>> = arrayOf(ResponseStatusSerializer.nullable,
      InvoiceInfoDtoSerializer.nullable)

  override fun deserialize(decoder: Decoder): InvoiceResponse {
    val dec = decoder.beginStructure(descriptor)
    var status: ResponseStatus? = null
    var getInvoiceInfo: InvoiceInfoDto? = null
    // A body with only getInvoiceInfo leaves mask 0b10 (2); a body with both keys leaves 0b11 (3).
    var bitMask0 = 0
    loop@ while (true) {
      val index = dec.decodeElementIndex(descriptor)
      when (index) {
        CompositeDecoder.DECODE_DONE -> break@loop
        0 -> {
          status = dec.decodeNullableSerializableElement(descriptor, 0, ResponseStatusSerializer,
              status)
          bitMask0 = bitMask0 or 0b00000001
        }
        1 -> {
          getInvoiceInfo = dec.decodeNullableSerializableElement(descriptor, 1,
              InvoiceInfoDtoSerializer, getInvoiceInfo)
          bitMask0 = bitMask0 or 0b00000010
        }
        else -> throw UnknownFieldException(index)
      }
    }
    dec.endStructure(descriptor)
    return InvoiceResponse(bitMask0, status, getInvoiceInfo)
  }

  override fun serialize(encoder: Encoder, value: InvoiceResponse) {
      val output = encoder.beginStructure(descriptor)
      value.run {
          // Writes the elements inherited from the base response.
          BaseResponse.writeSelf(value, output, descriptor)
          // Only index 1 is written here, from the invoiceInfo property, after the base call. It
          // is skipped when null unless the encoder requests defaults.
          if (output.shouldEncodeElementDefault(descriptor, 1) || invoiceInfo != null) {
              output.encodeNullableSerializableElement(descriptor, 1, InvoiceInfoDtoSerializer,
                  invoiceInfo)
          }
          output.endStructure(descriptor)
      }
  }
}
