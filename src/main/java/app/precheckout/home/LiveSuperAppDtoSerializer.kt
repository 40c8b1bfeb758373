/*
 * Converts LiveSuperAppDto to and from any kotlinx.serialization format with a hand-written,
 * plugin-style serializer of fifteen optional elements. The element order in the init block fixes
 * each field's index. That index is shared by childSerializers, the when branches in deserialize,
 * the constructor call and the writes in serialize, so all four must change together. deserialize
 * accepts elements in any order and records each one it sees in a bit mask. serialize writes
 * fields in index order and omits a field equal to its fallback unless output.g(descriptor)
 * returns true.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.precheckout.home

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder.Companion.DECODE_DONE
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.BooleanSerializer
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.IntSerializer
import kotlinx.serialization.internal.LongSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

/**
 * OptIn is required because GeneratedSerializer and PluginGeneratedSerialDescriptor are internal
 * serialization API. The file-level Suppress allows the internal primitive serializers to be
 * referenced.
 */
@OptIn(InternalSerializationApi::class)
object LiveSuperAppDtoSerializer : GeneratedSerializer<LiveSuperAppDto> {

    /**
     * The property has no initializer, so the init block must assign it exactly once before the
     * object is used.
     */
    override val descriptor: SerialDescriptor

    init {
        // Passing this lets the descriptor take its element descriptors from childSerializers. The
        // count 15 must equal the number of addElement calls below.
        val generatedse = PluginGeneratedSerialDescriptor("com.lcw.feature.precheckout.data.model.home.LiveSuperAppDto", this, 15)
        // The true flag marks every element optional, so a missing key never raises a
        // missing-field error and the field falls back in deserialize.
        generatedse.addElement("id", true)
        generatedse.addElement("appName", true)
        generatedse.addElement("displayOrder", true)
        generatedse.addElement("themeColor", true)
        generatedse.addElement("buttonTextColor", true)
        generatedse.addElement("deepLinkUrl", true)
        generatedse.addElement("tabbarRectangle", true)
        generatedse.addElement("tabbarImage", true)
        generatedse.addElement("tabbarSquare", true)
        generatedse.addElement("tabbarIcon", true)
        generatedse.addElement("fontTypeId", true)
        generatedse.addElement("splash", true)
        generatedse.addElement("superAppTypeId", true)
        // isDefault and isSelected are the two elements whose fallback is false instead of null.
        generatedse.addElement("isDefault", true)
        generatedse.addElement("isSelected", true)
        descriptor = generatedse
    }

    /**
     * Entries are positional: entry i describes element i. Index 2 is the only Int, 0, 10 and 12
     * are Long, 11 is the nested splash and 13 and 14 are Boolean.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        LongSerializer.nullable,
        StringSerializer.nullable,
        IntSerializer.nullable,
        StringSerializer.nullable,
        StringSerializer.nullable,
        StringSerializer.nullable,
        StringSerializer.nullable,
        StringSerializer.nullable,
        StringSerializer.nullable,
        StringSerializer.nullable,
        LongSerializer.nullable,
        SplashDtoSerializer.nullable,
        LongSerializer.nullable,
        BooleanSerializer.nullable,
        BooleanSerializer.nullable
    )

    /**
     * Loops over the element indexes the decoder reports and stores each value in the local with
     * the same number. It then closes the structure and builds the object, applying fallbacks to
     * elements never seen.
     */
    override fun deserialize(decoder: Decoder): LiveSuperAppDto {
        val descriptor = descriptor

        var decoding = true
        // Bit i records that element i was read, and fifteen bits fit easily in an Int. For
        // example, input with only id and isSelected leaves 0b100000000000001.
        var bitMask0 = 0
        // Every local starts as null, and a key read twice simply overwrites its local and sets
        // its bit again.
        var local0: Long? = null
        var local1: String? = null
        var local2: Int? = null
        var local3: String? = null
        var local4: String? = null
        var local5: String? = null
        var local6: String? = null
        var local7: String? = null
        var local8: String? = null
        var local9: String? = null
        var local10: Long? = null
        // Holds the nested splash object produced by SplashDtoSerializer.
        var local11: SplashDto? = null
        var local12: Long? = null
        var local13: Boolean? = null
        var local14: Boolean? = null

        val input = decoder.beginStructure(descriptor)
        // The loop runs until the decoder returns DECODE_DONE. Any index outside 0 to 14 throws
        // UnknownFieldException.
        while (decoding) {
            when (val decodeElementIndex = input.decodeElementIndex(descriptor)) {
                DECODE_DONE -> decoding = false
                0 -> {
                    // The current local is passed back as the previous value, and the nullable
                    // call accepts an explicit null from the input.
                    local0 = input.decodeNullableSerializableElement(descriptor, 0, LongSerializer, local0)
                    bitMask0 = bitMask0 or 0b1
                }
                1 -> {
                    local1 = input.decodeNullableSerializableElement(descriptor, 1, StringSerializer, local1)
                    bitMask0 = bitMask0 or 0b10
                }
                2 -> {
                    // displayOrder is the only element decoded as Int.
                    local2 = input.decodeNullableSerializableElement(descriptor, 2, IntSerializer, local2)
                    bitMask0 = bitMask0 or 0b100
                }
                3 -> {
                    local3 = input.decodeNullableSerializableElement(descriptor, 3, StringSerializer, local3)
                    bitMask0 = bitMask0 or 0b1000
                }
                4 -> {
                    local4 = input.decodeNullableSerializableElement(descriptor, 4, StringSerializer, local4)
                    bitMask0 = bitMask0 or 0b10000
                }
                5 -> {
                    local5 = input.decodeNullableSerializableElement(descriptor, 5, StringSerializer, local5)
                    bitMask0 = bitMask0 or 0b100000
                }
                6 -> {
                    local6 = input.decodeNullableSerializableElement(descriptor, 6, StringSerializer, local6)
                    bitMask0 = bitMask0 or 0b1000000
                }
                7 -> {
                    local7 = input.decodeNullableSerializableElement(descriptor, 7, StringSerializer, local7)
                    bitMask0 = bitMask0 or 0b10000000
                }
                8 -> {
                    local8 = input.decodeNullableSerializableElement(descriptor, 8, StringSerializer, local8)
                    bitMask0 = bitMask0 or 0b100000000
                }
                9 -> {
                    local9 = input.decodeNullableSerializableElement(descriptor, 9, StringSerializer, local9)
                    bitMask0 = bitMask0 or 0b1000000000
                }
                10 -> {
                    local10 = input.decodeNullableSerializableElement(descriptor, 10, LongSerializer, local10)
                    bitMask0 = bitMask0 or 0b10000000000
                }
                11 -> {
                    // Delegates the whole nested structure to SplashDtoSerializer.
                    local11 = input.decodeNullableSerializableElement(descriptor, 11, SplashDtoSerializer, local11)
                    bitMask0 = bitMask0 or 0b100000000000
                }
                12 -> {
                    local12 = input.decodeNullableSerializableElement(descriptor, 12, LongSerializer, local12)
                    bitMask0 = bitMask0 or 0b1000000000000
                }
                13 -> {
                    // A key present with an explicit null still sets the bit, so the null survives
                    // instead of becoming false.
                    local13 = input.decodeNullableSerializableElement(descriptor, 13, BooleanSerializer, local13)
                    bitMask0 = bitMask0 or 0b10000000000000
                }
                14 -> {
                    local14 = input.decodeNullableSerializableElement(descriptor, 14, BooleanSerializer, local14)
                    bitMask0 = bitMask0 or 0b100000000000000
                }
                else -> throw UnknownFieldException(decodeElementIndex)
            }
        }
        // The structure must be closed after the loop and before the object is built.
        input.endStructure(descriptor)
        // Arguments are positional, so their order must match both the LiveSuperAppDto constructor
        // and the descriptor. Elements with a clear bit become null, except indexes 13 and 14,
        // which become false. For example, input without isDefault gives false, while input with
        // "isDefault": null gives null.
        return LiveSuperAppDto(
            if (bitMask0 and 0b1 == 0) null else local0,
            if (bitMask0 and 0b10 == 0) null else local1,
            if (bitMask0 and 0b100 == 0) null else local2,
            if (bitMask0 and 0b1000 == 0) null else local3,
            if (bitMask0 and 0b10000 == 0) null else local4,
            if (bitMask0 and 0b100000 == 0) null else local5,
            if (bitMask0 and 0b1000000 == 0) null else local6,
            if (bitMask0 and 0b10000000 == 0) null else local7,
            if (bitMask0 and 0b100000000 == 0) null else local8,
            if (bitMask0 and 0b1000000000 == 0) null else local9,
            if (bitMask0 and 0b10000000000 == 0) null else local10,
            if (bitMask0 and 0b100000000000 == 0) null else local11,
            if (bitMask0 and 0b1000000000000 == 0) null else local12,
            if (bitMask0 and 0b10000000000000 == 0) false else local13,
            if (bitMask0 and 0b100000000000000 == 0) false else local14
        )
    }

    /**
     * Copies every property into a local first, then writes the elements in index order between
     * beginStructure and endStructure.
     */
    override fun serialize(encoder: Encoder, value: LiveSuperAppDto) {
        val id = value.id
        val appName = value.appName
        val displayOrder = value.displayOrder
        val themeColor = value.themeColor
        val buttonTextColor = value.buttonTextColor
        val deepLinkUrl = value.deepLinkUrl
        val tabbarRectangle = value.tabbarRectangle
        val tabbarImage = value.tabbarImage
        val tabbarSquare = value.tabbarSquare
        val tabbarIcon = value.tabbarIcon
        val fontTypeId = value.fontTypeId
        val splash = value.splash
        val superAppTypeId = value.superAppTypeId
        val isDefault = value.isDefault
        val isSelected = value.isSelected

        val descriptor = descriptor
        // All element writes below must go through this composite output and be followed by its
        // endStructure.
        val output = encoder.beginStructure(descriptor)

        // Each element is written when output.g(descriptor) is true or its value differs from its
        // fallback. With id null and g false, the id key is left out.
        if(output.g(descriptor) || id != null) {
            output.encodeNullableSerializableElement(descriptor, 0, LongSerializer, id)
        }

        if(output.g(descriptor) || appName != null) {
            output.encodeNullableSerializableElement(descriptor, 1, StringSerializer, appName)
        }

        if(output.g(descriptor) || displayOrder != null) {
            output.encodeNullableSerializableElement(descriptor, 2, IntSerializer, displayOrder)
        }

        if(output.g(descriptor) || themeColor != null) {
            output.encodeNullableSerializableElement(descriptor, 3, StringSerializer, themeColor)
        }

        if(output.g(descriptor) || buttonTextColor != null) {
            output.encodeNullableSerializableElement(descriptor, 4, StringSerializer, buttonTextColor)
        }

        if(output.g(descriptor) || deepLinkUrl != null) {
            output.encodeNullableSerializableElement(descriptor, 5, StringSerializer, deepLinkUrl)
        }

        if(output.g(descriptor) || tabbarRectangle != null) {
            output.encodeNullableSerializableElement(descriptor, 6, StringSerializer, tabbarRectangle)
        }

        if(output.g(descriptor) || tabbarImage != null) {
            output.encodeNullableSerializableElement(descriptor, 7, StringSerializer, tabbarImage)
        }

        if(output.g(descriptor) || tabbarSquare != null) {
            output.encodeNullableSerializableElement(descriptor, 8, StringSerializer, tabbarSquare)
        }

        if(output.g(descriptor) || tabbarIcon != null) {
            output.encodeNullableSerializableElement(descriptor, 9, StringSerializer, tabbarIcon)
        }

        if(output.g(descriptor) || fontTypeId != null) {
            output.encodeNullableSerializableElement(descriptor, 10, LongSerializer, fontTypeId)
        }

        if(output.g(descriptor) || splash != null) {
            // The nested splash is written through SplashDtoSerializer only under the same
            // condition as the other fields.
            output.encodeNullableSerializableElement(descriptor, 11, SplashDtoSerializer, splash)
        }

        if(output.g(descriptor) || superAppTypeId != null) {
            output.encodeNullableSerializableElement(descriptor, 12, LongSerializer, superAppTypeId)
        }

        // For the two booleans the comparison is against false, so true and null are both written
        // and only false can be left out.
        if(output.g(descriptor) || isDefault != false) {
            output.encodeNullableSerializableElement(descriptor, 13, BooleanSerializer, isDefault)
        }

        if(output.g(descriptor) || isSelected != false) {
            output.encodeNullableSerializableElement(descriptor, 14, BooleanSerializer, isSelected)
        }

        // Closes the structure opened above, after all fifteen conditional writes.
        output.endStructure(descriptor)
    }
}
