/*
 * Converts QuickFilterDto to and from any kotlinx.serialization format as a six-element structure:
 * orderListType, text, colorCode, iconUrl, tickUrl and redirectButtonMessage, at indices 0 to 5.
 * The descriptor fixes those indices, childSerializers lists the element serializers in the same
 * order, and deserialize and serialize both address elements by the same numbers, so all four must
 * change together. The nested redirectButtonMessage element is handed to
 * RedirectButtonMessageDtoSerializer. Every element is optional and nullable, and null is treated
 * as the default when reading and when writing.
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
object QuickFilterDtoSerializer : GeneratedSerializer<QuickFilterDto> {
  /**
   * The serial names here are the keys a format such as JSON reads and writes; marking each one
   * optional lets input omit it, which leaves the matching property null.
   */
  override val descriptor: SerialDescriptor =
    buildClassSerialDescriptor("com.lcw.feature.checkout.data.model.orderlist.QuickFilterDto") {
      element("orderListType", Int.serializer().nullable.descriptor, isOptional = true)
      element("text", String.serializer().nullable.descriptor, isOptional = true)
      element("colorCode", String.serializer().nullable.descriptor, isOptional = true)
      element("iconUrl", String.serializer().nullable.descriptor, isOptional = true)
      element("tickUrl", String.serializer().nullable.descriptor, isOptional = true)
      element("redirectButtonMessage", RedirectButtonMessageDtoSerializer.nullable.descriptor, isOptional = true)
    }

  /**
   * Returns one serializer per descriptor element in index order; the nullable wrappers let each
   * element carry an explicit null.
   */
  override fun childSerializers(): Array<KSerializer<*>> {
    val stringSerializer = String.serializer()
    return arrayOf(
      Int.serializer().nullable,
      stringSerializer.nullable,
      stringSerializer.nullable,
      stringSerializer.nullable,
      stringSerializer.nullable,
      RedirectButtonMessageDtoSerializer.nullable,
    )
  }

  /**
   * Reads elements in whatever order the decoder reports them, so input like
   * {"text":"A","orderListType":2} yields QuickFilterDto(2, "A", null, null, null, null).
   */
  override fun deserialize(decoder: Decoder): QuickFilterDto {
    val descriptor = descriptor
    val composite = decoder.beginStructure(descriptor)
    var fieldBits = 0
    var orderListType: Int? = null
    var text: String? = null
    var colorCode: String? = null
    var iconUrl: String? = null
    var tickUrl: String? = null
    var redirectButtonMessage: RedirectButtonMessageDto? = null
    // Holds the last index the decoder returned so the unknown-field branch can report it.
    var index = CompositeDecoder.DECODE_DONE

    loop@ do {
      // Each pass asks the decoder for the next present element; indices 0 to 5 follow the
      // descriptor, and any other value, such as CompositeDecoder.UNKNOWN_NAME, ends in
      // UnknownFieldException.
      when (composite.decodeElementIndex(descriptor).also { index = it }) {
        CompositeDecoder.DECODE_DONE -> break@loop
        0 -> {
          fieldBits = fieldBits or 0x1
          // The current value is passed as the previous value, so a key repeated in the input
          // simply overwrites the earlier one.
          orderListType = composite.decodeNullableSerializableElement(descriptor, 0, Int.serializer(), orderListType)
        }
        1 -> {
          fieldBits = fieldBits or 0x2
          text = composite.decodeNullableSerializableElement(descriptor, 1, String.serializer(), text)
        }
        2 -> {
          fieldBits = fieldBits or 0x4
          colorCode = composite.decodeNullableSerializableElement(descriptor, 2, String.serializer(), colorCode)
        }
        3 -> {
          fieldBits = fieldBits or 0x8
          iconUrl = composite.decodeNullableSerializableElement(descriptor, 3, String.serializer(), iconUrl)
        }
        4 -> {
          fieldBits = fieldBits or 0x10
          tickUrl = composite.decodeNullableSerializableElement(descriptor, 4, String.serializer(), tickUrl)
        }
        5 -> {
          fieldBits = fieldBits or 0x20
          // The nested object is read through its own serializer, which opens and closes its own
          // structure inside this one.
          redirectButtonMessage = composite.decodeNullableSerializableElement(
            descriptor,
            5,
            RedirectButtonMessageDtoSerializer,
            redirectButtonMessage
          )
        }
        else -> throw UnknownFieldException(index)
      }
    } while (true)

    // Must run after the loop so the decoder can consume the end of the structure before the
    // result is built.
    composite.endStructure(descriptor)
    return QuickFilterDto(orderListType, text, colorCode, iconUrl, tickUrl, redirectButtonMessage)
  }

  /**
   * Writes only the non-null properties unless the encoder asks for defaults; since every default
   * is null, QuickFilterDto(text = "A") with defaults off produces just the text element.
   */
  override fun serialize(encoder: Encoder, value: QuickFilterDto) {
    val orderListType = value.orderListType
    val text = value.text
    val colorCode = value.colorCode
    val iconUrl = value.iconUrl
    val tickUrl = value.tickUrl
    val redirectButtonMessage = value.redirectButtonMessage
    val descriptor = descriptor
    val composite = encoder.beginStructure(descriptor)

    // shouldEncodeElementDefault is checked first; when it returns true, a null value is written
    // as an explicit null.
    if (composite.shouldEncodeElementDefault(descriptor, 0) || orderListType != null) {
      composite.encodeNullableSerializableElement(descriptor, 0, Int.serializer(), orderListType)
    }

    if (composite.shouldEncodeElementDefault(descriptor, 1) || text != null) {
      composite.encodeNullableSerializableElement(descriptor, 1, String.serializer(), text)
    }

    if (composite.shouldEncodeElementDefault(descriptor, 2) || colorCode != null) {
      composite.encodeNullableSerializableElement(descriptor, 2, String.serializer(), colorCode)
    }

    if (composite.shouldEncodeElementDefault(descriptor, 3) || iconUrl != null) {
      composite.encodeNullableSerializableElement(descriptor, 3, String.serializer(), iconUrl)
    }

    if (composite.shouldEncodeElementDefault(descriptor, 4) || tickUrl != null) {
      composite.encodeNullableSerializableElement(descriptor, 4, String.serializer(), tickUrl)
    }

    if (composite.shouldEncodeElementDefault(descriptor, 5) || redirectButtonMessage != null) {
      composite.encodeNullableSerializableElement(
        descriptor,
        5,
        RedirectButtonMessageDtoSerializer,
        redirectButtonMessage
      )
    }

    // Closes the structure opened by beginStructure; every path through this method reaches it.
    composite.endStructure(descriptor)
  }
}
