/*
 * Reads and writes SimilarFavoriteProductResponse as a status element followed by a
 * similarProducts element. Decoding keeps null for whichever key is missing and passes both values
 * to the constructor. Encoding lets BaseResponse's write$Self write the status, then writes the
 * summary when it is non-null or when defaults are encoded.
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
public object SimilarFavoriteProductResponseSerializer :
    GeneratedSerializer<SimilarFavoriteProductResponse> {
  /**
   * Two optional elements, whose positions (0 for status, 1 for the summary) are the indexes used
   * below.
   */
  public override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
      "com.lcw.feature.favorite.data.model.favorite.SimilarFavoriteProductResponse", this, 2).apply {
    addElement("status", true)
    addElement("similarProducts", true)
  }

  /**
   * Serializers are listed in descriptor order, each made nullable to match the optional elements.
   */
  public override fun childSerializers(): Array<KSerializer<*>> =
      arrayOf(ResponseStatusSerializer.nullable,
      SimilarProductsSummaryDto.serializer().nullable)

  public override fun deserialize(decoder: Decoder): SimilarFavoriteProductResponse {
    val dec = decoder.beginStructure(descriptor)
    var status: ResponseStatus? = null
    var similarProducts: SimilarProductsSummaryDto? = null

    do {
      when(val index = dec.decodeElementIndex(descriptor)) {
        CompositeDecoder.DECODE_DONE -> {
          break
        }
        0 -> status = dec.decodeNullableSerializableElement(descriptor, 0,
            ResponseStatusSerializer, status)
        // The summary is decoded with the serializer from SimilarProductsSummaryDto's companion; a
        // repeated key keeps the later value.
        1 -> similarProducts = dec.decodeNullableSerializableElement(descriptor, 1,
            SimilarProductsSummaryDto.serializer(), similarProducts)
        else -> throw UnknownFieldException(index)
      }
    } while(true)
    dec.endStructure(descriptor)
    // Input holding only status gives a response whose similarProducts is null.
    return SimilarFavoriteProductResponse(status, similarProducts)
  }

  public override fun serialize(encoder: Encoder, value: SimilarFavoriteProductResponse) {
    val output = encoder.beginStructure(descriptor)
    BaseResponse.`write$Self`(value, output, descriptor)
    // Index 1 is the only element written here, since status was handled just above.
    if (output.shouldEncodeElementDefault(descriptor, 1) || value.similarProducts != null) {
      output.encodeNullableSerializableElement(descriptor, 1,
          SimilarProductsSummaryDto.serializer(), value.similarProducts)
    }
    output.endStructure(descriptor)
  }
}
