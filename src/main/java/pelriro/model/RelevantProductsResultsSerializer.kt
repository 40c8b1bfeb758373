/*
 * Reads and writes RelevantProductsResults with kotlinx.serialization as four optional, nullable
 * elements: outfits and products as lists of Product, and banners and productsBanner as plain
 * strings. Both list elements take their serializer from RelevantProductsResults.serializers
 * rather than building one here, while the strings use the built-in serializer. Decoding fills
 * only the keys present and leaves the rest null; encoding skips null elements unless defaults are
 * requested.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package pelriro.model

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

@OptIn(InternalSerializationApi::class)
internal object RelevantProductsResultsSerializer :
  GeneratedSerializer<RelevantProductsResults> {
  override val descriptor: SerialDescriptor =
      PluginGeneratedSerialDescriptor("com.lcw.feature.precheckout.data.model.pelriRo.RelevantProductsResults", this, 4).apply {
        addElement("outfits", true)
        addElement("banners", true)
        addElement("products", true)
        addElement("productsBanner", true)
      }

  /**
   * Looked up on every access from index 0 of RelevantProductsResults.serializers and cast
   * unchecked; the !! throws if that slot is null, and the index must match outfits' place in the
   * descriptor.
   */
  private val outfitsSerializer: KSerializer<ArrayList<Product>>
    get() = RelevantProductsResults.serializers[0]!!.value as KSerializer<ArrayList<Product>>
  /**
   * Same lookup at index 2, matching products' place in the descriptor.
   */
  private val productsSerializer: KSerializer<ArrayList<Product>>
    get() = RelevantProductsResults.serializers[2]!!.value as KSerializer<ArrayList<Product>>

  override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
      outfitsSerializer.nullable,
      String.serializer().nullable,
      productsSerializer.nullable,
      String.serializer().nullable
  )

  /**
   * Any index past 3 is rejected with UnknownFieldException.
   */
  override fun deserialize(decoder: Decoder): RelevantProductsResults {
    val descriptor = descriptor
    val composite = decoder.beginStructure(descriptor)
    var outfits: ArrayList<Product>? = null
    var banners: String? = null
    var products: ArrayList<Product>? = null
    var productsBanner: String? = null
    var isReading = true
    while(isReading) {
      // Keys may come in any order; {"banners":"x","outfits":[]} yields index 1 and then 0,
      // producing RelevantProductsResults([], "x", null, null).
      when(val index = composite.decodeElementIndex(descriptor)) {
        CompositeDecoder.DECODE_DONE -> isReading = false
        0 -> outfits = composite.decodeNullableSerializableElement(descriptor, 0, outfitsSerializer,
          outfits)
        1 -> banners = composite.decodeNullableSerializableElement(descriptor, 1, String.serializer(),
          banners)
        2 -> products = composite.decodeNullableSerializableElement(descriptor, 2,
          productsSerializer, products)
        3 -> productsBanner = composite.decodeNullableSerializableElement(descriptor, 3,
          String.serializer(), productsBanner)
        else -> throw UnknownFieldException(index)
      }
    }
    composite.endStructure(descriptor)
    return RelevantProductsResults(outfits, banners, products, productsBanner)
  }

  override fun serialize(encoder: Encoder, `value`: RelevantProductsResults) {
    val descriptor = descriptor
    val composite = encoder.beginStructure(descriptor)
    // A null element is left out unless shouldEncodeElementDefault is true; an empty list is not
    // null, so it is always written.
    if(composite.shouldEncodeElementDefault(descriptor, 0) || value.outfits != null) {
      composite.encodeNullableSerializableElement(descriptor, 0, outfitsSerializer, value.outfits)
    }
    if(composite.shouldEncodeElementDefault(descriptor, 1) || value.banners != null) {
      composite.encodeNullableSerializableElement(descriptor, 1, String.serializer(), value.banners)
    }
    if(composite.shouldEncodeElementDefault(descriptor, 2) || value.products != null) {
      composite.encodeNullableSerializableElement(descriptor, 2, productsSerializer,
          value.products)
    }
    if(composite.shouldEncodeElementDefault(descriptor, 3) || value.productsBanner != null) {
      composite.encodeNullableSerializableElement(descriptor, 3, String.serializer(),
          value.productsBanner)
    }
    composite.endStructure(descriptor)
  }
}
