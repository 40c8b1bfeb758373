/*
 * Reads and writes SimilarProductsSummaryDto as one optional element, productSummaryList. The list
 * serializer is not built here: all three methods take it from slot 0 of
 * SimilarProductsSummaryDto.childSerializers() and cast it to the type they need. Decoding keeps
 * null when the key is absent and casts the decoded list to the element type the constructor
 * takes. Encoding writes the list when it is non-null or when defaults are encoded.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package favorite.model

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
public object SimilarProductsSummaryDtoSerializer : GeneratedSerializer<SimilarProductsSummaryDto> {
  public override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
      "com.lcw.feature.favorite.data.model.favorite.SimilarProductsSummaryDto", this, 1).apply {
    addElement("productSummaryList", true)
  }

  @Suppress("UNCHECKED_CAST")
  public override fun childSerializers(): Array<KSerializer<*>> =
      arrayOf((SimilarProductsSummaryDto.childSerializers()[0]!!.value as KSerializer<Any>).nullable)

  @Suppress("UNCHECKED_CAST")
  public override fun deserialize(decoder: Decoder): SimilarProductsSummaryDto {
    val dec = decoder.beginStructure(descriptor)
    var productSummaryList: List<IProductSummary>? = null

    do {
      when(val index = dec.decodeElementIndex(descriptor)) {
        CompositeDecoder.DECODE_DONE -> {
          break
        }
        0 -> {
          // The table is fetched only when index 0 is reported, so empty input never touches it.
          val lazySerializers = SimilarProductsSummaryDto.childSerializers()
          productSummaryList = dec.decodeNullableSerializableElement(descriptor, 0,
              lazySerializers[0]!!.value as KSerializer<List<IProductSummary>?>,
              productSummaryList)
        }
        else -> throw UnknownFieldException(index)
      }
    } while(true)
    dec.endStructure(descriptor)
    // Empty input gives a summary with a null list.
    return SimilarProductsSummaryDto(productSummaryList as List<ProductSummaryDto?>?)
  }

  @Suppress("UNCHECKED_CAST")
  public override fun serialize(encoder: Encoder, value: SimilarProductsSummaryDto) {
    val output = encoder.beginStructure(descriptor)
    val lazySerializers = SimilarProductsSummaryDto.childSerializers()
    // For example, a null list is left out of the output unless the format encodes defaults.
    if (output.shouldEncodeElementDefault(descriptor, 0) || value.productSummaryList != null) {
      output.encodeNullableSerializableElement(descriptor, 0,
          lazySerializers[0]!!.value as KSerializer<List<IProductSummary>?>,
          value.productSummaryList)
    }
    output.endStructure(descriptor)
  }
}
