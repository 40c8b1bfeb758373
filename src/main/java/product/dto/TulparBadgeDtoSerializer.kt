/*
 * A kotlinx.serialization serializer for TulparBadgeDto, whose single element is the nullable
 * iconUrl at index 0. The descriptor, childSerializers, deserialize and serialize all refer to
 * that one index, so adding a field means extending each of them in step. The file-level
 * suppression allows the library's internal serializer classes to be referenced.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package product.dto

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

object TulparBadgeDtoSerializer : GeneratedSerializer<TulparBadgeDto> {
  public override val descriptor: SerialDescriptor =
      PluginGeneratedSerialDescriptor("com.lcw.feature.product.data.model.product.TulparBadgeDto", this, 1).apply {
        // The true flag marks iconUrl optional, so an empty object decodes to a badge whose
        // iconUrl is null.
        addElement("iconUrl", true)
      }

  public override fun childSerializers(): Array<KSerializer<*>> {
    return arrayOf(
        StringSerializer.nullable,
    )
  }

  public override fun deserialize(decoder: Decoder): TulparBadgeDto {
    val descriptor = this.descriptor
    return decoder.decodeStructure(descriptor) {
      val COMPOSITE_DECODE_DONE = -1
      var decoding = true
      var seen0 = 0
      var iconUrl: String? = null
      while (decoding) {
        var keepDecoding = true
        val index = decodeElementIndex(descriptor)
        // Index 0 fills iconUrl; any index other than 0 or the end marker throws
        // UnknownFieldException.
        when(index) {
          COMPOSITE_DECODE_DONE -> keepDecoding = false
          0 -> {
            seen0 = seen0 or 1
            iconUrl = decodeNullableSerializableElement(descriptor, 0, StringSerializer, iconUrl)
          }
          else -> throw UnknownFieldException(index)
        }
        decoding = keepDecoding
      }
      TulparBadgeDto(iconUrl)
    }
  }

  public override fun serialize(encoder: Encoder, `value`: TulparBadgeDto) {
    val descriptor = this.descriptor
    return encoder.encodeStructure(descriptor) {
      // iconUrl is written only when it is non-null or the format requests defaults, so a null url
      // leaves the output object empty.
      if (shouldEncodeElementDefault(descriptor, 0) || value.iconUrl != null) {
        encodeNullableSerializableElement(descriptor, 0, StringSerializer, value.iconUrl)
      }
    }
  }
}
