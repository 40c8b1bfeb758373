/*
 * Converts StatusMessageDto to and from kotlinx.serialization formats as a four-element structure:
 * an optional integer customerOrderStatus followed by the nullable strings text, iconUrl and
 * textColorCode, at indices 0 to 3. The descriptor sets those indices, childSerializers repeats
 * them, and deserialize and serialize address elements by the same numbers, so reordering one
 * without the others misreads data. Decoding collects values into locals before a single
 * constructor call, and encoding leaves out null properties unless the encoder asks for defaults.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package checkout.orderlist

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

@OptIn(InternalSerializationApi::class)
object StatusMessageDtoSerializer : GeneratedSerializer<StatusMessageDto> {
  /**
   * The serial names are the wire keys; each element is optional, so missing keys decode as null.
   */
  override val descriptor: SerialDescriptor =
    buildClassSerialDescriptor("com.lcw.feature.checkout.data.model.orderlist.StatusMessageDto") {
      element("customerOrderStatus", Int.serializer().nullable.descriptor, isOptional = true)
      element("text", String.serializer().nullable.descriptor, isOptional = true)
      element("iconUrl", String.serializer().nullable.descriptor, isOptional = true)
      element("textColorCode", String.serializer().nullable.descriptor, isOptional = true)
    }

  /**
   * Element serializers in descriptor order: the Int one first, then three for strings.
   */
  override fun childSerializers(): Array<KSerializer<*>> {
    val stringSerializer = String.serializer()
    return arrayOf(
      Int.serializer().nullable,
      stringSerializer.nullable,
      stringSerializer.nullable,
      stringSerializer.nullable,
    )
  }

  /**
   * Reads elements as the decoder reports them, in any order;
   * {"textColorCode":"c","customerOrderStatus":3} yields StatusMessageDto(3, null, null, "c").
   */
  override fun deserialize(decoder: Decoder): StatusMessageDto {
    val descriptor = descriptor
    val composite = decoder.beginStructure(descriptor)
    var fieldBits = 0
    var customerOrderStatus: Int? = null
    var text: String? = null
    var iconUrl: String? = null
    var textColorCode: String? = null
    var index = CompositeDecoder.DECODE_DONE

    loop@ do {
      // Values other than DECODE_DONE and 0 to 3, such as CompositeDecoder.UNKNOWN_NAME, fall to
      // the branch that throws UnknownFieldException.
      when (composite.decodeElementIndex(descriptor).also { index = it }) {
        CompositeDecoder.DECODE_DONE -> break@loop
        0 -> {
          fieldBits = fieldBits or 0x1
          // A repeated key overwrites the earlier value, and an explicit null in the input gives
          // null here.
          customerOrderStatus = composite.decodeNullableSerializableElement(
            descriptor,
            0,
            Int.serializer(),
            customerOrderStatus
          )
        }
        1 -> {
          fieldBits = fieldBits or 0x2
          text = composite.decodeNullableSerializableElement(descriptor, 1, String.serializer(), text)
        }
        2 -> {
          fieldBits = fieldBits or 0x4
          iconUrl = composite.decodeNullableSerializableElement(descriptor, 2, String.serializer(), iconUrl)
        }
        3 -> {
          fieldBits = fieldBits or 0x8
          textColorCode = composite.decodeNullableSerializableElement(descriptor, 3, String.serializer(), textColorCode)
        }
        else -> throw UnknownFieldException(index)
      }
    } while (true)

    // Closes the structure before the result is built; the locals go to the constructor
    // positionally in descriptor order.
    composite.endStructure(descriptor)
    return StatusMessageDto(customerOrderStatus, text, iconUrl, textColorCode)
  }

  /**
   * Each property is written only when it is non-null or when the encoder's
   * shouldEncodeElementDefault says defaults are wanted.
   */
  override fun serialize(encoder: Encoder, value: StatusMessageDto) {
    val customerOrderStatus = value.customerOrderStatus
    val text = value.text
    val iconUrl = value.iconUrl
    val textColorCode = value.textColorCode
    val descriptor = descriptor
    val composite = encoder.beginStructure(descriptor)

    // With defaults off, a StatusMessageDto holding only customerOrderStatus 3 writes a single
    // element; a status of 0 is still written, since only null counts as the default.
    if (composite.shouldEncodeElementDefault(descriptor, 0) || customerOrderStatus != null) {
      composite.encodeNullableSerializableElement(descriptor, 0, Int.serializer(), customerOrderStatus)
    }

    if (composite.shouldEncodeElementDefault(descriptor, 1) || text != null) {
      composite.encodeNullableSerializableElement(descriptor, 1, String.serializer(), text)
    }

    if (composite.shouldEncodeElementDefault(descriptor, 2) || iconUrl != null) {
      composite.encodeNullableSerializableElement(descriptor, 2, String.serializer(), iconUrl)
    }

    if (composite.shouldEncodeElementDefault(descriptor, 3) || textColorCode != null) {
      composite.encodeNullableSerializableElement(descriptor, 3, String.serializer(), textColorCode)
    }

    // Pairs with beginStructure above so the encoder can close the object.
    composite.endStructure(descriptor)
  }
}
