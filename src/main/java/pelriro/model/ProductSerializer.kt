/*
 * Reads and writes a Product with kotlinx.serialization as a structure of five optional, nullable
 * elements, typed in order Long, Int, Long, Long and String. The descriptor fixes each element's
 * name and index, and childSerializers, deserialize and serialize all use those same indices, so
 * moving or adding a field means changing all four together. Decoding starts every field at null
 * and fills only the keys the input has; encoding leaves out null fields unless the format asks
 * for defaults.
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
internal object ProductSerializer :
  GeneratedSerializer<Product> {
  /**
   * The true flag marks each element optional, so a missing key is accepted on decode and its
   * field stays null.
   */
  override val descriptor: SerialDescriptor =
      PluginGeneratedSerialDescriptor("com.lcw.feature.precheckout.data.model.pelriRo.Product", this, 5).apply {
        addElement("productCategoryId", true)
        addElement("retailerSKU", true)
        addElement("productId", true)
        addElement("questionTypeId", true)
        addElement("relativeImageURLFull", true)
      }

  /**
   * Serializers by descriptor index; index 1 is Int while the others are Long or String, and the
   * same type must be used in its decode and encode branches.
   */
  override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
      Long.serializer().nullable,
      Int.serializer().nullable,
      Long.serializer().nullable,
      Long.serializer().nullable,
      String.serializer().nullable
  )

  override fun deserialize(decoder: Decoder): Product {
    val descriptor = descriptor
    val composite = decoder.beginStructure(descriptor)
    var productCategoryId: Long? = null
    var retailerSKU: Int? = null
    var productId: Long? = null
    var questionTypeId: Long? = null
    var relativeImageURLFull: String? = null
    var isReading = true
    while(isReading) {
      // Keys arrive in input order, not index order; for input {"productId":5} this returns 2 and
      // then DECODE_DONE, producing Product(null, null, 5, null, null). A repeated key overwrites
      // the earlier value.
      when(val index = composite.decodeElementIndex(descriptor)) {
        CompositeDecoder.DECODE_DONE -> isReading = false
        0 -> productCategoryId = composite.decodeNullableSerializableElement(descriptor, 0,
            Long.serializer(), productCategoryId)
        1 -> retailerSKU = composite.decodeNullableSerializableElement(descriptor, 1,
            Int.serializer(), retailerSKU)
        2 -> productId = composite.decodeNullableSerializableElement(descriptor, 2,
            Long.serializer(), productId)
        3 -> questionTypeId = composite.decodeNullableSerializableElement(descriptor, 3,
            Long.serializer(), questionTypeId)
        4 -> relativeImageURLFull = composite.decodeNullableSerializableElement(descriptor, 4,
            String.serializer(), relativeImageURLFull)
        else -> throw UnknownFieldException(index)
      }
    }
    // Ends the structure after the loop so the decoder can finish the object, for example
    // consuming the closing brace in JSON.
    composite.endStructure(descriptor)
    return Product(productCategoryId, retailerSKU, productId, questionTypeId, relativeImageURLFull)
  }

  override fun serialize(encoder: Encoder, `value`: Product) {
    val descriptor = descriptor
    val composite = encoder.beginStructure(descriptor)
    // A null field is written only when shouldEncodeElementDefault returns true, as with Json's
    // encodeDefaults; otherwise Product(7, null, null, null, null) writes just productCategoryId.
    if(composite.shouldEncodeElementDefault(descriptor, 0) || value.productCategoryId != null) {
      composite.encodeNullableSerializableElement(descriptor, 0, Long.serializer(),
          value.productCategoryId)
    }
    if(composite.shouldEncodeElementDefault(descriptor, 1) || value.retailerSKU != null) {
      composite.encodeNullableSerializableElement(descriptor, 1, Int.serializer(), value.retailerSKU)
    }
    if(composite.shouldEncodeElementDefault(descriptor, 2) || value.productId != null) {
      composite.encodeNullableSerializableElement(descriptor, 2, Long.serializer(), value.productId)
    }
    if(composite.shouldEncodeElementDefault(descriptor, 3) || value.questionTypeId != null) {
      composite.encodeNullableSerializableElement(descriptor, 3, Long.serializer(),
          value.questionTypeId)
    }
    if(composite.shouldEncodeElementDefault(descriptor, 4) || value.relativeImageURLFull != null) {
      composite.encodeNullableSerializableElement(descriptor, 4, String.serializer(),
          value.relativeImageURLFull)
    }
    composite.endStructure(descriptor)
  }
}
