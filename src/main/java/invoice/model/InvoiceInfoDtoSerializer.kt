/*
 * Converts InvoiceInfoDto to and from any kotlinx.serialization format by hand. One descriptor
 * with four optional, nullable elements fixes indices 0 to 3, and every other member relies on
 * those indices. deserialize reads elements in whatever order the decoder yields them, records
 * each one that arrived in a bit mask, and passes the mask to the secondary InvoiceInfoDto
 * constructor. serialize writes each field back under the same index and skips nulls unless the
 * encoder asks for defaults.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package invoice.model

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer

/**
 * A Serializer for [InvoiceInfoDto] model defined in file InvoiceInfoDto.kt
 */
@OptIn(InternalSerializationApi::class)
object InvoiceInfoDtoSerializer : GeneratedSerializer<InvoiceInfoDto> {
  /**
   * Element order here defines each field's index: document 0, status 1, invoiceContextType 2, url
   * 3. childSerializers, deserialize and serialize must all use this same order.
   */
  override val descriptor: SerialDescriptor = buildClassSerialDescriptor(
      "com.lcw.feature.checkout.data.model.orderdetail.invoice.InvoiceInfoDto") {
    element("document", String.serializer().nullable.descriptor, isOptional = true)
    element("status", Int.serializer().nullable.descriptor, isOptional = true)
    element("invoiceContextType", Int.serializer().nullable.descriptor, isOptional = true)
    element("url", String.serializer().nullable.descriptor, isOptional = true)
  }

  /**
   * One serializer per element index, with the same order and nullability as the descriptor
   * elements above.
   */
  override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
      String.serializer().nullable,
      Int.serializer().nullable,
      Int.serializer().nullable,
      String.serializer().nullable)

  override fun deserialize(decoder: Decoder): InvoiceInfoDto {
    val dec = decoder.beginStructure(descriptor)
    var document: String? = null
    var status: Int? = null
    var invoiceContextType: Int? = null
    var url: String? = null
    var bitMask0 = 0
    // Loops until the decoder reports DECODE_DONE, decoding one element per pass and setting that
    // element's bit. For example, a payload with only status and url ends with mask 0b0010 or
    // 0b1000 = 0b1010 (10).
    loop@ while (true) {
      val index = dec.decodeElementIndex(descriptor)
      when (index) {
        CompositeDecoder.DECODE_DONE -> break@loop
        0 -> {
          document = dec.decodeNullableSerializableElement(descriptor, 0, String.serializer(),
              document)
          bitMask0 = bitMask0 or 0b00000001
        }
        1 -> {
          status = dec.decodeNullableSerializableElement(descriptor, 1, Int.serializer(), status)
          bitMask0 = bitMask0 or 0b00000010
        }
        2 -> {
          invoiceContextType = dec.decodeNullableSerializableElement(descriptor, 2,
              Int.serializer(), invoiceContextType)
          bitMask0 = bitMask0 or 0b00000100
        }
        3 -> {
          url = dec.decodeNullableSerializableElement(descriptor, 3, String.serializer(), url)
          bitMask0 = bitMask0 or 0b00001000
        }
        else -> throw UnknownFieldException(index)
      }
    }
    // endStructure closes the structure opened by beginStructure and must come after the loop. By
    // this point any index other than DECODE_DONE or 0 to 3 has already thrown
    // UnknownFieldException.
    dec.endStructure(descriptor)
    return InvoiceInfoDto(bitMask0, document, status, invoiceContextType, url)
  }

  override fun serialize(encoder: Encoder, value: InvoiceInfoDto) {
      val output = encoder.beginStructure(descriptor)
      value.run {
          // shouldEncodeElementDefault lets the format decide whether a field holding its default
          // is written. When it returns false, a null document is left out of the output entirely,
          // while a non-null value is always written.
          if (output.shouldEncodeElementDefault(descriptor, 0) || document != null) {
              output.encodeNullableSerializableElement(descriptor, 0, String.serializer(), document)
          }
          if (output.shouldEncodeElementDefault(descriptor, 1) || status != null) {
              output.encodeNullableSerializableElement(descriptor, 1, Int.serializer(), status)
          }
          if (output.shouldEncodeElementDefault(descriptor, 2) || invoiceContextType != null) {
              output.encodeNullableSerializableElement(
                  descriptor,
                  2,
                  Int.serializer(),
                  invoiceContextType
              )
          }
          if (output.shouldEncodeElementDefault(descriptor, 3) || url != null) {
              output.encodeNullableSerializableElement(descriptor, 3, String.serializer(), url)
          }
          output.endStructure(descriptor)
      }
  }
}
