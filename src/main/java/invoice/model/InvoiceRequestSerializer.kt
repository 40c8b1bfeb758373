/*
 * Maps InvoiceRequest to and from any kotlinx.serialization format by hand, through a descriptor
 * of four optional, nullable elements: orderId, shippingListId and customerId as Long, and
 * isSellerStore as Boolean. deserialize collects whatever elements the decoder reports and marks
 * each in a bit mask. It then builds the request through the mask-taking constructor, which nulls
 * any field whose bit is clear. serialize writes the four fields back under the same indices and
 * omits nulls unless the encoder asks for defaults.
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
 * A Serializer for [InvoiceRequest] model defined in file InvoiceRequest.kt
 */
@OptIn(InternalSerializationApi::class)
object InvoiceRequestSerializer : GeneratedSerializer<InvoiceRequest> {
  /**
   * Indices come from this order: orderId 0, shippingListId 1, isSellerStore 2, customerId 3.
   * Every literal index and bit below depends on it, so reordering elements means changing all of
   * them together.
   */
  override val descriptor: SerialDescriptor = buildClassSerialDescriptor(
      "com.lcw.feature.checkout.data.model.orderdetail.invoice.InvoiceRequest") {
    element("orderId", Long.serializer().nullable.descriptor, isOptional = true)
    element("shippingListId", Long.serializer().nullable.descriptor, isOptional = true)
    element("isSellerStore", Boolean.serializer().nullable.descriptor, isOptional = true)
    element("customerId", Long.serializer().nullable.descriptor, isOptional = true)
  }

  /**
   * One serializer per element index, in descriptor order.
   */
  override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
      Long.serializer().nullable,
      Long.serializer().nullable,
      Boolean.serializer().nullable,
      Long.serializer().nullable)

  override fun deserialize(decoder: Decoder): InvoiceRequest {
    val dec = decoder.beginStructure(descriptor)
    var orderId: Long? = null
    var shippingListId: Long? = null
    var isSellerStore: Boolean? = null
    var customerId: Long? = null
    // Bit n is set when element n is read. For example, a body carrying orderId and customerId
    // leaves 0b0001 or 0b1000 = 0b1001 (9), and the other two fields stay null.
    var bitMask0 = 0
    loop@ while (true) {
      val index = dec.decodeElementIndex(descriptor)
      when (index) {
        CompositeDecoder.DECODE_DONE -> break@loop
        0 -> {
          // The local's current value is passed as the element's previous value; on the first read
          // of this key it is null.
          orderId = dec.decodeNullableSerializableElement(descriptor, 0, Long.serializer(), orderId)
          bitMask0 = bitMask0 or 0b00000001
        }
        1 -> {
          shippingListId = dec.decodeNullableSerializableElement(descriptor, 1, Long.serializer(),
              shippingListId)
          bitMask0 = bitMask0 or 0b00000010
        }
        2 -> {
          isSellerStore = dec.decodeNullableSerializableElement(descriptor, 2, Boolean.serializer(),
              isSellerStore)
          bitMask0 = bitMask0 or 0b00000100
        }
        3 -> {
          customerId = dec.decodeNullableSerializableElement(descriptor, 3, Long.serializer(),
              customerId)
          bitMask0 = bitMask0 or 0b00001000
        }
        else -> throw UnknownFieldException(index)
      }
    }
    dec.endStructure(descriptor)
    // The mask goes to the secondary constructor, not the primary one. Because every default is
    // null, a field absent from the input ends up null either way.
    return InvoiceRequest(bitMask0, orderId, shippingListId, isSellerStore, customerId)
  }

  override fun serialize(encoder: Encoder, value: InvoiceRequest) {
      val output = encoder.beginStructure(descriptor)
      value.run {
          // A null field is written only when the encoder's shouldEncodeElementDefault allows it
          // for that index. A non-null value, including false for isSellerStore, is always
          // written.
          if (output.shouldEncodeElementDefault(descriptor, 0) || orderId != null) {
              output.encodeNullableSerializableElement(descriptor, 0, Long.serializer(), orderId)
          }
          if (output.shouldEncodeElementDefault(descriptor, 1) || shippingListId != null) {
              output.encodeNullableSerializableElement(
                  descriptor,
                  1,
                  Long.serializer(),
                  shippingListId
              )
          }
          if (output.shouldEncodeElementDefault(descriptor, 2) || isSellerStore != null) {
              output.encodeNullableSerializableElement(
                  descriptor,
                  2,
                  Boolean.serializer(),
                  isSellerStore
              )
          }
          if (output.shouldEncodeElementDefault(descriptor, 3) || customerId != null) {
              output.encodeNullableSerializableElement(descriptor, 3, Long.serializer(), customerId)
          }
          output.endStructure(descriptor)
      }
  }
}
