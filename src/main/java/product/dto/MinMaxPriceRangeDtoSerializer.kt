// The plugin-style descriptor and primitive serializers are internal to kotlinx.serialization.
@file:OptIn(InternalSerializationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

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
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.IntSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

/**
 * Serializer for MinMaxPriceRangeDto with five nullable elements: three Int values and two String
 * texts. Indices 0 to 4 must mean the same field in the descriptor, childSerializers, deserialize
 * and serialize.
 */
object MinMaxPriceRangeDtoSerializer : GeneratedSerializer<MinMaxPriceRangeDto> {
    /**
     * All five elements are optional, so an input may omit any of them; the count 5 must match the
     * addElement calls below.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.lcw.feature.product.data.model.product.MinMaxPriceRangeDto", this, 5).apply {
            addElement("minValue", true)
            addElement("maxValue", true)
            addElement("minValueText", true)
            addElement("maxValueText", true)
            addElement("stepValue", true)
        }

    /**
     * Entries follow descriptor order, so entry 4 is the Int serializer for stepValue even though
     * stepValue is declared before the text fields in deserialize; each entry is nullable because
     * the values may be null.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        val minValueSerializer = IntSerializer.nullable
        val maxValueSerializer = IntSerializer.nullable
        val minValueTextSerializer = StringSerializer.nullable
        val maxValueTextSerializer = StringSerializer.nullable
        val stepValueSerializer = IntSerializer.nullable
        return arrayOf(minValueSerializer, maxValueSerializer, minValueTextSerializer, maxValueTextSerializer, stepValueSerializer)
    }

    /**
     * Builds a MinMaxPriceRangeDto from one structured input; the five values are collected into
     * locals first because elements may arrive in any order.
     */
    override fun deserialize(decoder: Decoder): MinMaxPriceRangeDto {
        // Bit i is set once element i is read. Example: only
        // minValue and stepValue present gives 1 or 16 = 17.
        var presentFields = 0
        // Every field starts as null, which is the value the DTO receives for any element the
        // input leaves out.
        var minValue = null as Int?
        var maxValue = null as Int?
        var stepValue = null as Int?
        var minValueText = null as String?
        var maxValueText = null as String?
        val compositeDecoder: CompositeDecoder = decoder.beginStructure(descriptor)
        // Reads elements in input order until decodeElementIndex returns -1; an index above 4
        // throws UnknownFieldException.
        while (true) {
            val index = compositeDecoder.decodeElementIndex(descriptor)
            if (index == -1) {
                break
            }
            when {
                // decodeNullableSerializableElement takes the non-null IntSerializer and reads a
                // null token itself; a repeated key overwrites the earlier value.
                0 == index -> {
                    minValue = compositeDecoder.decodeNullableSerializableElement(
                        descriptor,
                        0,
                        IntSerializer,
                        minValue
                    )
                    presentFields = presentFields or 1
                }
                1 == index -> {
                    maxValue = compositeDecoder.decodeNullableSerializableElement(
                        descriptor,
                        1,
                        IntSerializer,
                        maxValue
                    )
                    presentFields = presentFields or 2
                }
                2 == index -> {
                    minValueText = compositeDecoder.decodeNullableSerializableElement(
                        descriptor,
                        2,
                        StringSerializer,
                        minValueText
                    )
                    presentFields = presentFields or 4
                }
                3 == index -> {
                    maxValueText = compositeDecoder.decodeNullableSerializableElement(
                        descriptor,
                        3,
                        StringSerializer,
                        maxValueText
                    )
                    presentFields = presentFields or 8
                }
                4 == index -> {
                    stepValue = compositeDecoder.decodeNullableSerializableElement(
                        descriptor,
                        4,
                        IntSerializer,
                        stepValue
                    )
                    presentFields = presentFields or 16
                }
                else -> throw UnknownFieldException(index)
            }
        }
        // Closes the structure before the DTO is built; decoders expect every beginStructure to be
        // matched by endStructure.
        compositeDecoder.endStructure(descriptor)
        // Arguments are named, so their order need not follow the constructor's.
        return MinMaxPriceRangeDto(
            minValue = minValue,
            maxValue = maxValue,
            stepValue = stepValue,
            minValueText = minValueText,
            maxValueText = maxValueText
        )
    }

    /**
     * Encodes in index order regardless of the order in which the locals are read; a non-null
     * value is always written, and a null one only when shouldEncodeElementDefault returns true
     * for that index.
     */
    override fun serialize(encoder: Encoder, value: MinMaxPriceRangeDto) {
        val stepValue = value.stepValue
        val maxValueText = value.maxValueText
        val minValueText = value.minValueText
        val maxValue = value.maxValue
        val minValue = value.minValue
        val compositeEncoder: CompositeEncoder = encoder.beginStructure(descriptor)
        // Example: with Json's default encodeDefaults = false, minValue = null skips the minValue
        // key, while minValue = 100 writes 100.
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 0) || null != minValue) {
            compositeEncoder.encodeNullableSerializableElement(
                descriptor,
                0,
                IntSerializer,
                minValue
            )
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 1) || null != maxValue) {
            compositeEncoder.encodeNullableSerializableElement(
                descriptor,
                1,
                IntSerializer,
                maxValue
            )
        }
        // minValueText and maxValueText are encoded as their own String elements; no value is
        // derived from minValue or maxValue here.
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 2) || null != minValueText) {
            compositeEncoder.encodeNullableSerializableElement(
                descriptor,
                2,
                StringSerializer,
                minValueText
            )
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 3) || null != maxValueText) {
            compositeEncoder.encodeNullableSerializableElement(
                descriptor,
                3,
                StringSerializer,
                maxValueText
            )
        }
        // stepValue is the last element, index 4, even though it is the first one read into a
        // local.
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 4) || null != stepValue) {
            compositeEncoder.encodeNullableSerializableElement(
                descriptor,
                4,
                IntSerializer,
                stepValue
            )
        }
        // Finishes the object after the last element, such as writing the closing brace in Json.
        compositeEncoder.endStructure(descriptor)
    }
}
