/*
 * A kotlinx.serialization serializer for ProductCategoryDto, a record of 13 nullable fields whose
 * subCategories element holds a list of the same type, so categories can nest. The descriptor
 * fixes each field's name and index. childSerializers supplies the element serializers in that
 * same order, and deserialize and serialize both switch on those indexes, so all four must be
 * edited together. The file-level suppression lets the code reference the library's internal
 * serializer classes, such as GeneratedSerializer and PluginGeneratedSerialDescriptor.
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
import kotlinx.serialization.internal.BooleanSerializer
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.IntSerializer
import kotlinx.serialization.internal.LongSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

object ProductCategoryDtoSerializer : GeneratedSerializer<ProductCategoryDto> {
  /**
   * The serial name identifies the type to formats; 13 is the element count and must equal the
   * number of addElement calls below.
   */
  public override val descriptor: SerialDescriptor =
      PluginGeneratedSerialDescriptor("com.lcw.feature.product.data.model.product.ProductCategoryDto", this, 13).apply {
        // Element indexes follow call order, from 0 for categoryPageImageUrl to 12 for
        // contentDesc; the true flag marks each element optional, so input may omit any key.
        addElement("categoryPageImageUrl", true)
        addElement("color", true)
        addElement("homePageImageUrl", true)
        addElement("id", true)
        addElement("isOutlet", true)
        addElement("order", true)
        addElement("subCategories", true)
        addElement("title", true)
        addElement("isSegmented", true)
        addElement("isEventSent", true)
        addElement("productGroupId", true)
        addElement("hasGetAllButton", true)
        addElement("contentDesc", true)
      }

  /**
   * The descriptor draws its element descriptors from this array, so position n must hold the
   * serializer for element n; every entry is nullable because every field accepts null.
   */
  public override fun childSerializers(): Array<KSerializer<*>> {
    // Index 6 of ProductCategoryDto.Serializers supplies the serializer for the subCategories
    // list, the one element not served by a primitive serializer.
    val Serializers = ProductCategoryDto.Serializers
    return arrayOf(
        StringSerializer.nullable,
        StringSerializer.nullable,
        StringSerializer.nullable,
        LongSerializer.nullable,
        BooleanSerializer.nullable,
        IntSerializer.nullable,
        Serializers[6].value.nullable,
        StringSerializer.nullable,
        BooleanSerializer.nullable,
        BooleanSerializer.nullable,
        LongSerializer.nullable,
        BooleanSerializer.nullable,
        StringSerializer.nullable,
    )
  }

  /**
   * decodeStructure opens the structure, runs the block, closes the structure and returns the
   * block's result, the built DTO.
   */
  public override fun deserialize(decoder: Decoder): ProductCategoryDto {
    val descriptor = this.descriptor
    return decoder.decodeStructure(descriptor) {
      // -1 is the index the decoder returns once no elements remain in the structure.
      val COMPOSITE_DECODE_DONE = -1
      var decoding = true
      // bit n is set once element n has been read
      var seen0 = 0
      var categoryPageImageUrl: String? = null
      var color: String? = null
      var homePageImageUrl: String? = null
      var id: Long? = null
      var isOutlet: Boolean? = null
      var order: Int? = null
      var subCategories: List<ProductCategoryDto>? = null
      var title: String? = null
      var isSegmented: Boolean? = null
      var isEventSent: Boolean? = null
      var productGroupId: Long? = null
      var hasGetAllButton: Boolean? = null
      var contentDesc: String? = null
      val Serializers = ProductCategoryDto.Serializers
      while (decoding) {
        var keepDecoding = true
        // Keys may arrive in any order, and the returned index picks which local receives the
        // value; an index outside 0..12 ends decoding with UnknownFieldException.
        val index = decodeElementIndex(descriptor)
        when(index) {
          COMPOSITE_DECODE_DONE -> keepDecoding = false
          0 -> {
            // Each case ORs in 1 shl index: element 0 sets 1, element 5 sets 32 and element 12
            // sets 4096.
            seen0 = seen0 or 1
            categoryPageImageUrl = decodeNullableSerializableElement(descriptor, 0, StringSerializer, categoryPageImageUrl)
          }
          1 -> {
            seen0 = seen0 or 2
            color = decodeNullableSerializableElement(descriptor, 1, StringSerializer, color)
          }
          2 -> {
            seen0 = seen0 or 4
            homePageImageUrl = decodeNullableSerializableElement(descriptor, 2, StringSerializer, homePageImageUrl)
          }
          3 -> {
            seen0 = seen0 or 8
            id = decodeNullableSerializableElement(descriptor, 3, LongSerializer, id)
          }
          4 -> {
            seen0 = seen0 or 16
            isOutlet = decodeNullableSerializableElement(descriptor, 4, BooleanSerializer, isOutlet)
          }
          5 -> {
            seen0 = seen0 or 32
            order = decodeNullableSerializableElement(descriptor, 5, IntSerializer, order)
          }
          6 -> {
            seen0 = seen0 or 64
            // Each child category in the list is decoded as its own nested structure, so the tree
            // can be arbitrarily deep.
            subCategories = decodeNullableSerializableElement(descriptor, 6, Serializers[6].value, subCategories)
          }
          7 -> {
            seen0 = seen0 or 128
            title = decodeNullableSerializableElement(descriptor, 7, StringSerializer, title)
          }
          8 -> {
            seen0 = seen0 or 256
            isSegmented = decodeNullableSerializableElement(descriptor, 8, BooleanSerializer, isSegmented)
          }
          9 -> {
            seen0 = seen0 or 512
            isEventSent = decodeNullableSerializableElement(descriptor, 9, BooleanSerializer, isEventSent)
          }
          10 -> {
            seen0 = seen0 or 1024
            productGroupId = decodeNullableSerializableElement(descriptor, 10, LongSerializer, productGroupId)
          }
          11 -> {
            seen0 = seen0 or 2048
            hasGetAllButton = decodeNullableSerializableElement(descriptor, 11, BooleanSerializer, hasGetAllButton)
          }
          12 -> {
            seen0 = seen0 or 4096
            contentDesc = decodeNullableSerializableElement(descriptor, 12, StringSerializer, contentDesc)
          }
          else -> throw UnknownFieldException(index)
        }
        // The loop exits only on the end index, because every valid element index leaves
        // keepDecoding true.
        decoding = keepDecoding
      }
      // The mask goes first, ahead of the 13 values in descriptor order; input carrying only id
      // and title gives seen0 = 8 | 128 = 136, and every unread field stays null.
      ProductCategoryDto(seen0, categoryPageImageUrl, color, homePageImageUrl, id, isOutlet, order, subCategories, title, isSegmented, isEventSent, productGroupId, hasGetAllButton, contentDesc)
    }
  }

  /**
   * Fields are written in index order, mirroring the descriptor and deserialize.
   */
  public override fun serialize(encoder: Encoder, `value`: ProductCategoryDto) {
    val descriptor = this.descriptor
    return encoder.encodeStructure(descriptor) {
      val Serializers = ProductCategoryDto.Serializers
      // A field is written only when the format asks to encode defaults or the value is non-null,
      // so with defaults off and color null, the output has no color key.
      if (shouldEncodeElementDefault(descriptor, 0) || value.categoryPageImageUrl != null) {
        encodeNullableSerializableElement(descriptor, 0, StringSerializer, value.categoryPageImageUrl)
      }
      if (shouldEncodeElementDefault(descriptor, 1) || value.color != null) {
        encodeNullableSerializableElement(descriptor, 1, StringSerializer, value.color)
      }
      if (shouldEncodeElementDefault(descriptor, 2) || value.homePageImageUrl != null) {
        encodeNullableSerializableElement(descriptor, 2, StringSerializer, value.homePageImageUrl)
      }
      if (shouldEncodeElementDefault(descriptor, 3) || value.id != null) {
        encodeNullableSerializableElement(descriptor, 3, LongSerializer, value.id)
      }
      if (shouldEncodeElementDefault(descriptor, 4) || value.isOutlet != null) {
        encodeNullableSerializableElement(descriptor, 4, BooleanSerializer, value.isOutlet)
      }
      if (shouldEncodeElementDefault(descriptor, 5) || value.order != null) {
        encodeNullableSerializableElement(descriptor, 5, IntSerializer, value.order)
      }
      if (shouldEncodeElementDefault(descriptor, 6) || value.subCategories != null) {
        encodeNullableSerializableElement(descriptor, 6, Serializers[6].value, value.subCategories)
      }
      if (shouldEncodeElementDefault(descriptor, 7) || value.title != null) {
        encodeNullableSerializableElement(descriptor, 7, StringSerializer, value.title)
      }
      if (shouldEncodeElementDefault(descriptor, 8) || value.isSegmented != null) {
        encodeNullableSerializableElement(descriptor, 8, BooleanSerializer, value.isSegmented)
      }
      if (shouldEncodeElementDefault(descriptor, 9) || value.isEventSent != null) {
        encodeNullableSerializableElement(descriptor, 9, BooleanSerializer, value.isEventSent)
      }
      if (shouldEncodeElementDefault(descriptor, 10) || value.productGroupId != null) {
        encodeNullableSerializableElement(descriptor, 10, LongSerializer, value.productGroupId)
      }
      if (shouldEncodeElementDefault(descriptor, 11) || value.hasGetAllButton != null) {
        encodeNullableSerializableElement(descriptor, 11, BooleanSerializer, value.hasGetAllButton)
      }
      if (shouldEncodeElementDefault(descriptor, 12) || value.contentDesc != null) {
        encodeNullableSerializableElement(descriptor, 12, StringSerializer, value.contentDesc)
      }
    }
  }
}
