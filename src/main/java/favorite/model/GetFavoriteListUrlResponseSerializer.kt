/*
 * Reads and writes GetFavoriteListUrlResponse with a status element and a payload under the key
 * data. deserialize collects both nullable values from whichever indexes the decoder reports and
 * then builds the response. serialize hands the status to BaseResponse's write$Self, then writes
 * the payload itself when it is non-null or when defaults are encoded.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package favorite.model

import app.network.model.BaseResponse
import app.network.model.ResponseStatus
import app.network.model.ResponseStatusSerializer
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
public object GetFavoriteListUrlResponseSerializer : GeneratedSerializer<GetFavoriteListUrlResponse>
    {
  /**
   * Two optional elements, with the favoriteListUrlDto property carried under the key data.
   */
  public override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
      "com.lcw.feature.favorite.data.model.favorite.GetFavoriteListUrlResponse", this, 2).apply {
    addElement("status", true)
    addElement("data", true)
  }

  /**
   * Element order here must match the descriptor, with status first and the payload second.
   */
  public override fun childSerializers(): Array<KSerializer<*>> =
      arrayOf(ResponseStatusSerializer.nullable,
      GetFavoriteListUrlDtoSerializer.nullable)

  public override fun deserialize(decoder: Decoder): GetFavoriteListUrlResponse {
    val dec = decoder.beginStructure(descriptor)
    var status: ResponseStatus? = null
    var favoriteListUrlDto: GetFavoriteListUrlDto? = null

    do {
      when(val index = dec.decodeElementIndex(descriptor)) {
        CompositeDecoder.DECODE_DONE -> {
          break
        }
        0 -> status = dec.decodeNullableSerializableElement(descriptor, 0,
            ResponseStatusSerializer, status)
        // The payload is decoded with GetFavoriteListUrlDtoSerializer; if data appears twice, the
        // later value is kept.
        1 -> favoriteListUrlDto = dec.decodeNullableSerializableElement(descriptor, 1,
            GetFavoriteListUrlDtoSerializer, favoriteListUrlDto)
        else -> throw UnknownFieldException(index)
      }
    } while(true)
    dec.endStructure(descriptor)
    // Absent elements stay null, so an empty object yields a null payload.
    return GetFavoriteListUrlResponse(favoriteListUrlDto)
  }

  public override fun serialize(encoder: Encoder, value: GetFavoriteListUrlResponse) {
    val output = encoder.beginStructure(descriptor)
    // Status output is left to BaseResponse, so only index 1 is checked here.
    BaseResponse.`write$Self`(value, output, descriptor)
    // For example, a response with a null payload writes nothing for data unless the format
    // encodes defaults.
    if (output.shouldEncodeElementDefault(descriptor, 1) || value.favoriteListUrlDto != null) {
      output.encodeNullableSerializableElement(descriptor, 1,
          GetFavoriteListUrlDtoSerializer, value.favoriteListUrlDto)
    }
    output.endStructure(descriptor)
  }
}
