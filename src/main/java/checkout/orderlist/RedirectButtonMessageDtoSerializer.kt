/*
 * Converts RedirectButtonMessageDto to and from kotlinx.serialization formats as a four-element
 * structure of nullable strings: message, text, textColor and iconUrl, at indices 0 to 3. The
 * descriptor, childSerializers, deserialize and serialize all rely on that one index order.
 * QuickFilterDtoSerializer uses this object for its nested redirectButtonMessage element, so
 * changing these names also changes that nested shape.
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
object RedirectButtonMessageDtoSerializer : GeneratedSerializer<RedirectButtonMessageDto> {
  /**
   * Each element is optional, so an input object with none of these keys still decodes, giving all
   * four properties null.
   */
  override val descriptor: SerialDescriptor =
    buildClassSerialDescriptor("com.lcw.feature.checkout.data.model.orderlist.RedirectButtonMessageDto") {
      element("message", String.serializer().nullable.descriptor, isOptional = true)
      element("text", String.serializer().nullable.descriptor, isOptional = true)
      element("textColor", String.serializer().nullable.descriptor, isOptional = true)
      element("iconUrl", String.serializer().nullable.descriptor, isOptional = true)
    }

  /**
   * Four nullable string serializers, one per element in descriptor order.
   */
  override fun childSerializers(): Array<KSerializer<*>> {
    val stringSerializer = String.serializer()
    return arrayOf(
      stringSerializer.nullable,
      stringSerializer.nullable,
      stringSerializer.nullable,
      stringSerializer.nullable,
    )
  }

  /**
   * Loops until DECODE_DONE, storing each reported element in its local; for input
   * {"iconUrl":"u","message":"m"} the result is RedirectButtonMessageDto("m", null, null, "u").
   */
  override fun deserialize(decoder: Decoder): RedirectButtonMessageDto {
    val descriptor = descriptor
    val composite = decoder.beginStructure(descriptor)
    var fieldBits = 0
    var message: String? = null
    var text: String? = null
    var textColor: String? = null
    var iconUrl: String? = null
    var index = CompositeDecoder.DECODE_DONE

    loop@ do {
      // Indices 0 to 3 map to the descriptor elements; any other value, including
      // CompositeDecoder.UNKNOWN_NAME, raises UnknownFieldException with that index.
      when (composite.decodeElementIndex(descriptor).also { index = it }) {
        CompositeDecoder.DECODE_DONE -> break@loop
        0 -> {
          fieldBits = fieldBits or 0x1
          message = composite.decodeNullableSerializableElement(descriptor, 0, String.serializer(), message)
        }
        1 -> {
          fieldBits = fieldBits or 0x2
          text = composite.decodeNullableSerializableElement(descriptor, 1, String.serializer(), text)
        }
        2 -> {
          fieldBits = fieldBits or 0x4
          textColor = composite.decodeNullableSerializableElement(descriptor, 2, String.serializer(), textColor)
        }
        3 -> {
          fieldBits = fieldBits or 0x8
          iconUrl = composite.decodeNullableSerializableElement(descriptor, 3, String.serializer(), iconUrl)
        }
        else -> throw UnknownFieldException(index)
      }
    } while (true)

    // Lets the decoder finish the structure before the object is built from the collected locals,
    // passed in constructor order.
    composite.endStructure(descriptor)
    return RedirectButtonMessageDto(message, text, textColor, iconUrl)
  }

  /**
   * Skips a null property unless the encoder wants defaults written, because null is each
   * property's default.
   */
  override fun serialize(encoder: Encoder, value: RedirectButtonMessageDto) {
    val message = value.message
    val text = value.text
    val textColor = value.textColor
    val iconUrl = value.iconUrl
    val descriptor = descriptor
    val composite = encoder.beginStructure(descriptor)

    // With defaults off, RedirectButtonMessageDto(text = "Go") writes only the text element; with
    // defaults on, all four appear and three of them are null.
    if (composite.shouldEncodeElementDefault(descriptor, 0) || message != null) {
      composite.encodeNullableSerializableElement(descriptor, 0, String.serializer(), message)
    }

    if (composite.shouldEncodeElementDefault(descriptor, 1) || text != null) {
      composite.encodeNullableSerializableElement(descriptor, 1, String.serializer(), text)
    }

    if (composite.shouldEncodeElementDefault(descriptor, 2) || textColor != null) {
      composite.encodeNullableSerializableElement(descriptor, 2, String.serializer(), textColor)
    }

    if (composite.shouldEncodeElementDefault(descriptor, 3) || iconUrl != null) {
      composite.encodeNullableSerializableElement(descriptor, 3, String.serializer(), iconUrl)
    }

    // Ends the structure opened by beginStructure, pairing with the call above.
    composite.endStructure(descriptor)
  }
}
