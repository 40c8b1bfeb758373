/*
 * Reads and writes GetFavoriteListUrlRequest as a single optional element keyed favoriteListId.
 * Decoding loops until the decoder reports it is done and keeps null when the key is missing;
 * encoding writes the id when it is non-null or when the format encodes defaults.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package favorite.model

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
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

@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
public object GetFavoriteListUrlRequestSerializer : GeneratedSerializer<GetFavoriteListUrlRequest> {
  public override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
      "com.lcw.feature.favorite.data.model.favorite.GetFavoriteListUrlRequest", this, 1).apply {
    addElement("favoriteListId", true)
  }

  public override fun childSerializers(): Array<KSerializer<*>> =
      arrayOf(Long.serializer().nullable)

  public override fun deserialize(decoder: Decoder): GetFavoriteListUrlRequest {
    val dec = decoder.beginStructure(descriptor)
    var favoriteListId: Long? = null

    do {
      when(val index = dec.decodeElementIndex(descriptor)) {
        CompositeDecoder.DECODE_DONE -> {
          break
        }
        // Index 0 is the only known element, and if the decoder reports it twice, the later value
        // wins.
        0 -> favoriteListId = dec.decodeNullableSerializableElement(descriptor, 0,
            Long.serializer(), favoriteListId)
        else -> throw UnknownFieldException(index)
      }
    } while(true)
    dec.endStructure(descriptor)
    // Input with favoriteListId 42 gives a request holding 42; empty input gives one holding null.
    return GetFavoriteListUrlRequest(favoriteListId)
  }

  public override fun serialize(encoder: Encoder, value: GetFavoriteListUrlRequest) {
    val output = encoder.beginStructure(descriptor)
    // When defaults are not encoded, a null id produces an empty structure.
    if (output.shouldEncodeElementDefault(descriptor, 0) || value.favoriteListId != null) {
      output.encodeNullableSerializableElement(descriptor, 0, Long.serializer(),
          value.favoriteListId)
    }
    output.endStructure(descriptor)
  }
}
