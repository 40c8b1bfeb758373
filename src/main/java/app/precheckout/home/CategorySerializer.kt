/*
 * Converts Category objects to and from kotlinx.serialization formats by mapping seventeen
 * optional, nullable elements to fixed indexes 0 to 16. The descriptor fixes each element's key
 * and index, and childSerializers supplies one serializer per index in that same order. Both
 * deserialize and serialize walk the indexes against that single descriptor. List-typed elements
 * take their serializers from the shared Category.serializers array, while scalars use the
 * built-in String, Int, Long and Boolean serializers. Keys are written only when the value is
 * non-null unless the format asks for defaults, and decoding any index outside the descriptor
 * fails.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.precheckout.home

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.BooleanSerializer
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.IntSerializer
import kotlinx.serialization.internal.LongSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

public object CategorySerializer : GeneratedSerializer<Category> {
    /**
     * Built once when the object initialises. The element order here is the index contract that
     * childSerializers, deserialize and serialize all rely on, so inserting or reordering a key
     * shifts every later index. Every element is marked optional, which lets a decoder finish the
     * structure with any subset of keys present.
     */
    public override val descriptor: SerialDescriptor = run {
        val serialDescriptor = PluginGeneratedSerialDescriptor("com.lcw.feature.precheckout.data.model.home.Category", this, 17)
        serialDescriptor.addElement("ageRange", isOptional = true)
        serialDescriptor.addElement("bottomBanners", isOptional = true)
        serialDescriptor.addElement("colorFont", isOptional = true)
        serialDescriptor.addElement("displayOrder", isOptional = true)
        // The key 'id' sits at index 4 and is filled from the categoryId property when encoding,
        // so the serialized name and the Kotlin property name differ here.
        serialDescriptor.addElement("id", isOptional = true)
        serialDescriptor.addElement("imageUrl", isOptional = true)
        serialDescriptor.addElement("isOutlet", isOptional = true)
        serialDescriptor.addElement("privateCollections", isOptional = true)
        serialDescriptor.addElement("productGroupId", isOptional = true)
        serialDescriptor.addElement("seeAllMenuItem", isOptional = true)
        serialDescriptor.addElement("submenuItems", isOptional = true)
        serialDescriptor.addElement("submenus", isOptional = true)
        serialDescriptor.addElement("subtitle", isOptional = true)
        serialDescriptor.addElement("title", isOptional = true)
        serialDescriptor.addElement("topBanners", isOptional = true)
        serialDescriptor.addElement("url", isOptional = true)
        serialDescriptor.addElement("entityId", isOptional = true)
        serialDescriptor
    }

    /**
     * Returns one serializer per descriptor index, each wrapped in nullable so an explicit null
     * decodes without error. Indexes 0, 1, 7, 10, 11 and 14 are looked up in Category.serializers
     * by the same index, and index 9 uses SubMenuItemSerializer directly. If this array and the
     * descriptor order disagree, a key is paired with the wrong type.
     */
    public override fun childSerializers(): Array<KSerializer<*>> {
        val tmpSerializers = Category.serializers
        return arrayOf<KSerializer<*>>(tmpSerializers[0].value.nullable, tmpSerializers[1].value.nullable, StringSerializer.nullable, IntSerializer.nullable, LongSerializer.nullable, StringSerializer.nullable, BooleanSerializer.nullable, tmpSerializers[7].value.nullable, LongSerializer.nullable, SubMenuItemSerializer.nullable, tmpSerializers[10].value.nullable, tmpSerializers[11].value.nullable, StringSerializer.nullable, StringSerializer.nullable, tmpSerializers[14].value.nullable, StringSerializer.nullable, LongSerializer.nullable)
    }

    /**
     * Reads a Category by asking the decoder for the next element index until DECODE_DONE, so keys
     * may arrive in any order and absent keys leave their variable null. Each branch passes the
     * current value as the previous one, so a key seen twice is decoded again with the earlier
     * result available to its serializer.
     */
    public override fun deserialize(decoder: Decoder): Category {
        val local0 = descriptor
        val local1 = decoder.beginStructure(local0)
        val tmpSerializers = Category.serializers
        var local2: List<Photo?>? = null
        var local3: List<Photo?>? = null
        var local4: String? = null
        var local5: Int? = null
        var local6: Long? = null
        var local7: String? = null
        var local8: Boolean? = null
        var local9: List<Category?>? = null
        var local10: Long? = null
        var local11: SubMenuItem? = null
        var local12: List<Category.SubMenu?>? = null
        var local13: List<Category?>? = null
        var local14: String? = null
        var local15: String? = null
        var local16: List<Category?>? = null
        var local17: String? = null
        var local18: Long? = null
        var local19 = 0
        var tmpStatus_local0 = true
        loop@ while (tmpStatus_local0) {
            // Any index outside 0 to 16, including the unknown-name code a format reports for an
            // unrecognised key, falls to the else branch and throws UnknownFieldException. Whether
            // unknown keys reach this point at all depends on the format's own settings.
            when (val index = local1.decodeElementIndex(local0)) {
                CompositeDecoder.DECODE_DONE -> tmpStatus_local0 = false
                0 -> {
                    local2 = local1.decodeNullableSerializableElement(local0, 0, tmpSerializers[0].value, local2)
                    local19 = local19 or 1
                }

                1 -> {
                    local3 = local1.decodeNullableSerializableElement(local0, 1, tmpSerializers[1].value, local3)
                    local19 = local19 or 2
                }

                2 -> {
                    local4 = local1.decodeNullableSerializableElement(local0, 2, StringSerializer, local4)
                    local19 = local19 or 4
                }

                3 -> {
                    local5 = local1.decodeNullableSerializableElement(local0, 3, IntSerializer, local5)
                    local19 = local19 or 8
                }

                4 -> {
                    local6 = local1.decodeNullableSerializableElement(local0, 4, LongSerializer, local6)
                    local19 = local19 or 16
                }

                5 -> {
                    local7 = local1.decodeNullableSerializableElement(local0, 5, StringSerializer, local7)
                    local19 = local19 or 32
                }

                6 -> {
                    local8 = local1.decodeNullableSerializableElement(local0, 6, BooleanSerializer, local8)
                    local19 = local19 or 64
                }

                7 -> {
                    local9 = local1.decodeNullableSerializableElement(local0, 7, tmpSerializers[7].value, local9)
                    local19 = local19 or 128
                }

                8 -> {
                    local10 = local1.decodeNullableSerializableElement(local0, 8, LongSerializer, local10)
                    local19 = local19 or 256
                }

                9 -> {
                    local11 = local1.decodeNullableSerializableElement(local0, 9, SubMenuItemSerializer, local11)
                    local19 = local19 or 512
                }

                10 -> {
                    local12 = local1.decodeNullableSerializableElement(local0, 10, tmpSerializers[10].value, local12)
                    local19 = local19 or 1024
                }

                11 -> {
                    local13 = local1.decodeNullableSerializableElement(local0, 11, tmpSerializers[11].value, local13)
                    local19 = local19 or 2048
                }

                12 -> {
                    local14 = local1.decodeNullableSerializableElement(local0, 12, StringSerializer, local14)
                    local19 = local19 or 4096
                }

                13 -> {
                    local15 = local1.decodeNullableSerializableElement(local0, 13, StringSerializer, local15)
                    local19 = local19 or 8192
                }

                14 -> {
                    local16 = local1.decodeNullableSerializableElement(local0, 14, tmpSerializers[14].value, local16)
                    local19 = local19 or 16384
                }

                15 -> {
                    local17 = local1.decodeNullableSerializableElement(local0, 15, StringSerializer, local17)
                    local19 = local19 or 32768
                }

                16 -> {
                    local18 = local1.decodeNullableSerializableElement(local0, 16, LongSerializer, local18)
                    local19 = local19 or 65536
                }

                else -> throw UnknownFieldException(index)
            }
        }
        local1.endStructure(local0)
        // Arguments are positional in descriptor order, so local6 from the 'id' key is the fifth
        // argument. Several neighbours share a type: Long at indexes 4, 8 and 16, and String at 2,
        // 5, 12, 13 and 15. An order mismatch with the constructor would therefore still compile
        // and put values in the wrong fields.
        return Category(local2, local3, local4, local5, local6, local7, local8, local9, local10, local11, local12, local13, local14, local15, local16, local17, local18)
    }

    /**
     * Writes each element in index order. An element is emitted when its value is non-null, or
     * when shouldEncodeElementDefault returns true for that index, as with a Json configured to
     * encode defaults. For example, a Category with only title 'Kids' set produces the single key
     * 'title' under default Json settings, and all seventeen keys when the format encodes
     * defaults.
     */
    public override fun serialize(encoder: Encoder, value: Category) {
        val local0 = descriptor
        val local1 = encoder.beginStructure(local0)
        val tmpSerializers = Category.serializers
        if (local1.shouldEncodeElementDefault(local0, 0) || value.ageRange != null) local1.encodeNullableSerializableElement(local0, 0, tmpSerializers[0].value, value.ageRange)
        if (local1.shouldEncodeElementDefault(local0, 1) || value.bottomBanners != null) local1.encodeNullableSerializableElement(local0, 1, tmpSerializers[1].value, value.bottomBanners)
        if (local1.shouldEncodeElementDefault(local0, 2) || value.colorFont != null) local1.encodeNullableSerializableElement(local0, 2, StringSerializer, value.colorFont)
        if (local1.shouldEncodeElementDefault(local0, 3) || value.displayOrder != null) local1.encodeNullableSerializableElement(local0, 3, IntSerializer, value.displayOrder)
        // The categoryId property is written under the 'id' key at index 4, matching where
        // deserialize reads it back.
        if (local1.shouldEncodeElementDefault(local0, 4) || value.categoryId != null) local1.encodeNullableSerializableElement(local0, 4, LongSerializer, value.categoryId)
        if (local1.shouldEncodeElementDefault(local0, 5) || value.imageUrl != null) local1.encodeNullableSerializableElement(local0, 5, StringSerializer, value.imageUrl)
        if (local1.shouldEncodeElementDefault(local0, 6) || value.isOutlet != null) local1.encodeNullableSerializableElement(local0, 6, BooleanSerializer, value.isOutlet)
        if (local1.shouldEncodeElementDefault(local0, 7) || value.privateCollections != null) local1.encodeNullableSerializableElement(local0, 7, tmpSerializers[7].value, value.privateCollections)
        if (local1.shouldEncodeElementDefault(local0, 8) || value.productGroupId != null) local1.encodeNullableSerializableElement(local0, 8, LongSerializer, value.productGroupId)
        if (local1.shouldEncodeElementDefault(local0, 9) || value.seeAllMenuItem != null) local1.encodeNullableSerializableElement(local0, 9, SubMenuItemSerializer, value.seeAllMenuItem)
        if (local1.shouldEncodeElementDefault(local0, 10) || value.submenuItems != null) local1.encodeNullableSerializableElement(local0, 10, tmpSerializers[10].value, value.submenuItems)
        if (local1.shouldEncodeElementDefault(local0, 11) || value.submenus != null) local1.encodeNullableSerializableElement(local0, 11, tmpSerializers[11].value, value.submenus)
        if (local1.shouldEncodeElementDefault(local0, 12) || value.subtitle != null) local1.encodeNullableSerializableElement(local0, 12, StringSerializer, value.subtitle)
        if (local1.shouldEncodeElementDefault(local0, 13) || value.title != null) local1.encodeNullableSerializableElement(local0, 13, StringSerializer, value.title)
        if (local1.shouldEncodeElementDefault(local0, 14) || value.topBanners != null) local1.encodeNullableSerializableElement(local0, 14, tmpSerializers[14].value, value.topBanners)
        if (local1.shouldEncodeElementDefault(local0, 15) || value.url != null) local1.encodeNullableSerializableElement(local0, 15, StringSerializer, value.url)
        // entityId is the last index, 16. endStructure must follow every element write so the
        // format can close the object.
        if (local1.shouldEncodeElementDefault(local0, 16) || value.entityId != null) local1.encodeNullableSerializableElement(local0, 16, LongSerializer, value.entityId)
        local1.endStructure(local0)
    }
}
