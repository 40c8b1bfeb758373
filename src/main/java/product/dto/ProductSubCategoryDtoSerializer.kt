/*
 * Serializer for ProductSubCategoryDto, written against the kotlinx.serialization internal API
 * that the file-level Suppress and OptIn expose. The descriptor fixes twelve optional elements at
 * indices 0 to 11. childSerializers, deserialize and serialize all refer to fields by these
 * indices, so they must stay in step. Every element except index 8 uses a built-in nullable
 * serializer. Index 8 holds the nested subCategories list, whose serializer is taken from
 * ProductSubCategoryDto.fieldSerializers, letting a category carry child categories of its own
 * type to any depth. Decoding gathers fields into locals before one constructor call; encoding
 * skips null fields unless the format asks for defaults.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(InternalSerializationApi::class)

package product.dto

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.BooleanSerializer
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.IntSerializer
import kotlinx.serialization.internal.LongSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

/**
 * Implements GeneratedSerializer, so formats can ask it for childSerializers as well as for
 * serialize and deserialize.
 */
object ProductSubCategoryDtoSerializer : GeneratedSerializer<ProductSubCategoryDto> {
    /**
     * elementsCount 12 must match the twelve addElement calls, and each name's position is the
     * index used throughout this object.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        serialName = "com.lcw.feature.product.data.model.product.ProductSubCategoryDto", generatedSerializer = ProductSubCategoryDtoSerializer, elementsCount = 12
    ).apply {
        // Passing true marks the element optional, so a missing key is accepted and its field
        // stays null.
        addElement("type", true)
        addElement("categoryPageImageUrl", true)
        addElement("color", true)
        addElement("homePageImageUrl", true)
        addElement("id", true)
        addElement("isOutlet", true)
        addElement("isSegmented", true)
        addElement("order", true)
        addElement("subCategories", true)
        addElement("title", true)
        addElement("productGroupId", true)
        addElement("hasGetAllButton", true)
    }

    /**
     * Returned in descriptor order, so the entry at position n is the serializer for element n.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        // Index 8 is the only element whose type contains this same DTO, as a list of
        // sub-categories. Its serializer is therefore read from the DTO's fieldSerializers through
        // .value at call time, not built here.
        val valueArray = ProductSubCategoryDto.fieldSerializers
        return arrayOf(
            StringSerializer.nullable,
            StringSerializer.nullable,
            StringSerializer.nullable,
            StringSerializer.nullable,
            LongSerializer.nullable,
            BooleanSerializer.nullable,
            BooleanSerializer.nullable,
            IntSerializer.nullable,
            valueArray[8].value.nullable,
            StringSerializer.nullable,
            LongSerializer.nullable,
            BooleanSerializer.nullable,
        )
    }

    /**
     * Works like the ImageDto decode loop, with twelve indices instead of four. For example, input
     * {"title":"A","id":5} yields index 9, then 4, then -1, giving a DTO with title "A", id 5 and
     * every other field null.
     */
    override fun deserialize(decoder: Decoder): ProductSubCategoryDto {
        val _descriptor: SerialDescriptor = descriptor
        val compositeDecoder: CompositeDecoder = decoder.beginStructure(descriptor = _descriptor)
        // Read again here rather than shared with childSerializers, so each call fetches the index
        // 8 serializer itself.
        val valueArray = ProductSubCategoryDto.fieldSerializers
        var type: String? = null
        var categoryPageImageUrl: String? = null
        var color: String? = null
        var homePageImageUrl: String? = null
        var id: Long? = null
        var isOutlet: Boolean? = null
        var isSegmented: Boolean? = null
        var order: Int? = null
        // Typed as the list the index 8 serializer produces. It holds fully decoded child DTOs,
        // each built by a recursive pass through this same deserialize.
        var subCategories: List<ProductSubCategoryDto>? = null
        var title: String? = null
        var productGroupId: Long? = null
        var hasGetAllButton: Boolean? = null
        var loopFlag: Boolean = true
        while (loopFlag) {
            // Keys arrive in input order; -1 ends the loop, and any index outside 0 to 11 falls
            // through to UnknownFieldException.
            val index = compositeDecoder.decodeElementIndex(descriptor = _descriptor)
            when (index) {
                // -1 marks the end of the structure
                -1 -> loopFlag = false
                0 -> {
                    type = compositeDecoder.decodeNullableSerializableElement(descriptor = _descriptor, index = 0, deserializer = StringSerializer, previousValue = type)
                }

                1 -> {
                    categoryPageImageUrl = compositeDecoder.decodeNullableSerializableElement(descriptor = _descriptor, index = 1, deserializer = StringSerializer, previousValue = categoryPageImageUrl)
                }

                2 -> {
                    color = compositeDecoder.decodeNullableSerializableElement(descriptor = _descriptor, index = 2, deserializer = StringSerializer, previousValue = color)
                }

                3 -> {
                    homePageImageUrl = compositeDecoder.decodeNullableSerializableElement(descriptor = _descriptor, index = 3, deserializer = StringSerializer, previousValue = homePageImageUrl)
                }

                4 -> {
                    // Index 4 uses LongSerializer. A value that does not fit the expected type
                    // fails inside the format's decoder, not here.
                    id = compositeDecoder.decodeNullableSerializableElement(descriptor = _descriptor, index = 4, deserializer = LongSerializer, previousValue = id)
                }

                5 -> {
                    isOutlet = compositeDecoder.decodeNullableSerializableElement(descriptor = _descriptor, index = 5, deserializer = BooleanSerializer, previousValue = isOutlet)
                }

                6 -> {
                    isSegmented = compositeDecoder.decodeNullableSerializableElement(descriptor = _descriptor, index = 6, deserializer = BooleanSerializer, previousValue = isSegmented)
                }

                7 -> {
                    // order is decoded as Int, unlike id and productGroupId, which are Long.
                    order = compositeDecoder.decodeNullableSerializableElement(descriptor = _descriptor, index = 7, deserializer = IntSerializer, previousValue = order)
                }

                8 -> {
                    // Decodes the nested list with the fieldSerializers entry, so each child
                    // category re-enters this serializer. Nesting depth is bounded only by the
                    // input.
                    subCategories = compositeDecoder.decodeNullableSerializableElement(descriptor = _descriptor, index = 8, deserializer = valueArray[8].value, previousValue = subCategories)
                }

                9 -> {
                    title = compositeDecoder.decodeNullableSerializableElement(descriptor = _descriptor, index = 9, deserializer = StringSerializer, previousValue = title)
                }

                10 -> {
                    productGroupId = compositeDecoder.decodeNullableSerializableElement(descriptor = _descriptor, index = 10, deserializer = LongSerializer, previousValue = productGroupId)
                }

                11 -> {
                    hasGetAllButton = compositeDecoder.decodeNullableSerializableElement(descriptor = _descriptor, index = 11, deserializer = BooleanSerializer, previousValue = hasGetAllButton)
                }

                else -> throw UnknownFieldException(index)
            }
        }
        // Ends the structure opened at the top; it must run before the DTO is built.
        compositeDecoder.endStructure(descriptor = _descriptor)
        // Named arguments tie each local to its constructor parameter, so the order of the fields
        // in the constructor does not matter here.
        return ProductSubCategoryDto(type = type, categoryPageImageUrl = categoryPageImageUrl, color = color, homePageImageUrl = homePageImageUrl, id = id, isOutlet = isOutlet, isSegmented = isSegmented, order = order, subCategories = subCategories, title = title, productGroupId = productGroupId, hasGetAllButton = hasGetAllButton)
    }

    /**
     * Writes fields in index order 0 to 11, each under the same rule: emit when non-null, or when
     * shouldEncodeElementDefault reports that the format wants default values written.
     */
    override fun serialize(encoder: Encoder, value: ProductSubCategoryDto) {
        val _descriptor: SerialDescriptor = descriptor
        val compositeEncoder: CompositeEncoder = encoder.beginStructure(descriptor = _descriptor)
        // Fetched again so index 8 encodes with the same serializer that decoding uses.
        val valueArray = ProductSubCategoryDto.fieldSerializers
        // With defaults off, a null type is left out entirely rather than written as null.
        if (compositeEncoder.shouldEncodeElementDefault(descriptor = _descriptor, index = 0) || value.type != null) {
            compositeEncoder.encodeNullableSerializableElement(descriptor = _descriptor, index = 0, serializer = StringSerializer, value = value.type)
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor = _descriptor, index = 1) || value.categoryPageImageUrl != null) {
            compositeEncoder.encodeNullableSerializableElement(descriptor = _descriptor, index = 1, serializer = StringSerializer, value = value.categoryPageImageUrl)
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor = _descriptor, index = 2) || value.color != null) {
            compositeEncoder.encodeNullableSerializableElement(descriptor = _descriptor, index = 2, serializer = StringSerializer, value = value.color)
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor = _descriptor, index = 3) || value.homePageImageUrl != null) {
            compositeEncoder.encodeNullableSerializableElement(descriptor = _descriptor, index = 3, serializer = StringSerializer, value = value.homePageImageUrl)
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor = _descriptor, index = 4) || value.id != null) {
            compositeEncoder.encodeNullableSerializableElement(descriptor = _descriptor, index = 4, serializer = LongSerializer, value = value.id)
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor = _descriptor, index = 5) || value.isOutlet != null) {
            compositeEncoder.encodeNullableSerializableElement(descriptor = _descriptor, index = 5, serializer = BooleanSerializer, value = value.isOutlet)
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor = _descriptor, index = 6) || value.isSegmented != null) {
            compositeEncoder.encodeNullableSerializableElement(descriptor = _descriptor, index = 6, serializer = BooleanSerializer, value = value.isSegmented)
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor = _descriptor, index = 7) || value.order != null) {
            compositeEncoder.encodeNullableSerializableElement(descriptor = _descriptor, index = 7, serializer = IntSerializer, value = value.order)
        }
        // A non-null, even empty, subCategories list is always written. Each child passes back
        // through this serialize, so deep trees recurse once per level.
        if (compositeEncoder.shouldEncodeElementDefault(descriptor = _descriptor, index = 8) || value.subCategories != null) {
            compositeEncoder.encodeNullableSerializableElement(descriptor = _descriptor, index = 8, serializer = valueArray[8].value, value = value.subCategories)
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor = _descriptor, index = 9) || value.title != null) {
            compositeEncoder.encodeNullableSerializableElement(descriptor = _descriptor, index = 9, serializer = StringSerializer, value = value.title)
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor = _descriptor, index = 10) || value.productGroupId != null) {
            compositeEncoder.encodeNullableSerializableElement(descriptor = _descriptor, index = 10, serializer = LongSerializer, value = value.productGroupId)
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor = _descriptor, index = 11) || value.hasGetAllButton != null) {
            compositeEncoder.encodeNullableSerializableElement(descriptor = _descriptor, index = 11, serializer = BooleanSerializer, value = value.hasGetAllButton)
        }
        // Closes the structure. Omitting it would leave the encoder's structure unfinished.
        compositeEncoder.endStructure(descriptor = _descriptor)
    }

}
