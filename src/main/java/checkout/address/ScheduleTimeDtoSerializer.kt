/*
 * Encodes and decodes ScheduleTimeDto, a structure of seven optional nullable strings, one per
 * weekday, from monday at index 0 to sunday at index 6. That index order ties together the
 * descriptor, childSerializers, the decode branches and their mask bits, so reordering one place
 * needs the same change in all of them. Decoding collects whatever keys the decoder reports into
 * seven locals, then calls the constructor with positional arguments. Encoding writes each day in
 * index order and leaves out null days unless the format requests defaults.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package checkout.address

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

public object ScheduleTimeDtoSerializer : GeneratedSerializer<ScheduleTimeDto> {
  /**
   * The true flag makes every day optional, so a schedule listing only some days still decodes.
   * The 7 passed above is the element count and must match the seven addElement calls.
   */
  override val descriptor: SerialDescriptor =
      PluginGeneratedSerialDescriptor("com.lcw.feature.checkout.data.model.address.ScheduleTimeDto", this,
      7).apply {
    addElement("monday", true)
    addElement("tuesday", true)
    addElement("wednesday", true)
    addElement("thursday", true)
    addElement("friday", true)
    addElement("saturday", true)
    addElement("sunday", true)
  }

  /**
   * There are seven entries, one per element index. All are nullable, so a day given as null on
   * the wire is accepted.
   */
  override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
      StringSerializer.nullable,
      StringSerializer.nullable,
      StringSerializer.nullable,
      StringSerializer.nullable,
      StringSerializer.nullable,
      StringSerializer.nullable,
      StringSerializer.nullable
      )

  override fun deserialize(decoder: Decoder): ScheduleTimeDto {
    val readNext = true
    var bit0: Int = 0
    var monday: String? = null
    var tuesday: String? = null
    var wednesday: String? = null
    var thursday: String? = null
    var friday: String? = null
    var saturday: String? = null
    var sunday: String? = null
    val input = decoder.beginStructure(descriptor)
    // readNext is constant, so the loop exits only at DECODE_DONE or through the
    // UnknownFieldException for an index outside 0..6.
    loop@while(readNext)  {
      val i = input.decodeElementIndex(descriptor)
      when(i)  {
        CompositeDecoder.DECODE_DONE -> break@loop
        0 -> {
          // The previous value is passed in, so a day repeated in the input is decoded again over
          // the earlier one.
          monday =
              input.decodeNullableSerializableElement(descriptor, 0, StringSerializer,
              monday)
          bit0 = bit0 or 0b1
        }
        1 -> {
          tuesday =
              input.decodeNullableSerializableElement(descriptor, 1, StringSerializer,
              tuesday)
          bit0 = bit0 or 0b10
        }
        2 -> {
          wednesday =
              input.decodeNullableSerializableElement(descriptor, 2, StringSerializer,
              wednesday)
          bit0 = bit0 or 0b100
        }
        3 -> {
          thursday =
              input.decodeNullableSerializableElement(descriptor, 3, StringSerializer,
              thursday)
          bit0 = bit0 or 0b1000
        }
        4 -> {
          friday =
              input.decodeNullableSerializableElement(descriptor, 4, StringSerializer, friday)
          // Each day sets bit 1 shl index, so friday, at index 4, sets 0b10000 = 16. Input with
          // only monday and friday ends with bit0 = 0b10001 = 17.
          bit0 = bit0 or 0b10000
        }
        5 -> {
          saturday =
              input.decodeNullableSerializableElement(descriptor, 5, StringSerializer,
              saturday)
          bit0 = bit0 or 0b100000
        }
        6 -> {
          sunday =
              input.decodeNullableSerializableElement(descriptor, 6, StringSerializer, sunday)
          bit0 = bit0 or 0b1000000
        }
        else -> throw UnknownFieldException(i)
      }
    }
    // endStructure closes the structure before the object is built. The positional constructor
    // call that follows depends on the monday-to-sunday argument order, and swapping two String?
    // values would still compile.
    input.endStructure(descriptor)
    // Elements whose bit is clear were not read and stay null.
    return ScheduleTimeDto(monday, tuesday, wednesday, thursday, friday, saturday, sunday)
  }

  override fun serialize(encoder: Encoder, value: ScheduleTimeDto) {
    // All seven days are read from value before beginStructure, then written in index order below.
    val monday: String? = value.monday
    val tuesday: String? = value.tuesday
    val wednesday: String? = value.wednesday
    val thursday: String? = value.thursday
    val friday: String? = value.friday
    val saturday: String? = value.saturday
    val sunday: String? = value.sunday
    val output = encoder.beginStructure(descriptor)
    val target0 = monday
    // Example: with monday = "x" and every other day null, only monday is written. If the encoder
    // asks for defaults, each of the seven is passed to it instead.
    if (output.shouldEncodeElementDefault(descriptor, 0) || target0 != null) {
      output.encodeNullableSerializableElement(descriptor, 0, StringSerializer, monday)
    }
    val target1 = tuesday
    if (output.shouldEncodeElementDefault(descriptor, 1) || target1 != null) {
      output.encodeNullableSerializableElement(descriptor, 1, StringSerializer, tuesday)
    }
    val target2 = wednesday
    if (output.shouldEncodeElementDefault(descriptor, 2) || target2 != null) {
      output.encodeNullableSerializableElement(descriptor, 2, StringSerializer, wednesday)
    }
    val target3 = thursday
    if (output.shouldEncodeElementDefault(descriptor, 3) || target3 != null) {
      output.encodeNullableSerializableElement(descriptor, 3, StringSerializer, thursday)
    }
    val target4 = friday
    if (output.shouldEncodeElementDefault(descriptor, 4) || target4 != null) {
      output.encodeNullableSerializableElement(descriptor, 4, StringSerializer, friday)
    }
    val target5 = saturday
    if (output.shouldEncodeElementDefault(descriptor, 5) || target5 != null) {
      output.encodeNullableSerializableElement(descriptor, 5, StringSerializer, saturday)
    }
    val target6 = sunday
    if (output.shouldEncodeElementDefault(descriptor, 6) || target6 != null) {
      output.encodeNullableSerializableElement(descriptor, 6, StringSerializer, sunday)
    }
    // endStructure closes the structure opened above and must come after the last day is written.
    output.endStructure(descriptor)
  }
}
