/*
 * Maps PeltedorProductTagLayer's 25 properties to snake_case keys such as "tooltip_placement" and
 * "old_price_color" for kotlinx.serialization. The init block builds the descriptor and
 * childSerializers supplies one serializer per element. deserialize reads elements in whatever
 * order the decoder reports them and records which ones arrived. serialize always writes the two
 * required elements, then only those optional ones whose value differs from the one its check
 * compares against. All four places address elements by the same index from 0 to 24, so adding,
 * removing or reordering a property means changing every one of them in step.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.peltedor.model

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer

/**
 * GeneratedSerializer and PluginGeneratedSerialDescriptor belong to kotlinx.serialization's
 * internal API, which requires this opt-in.
 */
@OptIn(InternalSerializationApi::class)
public object ProductTagLayerSerializer : kotlinx.serialization.internal.GeneratedSerializer<PeltedorProductTagLayer> {
    /**
     * Assigned once in init. Because this is an object, the descriptor is built on first access,
     * before any serialize or deserialize call reads it.
     */
    override val descriptor: kotlinx.serialization.descriptors.SerialDescriptor

    init {
        // The serial name identifies the type to formats and must stay stable. The count 25 must
        // equal the number of addElement calls, and call order fixes each key's index.
        val serialDesc =
            kotlinx.serialization.internal.PluginGeneratedSerialDescriptor("com.fentavio.peltedor.data.PeltedorProductTagLayer", this, 25)
        // The second argument marks the element optional. title and theme are required; every
        // other element may be missing from input.
        serialDesc.addElement("title", false)
        serialDesc.addElement("theme", false)
        serialDesc.addElement("outlink", true)
        serialDesc.addElement("tooltip_placement", true)
        serialDesc.addElement("primary_color", true)
        serialDesc.addElement("secondary_color", true)
        serialDesc.addElement("bg_color", true)
        serialDesc.addElement("border_color", true)
        serialDesc.addElement("t_color", true)
        serialDesc.addElement("p_color", true)
        serialDesc.addElement("price", true)
        serialDesc.addElement("is_bold", true)
        serialDesc.addElement("is_italic", true)
        serialDesc.addElement("price_is_bold", true)
        serialDesc.addElement("price_is_italic", true)
        serialDesc.addElement("old_price_is_bold", true)
        serialDesc.addElement("old_price_is_italic", true)
        serialDesc.addElement("price_bg_color", true)
        serialDesc.addElement("old_price", true)
        serialDesc.addElement("old_price_color", true)
        serialDesc.addElement("chevron_color", true)
        serialDesc.addElement("icon_type", true)
        serialDesc.addElement("icon_color", true)
        serialDesc.addElement("icon_bg_color", true)
        serialDesc.addElement("icon_border_color", true)
        this.descriptor = serialDesc
    }

    override fun childSerializers(): Array<kotlinx.serialization.KSerializer<*>> {
        // Slot i must hold the serializer for element i. Nullable wrappers appear wherever the
        // property can be null, which is every index except 0, 1, 3, 10 and 11 to 16.
        val kSerializerArr: Array<kotlinx.serialization.KSerializer<*>?> = arrayOfNulls(25)
        // A single String serializer instance is reused for every string slot, bare or wrapped in
        // nullable.
        val kSerializer = String.serializer()
        kSerializerArr[0] = kSerializer
        kSerializerArr[1] = kSerializer
        kSerializerArr[2] = kSerializer.nullable
        // Not wrapped in nullable, matching the non-null decode at index 3 and the comparison with
        // TooltipPlacement.UpMiddle in serialize.
        kSerializerArr[3] = TooltipPlacement.Companion
        val kSerializer2 = Color2.Companion
        kSerializerArr[4] = kSerializer2.nullable
        kSerializerArr[5] = kSerializer2.nullable
        kSerializerArr[6] = kSerializer2.nullable
        kSerializerArr[7] = kSerializer2.nullable
        kSerializerArr[8] = kSerializer2.nullable
        kSerializerArr[9] = kSerializer2.nullable
        kSerializerArr[10] = kSerializer
        // Indices 11 to 16 are the six style flags, all plain non-null booleans.
        val kSerializer3 = Boolean.serializer()
        kSerializerArr[11] = kSerializer3
        kSerializerArr[12] = kSerializer3
        kSerializerArr[13] = kSerializer3
        kSerializerArr[14] = kSerializer3
        kSerializerArr[15] = kSerializer3
        kSerializerArr[16] = kSerializer3
        kSerializerArr[17] = kSerializer2.nullable
        kSerializerArr[18] = kSerializer.nullable
        kSerializerArr[19] = kSerializer2.nullable
        kSerializerArr[20] = kSerializer2.nullable
        kSerializerArr[21] = kSerializer.nullable
        kSerializerArr[22] = kSerializer2.nullable
        kSerializerArr[23] = kSerializer2.nullable
        kSerializerArr[24] = kSerializer2.nullable
        // All 25 slots are filled above, so the array holds no nulls when it is cast to the
        // non-null element type.
        return kSerializerArr as Array<kotlinx.serialization.KSerializer<*>>
    }

    override fun deserialize(decoder: kotlinx.serialization.encoding.Decoder): PeltedorProductTagLayer {
        val serialDesc = descriptor
        val beginStructure = decoder.beginStructure(serialDesc)
        // Each local starts as null or false and keeps that placeholder if its element never
        // appears. seenMask is the only record of which values were actually read.
        var str: String? = null
        var str2: String? = null
        var str3: String? = null
        var tooltipPlacement: TooltipPlacement? = null
        var color: Color2? = null
        var color2: Color2? = null
        var color3: Color2? = null
        var color4: Color2? = null
        var color5: Color2? = null
        var color6: Color2? = null
        var str4: String? = null
        var z = false
        var z2 = false
        var z3 = false
        var z4 = false
        var z5 = false
        var z6 = false
        var color7: Color2? = null
        var str5: String? = null
        var color8: Color2? = null
        var color9: Color2? = null
        var str6: String? = null
        var color10: Color2? = null
        var color11: Color2? = null
        var color12: Color2? = null
        // One bit per element index that was present in the input
        var seenMask = 0
        // Loops until decodeElementIndex returns -1, the end marker. Indices arrive in input order
        // rather than descriptor order, and any index outside 0 to 24 throws
        // UnknownFieldException.
        var z7 = true
        while (z7) {
            val decodeElementIndex = beginStructure.decodeElementIndex(serialDesc)
            when (decodeElementIndex) {
                -1 -> z7 = false
                0 -> {
                    str = beginStructure.decodeStringElement(serialDesc, 0)
                    // Element i sets bit 1 shl i. For example, index 10 sets 0x400 and index 24
                    // sets 0x1000000, so all 25 bits fit in an Int.
                    seenMask = seenMask or 0x1
                }

                1 -> {
                    str2 = beginStructure.decodeStringElement(serialDesc, 1)
                    seenMask = seenMask or 0x2
                }

                2 -> {
                    // The current local is passed as the previous value. If a key appears twice,
                    // its branch runs again with the earlier result available, and the local is
                    // replaced.
                    str3 = beginStructure.decodeNullableSerializableElement(serialDesc, 2, String.serializer(), str3)
                    seenMask = seenMask or 0x4
                }

                3 -> {
                    // Unlike the other object-valued elements, this uses the non-nullable decode,
                    // so the value it stores is a TooltipPlacement, not null.
                    tooltipPlacement = beginStructure.decodeSerializableElement(
                        serialDesc,
                        3,
                        TooltipPlacement.Companion,
                        tooltipPlacement
                    )
                    seenMask = seenMask or 0x8
                }

                4 -> {
                    color = beginStructure.decodeNullableSerializableElement(
                        serialDesc,
                        4,
                        Color2.Companion,
                        color
                    )
                    seenMask = seenMask or 0x10
                }

                5 -> {
                    color2 = beginStructure.decodeNullableSerializableElement(
                        serialDesc,
                        5,
                        Color2.Companion,
                        color2
                    )
                    seenMask = seenMask or 0x20
                }

                6 -> {
                    color3 = beginStructure.decodeNullableSerializableElement(
                        serialDesc,
                        6,
                        Color2.Companion,
                        color3
                    )
                    seenMask = seenMask or 0x40
                }

                7 -> {
                    color4 = beginStructure.decodeNullableSerializableElement(
                        serialDesc,
                        7,
                        Color2.Companion,
                        color4
                    )
                    seenMask = seenMask or 0x80
                }

                8 -> {
                    color5 = beginStructure.decodeNullableSerializableElement(
                        serialDesc,
                        8,
                        Color2.Companion,
                        color5
                    )
                    seenMask = seenMask or 0x100
                }

                9 -> {
                    color6 = beginStructure.decodeNullableSerializableElement(
                        serialDesc,
                        9,
                        Color2.Companion,
                        color6
                    )
                    seenMask = seenMask or 0x200
                }

                10 -> {
                    // price uses the plain string decode although it is optional. If it never
                    // appears, str4 stays null and bit 0x400 stays clear.
                    str4 = beginStructure.decodeStringElement(serialDesc, 10)
                    seenMask = seenMask or 0x400
                }

                11 -> {
                    // The flags decode as primitives, and an absent flag keeps false in its local.
                    // Only its clear bit, 0x800 to 0x10000 for indices 11 to 16, shows it was
                    // missing.
                    z = beginStructure.decodeBooleanElement(serialDesc, 11)
                    seenMask = seenMask or 0x800
                }

                12 -> {
                    z2 = beginStructure.decodeBooleanElement(serialDesc, 12)
                    seenMask = seenMask or 0x1000
                }

                13 -> {
                    z3 = beginStructure.decodeBooleanElement(serialDesc, 13)
                    seenMask = seenMask or 0x2000
                }

                14 -> {
                    z4 = beginStructure.decodeBooleanElement(serialDesc, 14)
                    seenMask = seenMask or 0x4000
                }

                15 -> {
                    z5 = beginStructure.decodeBooleanElement(serialDesc, 15)
                    seenMask = seenMask or 0x8000
                }

                16 -> {
                    z6 = beginStructure.decodeBooleanElement(serialDesc, 16)
                    seenMask = seenMask or 0x10000
                }

                17 -> {
                    color7 = beginStructure.decodeNullableSerializableElement(
                        serialDesc,
                        17,
                        Color2.Companion,
                        color7
                    )
                    seenMask = seenMask or 0x20000
                }

                18 -> {
                    str5 = beginStructure.decodeNullableSerializableElement(
                        serialDesc,
                        18,
                        String.serializer(),
                        str5
                    )
                    seenMask = seenMask or 0x40000
                }

                19 -> {
                    color8 = beginStructure.decodeNullableSerializableElement(
                        serialDesc,
                        19,
                        Color2.Companion,
                        color8
                    )
                    seenMask = seenMask or 0x80000
                }

                20 -> {
                    color9 = beginStructure.decodeNullableSerializableElement(
                        serialDesc,
                        20,
                        Color2.Companion,
                        color9
                    )
                    seenMask = seenMask or 0x100000
                }

                21 -> {
                    str6 = beginStructure.decodeNullableSerializableElement(
                        serialDesc,
                        21,
                        String.serializer(),
                        str6
                    )
                    seenMask = seenMask or 0x200000
                }

                22 -> {
                    color10 = beginStructure.decodeNullableSerializableElement(
                        serialDesc,
                        22,
                        Color2.Companion,
                        color10
                    )
                    seenMask = seenMask or 0x400000
                }

                23 -> {
                    color11 = beginStructure.decodeNullableSerializableElement(
                        serialDesc,
                        23,
                        Color2.Companion,
                        color11
                    )
                    seenMask = seenMask or 0x800000
                }

                24 -> {
                    color12 = beginStructure.decodeNullableSerializableElement(
                        serialDesc,
                        24,
                        Color2.Companion,
                        color12
                    )
                    seenMask = seenMask or 0x1000000
                }

                else -> throw kotlinx.serialization.UnknownFieldException(decodeElementIndex)
            }
        }
        // Closes the structure opened by beginStructure before the object is built, so the decoder
        // finishes its position past this structure.
        beginStructure.endStructure(serialDesc)
        // The mask comes first and the 25 values follow in element order. For example, input
        // holding only title, theme and is_bold gives 0x1 or 0x2 or 0x800, which is 0x803; every
        // other argument is its null or false placeholder.
        return PeltedorProductTagLayer(
            seenMask,
            str,
            str2,
            str3,
            tooltipPlacement,
            color,
            color2,
            color3,
            color4,
            color5,
            color6,
            str4,
            z,
            z2,
            z3,
            z4,
            z5,
            z6,
            color7,
            str5,
            color8,
            color9,
            str6,
            color10,
            color11,
            color12
        )
    }

    override fun serialize(encoder: kotlinx.serialization.encoding.Encoder, value: PeltedorProductTagLayer) {
        val serialDesc = descriptor
        val beginStructure = encoder.beginStructure(serialDesc)
        // title and theme are required elements, so they are written unconditionally.
        beginStructure.encodeStringElement(serialDesc, 0, value.title)
        beginStructure.encodeStringElement(serialDesc, 1, value.theme)
        // Each optional element follows the same rule. It is written when the format asks for
        // defaults through shouldEncodeElementDefault, or when its value differs from the one its
        // check compares against, which for most elements is null.
        if (beginStructure.shouldEncodeElementDefault(serialDesc, 2) || value.outlink != null) {
            beginStructure.encodeNullableSerializableElement(
                serialDesc,
                2,
                String.serializer(),
                value.outlink
            )
        }
        // Omitted when it equals TooltipPlacement.UpMiddle, unless the format encodes defaults.
        if (beginStructure.shouldEncodeElementDefault(serialDesc, 3) || value.tooltipPlacement != TooltipPlacement.UpMiddle) {
            beginStructure.encodeSerializableElement(
                serialDesc,
                3,
                TooltipPlacement.Companion,
                value.tooltipPlacement
            )
        }
        if (beginStructure.shouldEncodeElementDefault(serialDesc, 4) || value.primaryColor != null) {
            beginStructure.encodeNullableSerializableElement(
                serialDesc,
                4,
                Color2.Companion,
                value.primaryColor
            )
        }
        if (beginStructure.shouldEncodeElementDefault(serialDesc, 5) || value.secondaryColor != null) {
            beginStructure.encodeNullableSerializableElement(
                serialDesc,
                5,
                Color2.Companion,
                value.secondaryColor
            )
        }
        if (beginStructure.shouldEncodeElementDefault(serialDesc, 6) || value.bgColor != null) {
            beginStructure.encodeNullableSerializableElement(
                serialDesc,
                6,
                Color2.Companion,
                value.bgColor
            )
        }
        if (beginStructure.shouldEncodeElementDefault(serialDesc, 7) || value.borderColor != null) {
            beginStructure.encodeNullableSerializableElement(
                serialDesc,
                7,
                Color2.Companion,
                value.borderColor
            )
        }
        if (beginStructure.shouldEncodeElementDefault(serialDesc, 8) || value.tColor != null) {
            beginStructure.encodeNullableSerializableElement(
                serialDesc,
                8,
                Color2.Companion,
                value.tColor
            )
        }
        if (beginStructure.shouldEncodeElementDefault(serialDesc, 9) || value.pColor != null) {
            beginStructure.encodeNullableSerializableElement(
                serialDesc,
                9,
                Color2.Companion,
                value.pColor
            )
        }
        // price is tested by string comparison rather than against null. It is written with the
        // non-null string encoder, matching its bare String serializer at index 10.
        if (beginStructure.shouldEncodeElementDefault(serialDesc, 10) || value.price != "") {
            beginStructure.encodeStringElement(serialDesc, 10, value.price)
        }
        // This check is inverted: is_bold is omitted when true and written when false. The five
        // flags below are omitted when false.
        if (beginStructure.shouldEncodeElementDefault(serialDesc, 11) || !value.isBold) {
            beginStructure.encodeBooleanElement(serialDesc, 11, value.isBold)
        }
        if (beginStructure.shouldEncodeElementDefault(serialDesc, 12) || value.isItalic) {
            beginStructure.encodeBooleanElement(serialDesc, 12, value.isItalic)
        }
        if (beginStructure.shouldEncodeElementDefault(serialDesc, 13) || value.priceIsBold) {
            beginStructure.encodeBooleanElement(serialDesc, 13, value.priceIsBold)
        }
        if (beginStructure.shouldEncodeElementDefault(serialDesc, 14) || value.priceIsItalic) {
            beginStructure.encodeBooleanElement(serialDesc, 14, value.priceIsItalic)
        }
        if (beginStructure.shouldEncodeElementDefault(serialDesc, 15) || value.oldPriceIsBold) {
            beginStructure.encodeBooleanElement(serialDesc, 15, value.oldPriceIsBold)
        }
        if (beginStructure.shouldEncodeElementDefault(serialDesc, 16) || value.oldPriceIsItalic) {
            beginStructure.encodeBooleanElement(serialDesc, 16, value.oldPriceIsItalic)
        }
        // From here to the end, every element is again skipped only when null.
        if (beginStructure.shouldEncodeElementDefault(serialDesc, 17) || value.priceBgColor != null) {
            beginStructure.encodeNullableSerializableElement(
                serialDesc,
                17,
                Color2.Companion,
                value.priceBgColor
            )
        }
        if (beginStructure.shouldEncodeElementDefault(serialDesc, 18) || value.oldPrice != null) {
            beginStructure.encodeNullableSerializableElement(
                serialDesc,
                18,
                String.serializer(),
                value.oldPrice
            )
        }
        if (beginStructure.shouldEncodeElementDefault(serialDesc, 19) || value.oldPriceColor != null) {
            beginStructure.encodeNullableSerializableElement(
                serialDesc,
                19,
                Color2.Companion,
                value.oldPriceColor
            )
        }
        if (beginStructure.shouldEncodeElementDefault(serialDesc, 20) || value.chevronColor != null) {
            beginStructure.encodeNullableSerializableElement(
                serialDesc,
                20,
                Color2.Companion,
                value.chevronColor
            )
        }
        // iconType is a nullable string and uses String.serializer, unlike the colour elements on
        // either side of it.
        if (beginStructure.shouldEncodeElementDefault(serialDesc, 21) || value.iconType != null) {
            beginStructure.encodeNullableSerializableElement(
                serialDesc,
                21,
                String.serializer(),
                value.iconType
            )
        }
        if (beginStructure.shouldEncodeElementDefault(serialDesc, 22) || value.iconColor != null) {
            beginStructure.encodeNullableSerializableElement(
                serialDesc,
                22,
                Color2.Companion,
                value.iconColor
            )
        }
        if (beginStructure.shouldEncodeElementDefault(serialDesc, 23) || value.iconBgColor != null) {
            beginStructure.encodeNullableSerializableElement(
                serialDesc,
                23,
                Color2.Companion,
                value.iconBgColor
            )
        }
        if (beginStructure.shouldEncodeElementDefault(serialDesc, 24) || value.iconBorderColor != null) {
            beginStructure.encodeNullableSerializableElement(
                serialDesc,
                24,
                Color2.Companion,
                value.iconBorderColor
            )
        }
        // Closes the structure. Between 2 and 25 elements have been written, depending on how many
        // optional values passed their checks.
        beginStructure.endStructure(serialDesc)
    }

    /**
     * The serialized type is used without type arguments here, so there are no parameter
     * serializers to report.
     */
    override fun typeParametersSerializers(): Array<kotlinx.serialization.KSerializer<*>> {
        return emptyArray()
    }
}
