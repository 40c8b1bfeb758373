/*
 * Encodes and decodes CorvusCreateResponse through an eleven-element descriptor whose element
 * indexes follow the field order of the primary constructor. Decoding loops over whatever keys the
 * input holds and stores each value in a typed local. It marks each key it reads in the seen1
 * bitmask, then builds the response through the bitmask constructor. Encoding walks the same
 * indexes and writes only the elements that are non-null, unless the encoder asks for defaults.
 * The suppression at the top grants access to the library declarations used here.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package corvus

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
object CorvusCreateResponseSerializer : GeneratedSerializer<CorvusCreateResponse> {
  /**
   * 11 is the element count and must equal the addElement calls; the serial name string is what
   * formats report as the type name.
   */
  override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.lcw.feature.checkout.data.model.checkout.corvus.CorvusCreateResponse", this, 11).apply {
    // Every element is added as optional, so a response missing any of them decodes without error
    // and those fields stay null.
    addElement("amount", true)
    addElement("cart", true)
    addElement("currency", true)
    addElement("envInfo", true)
    addElement("language", true)
    addElement("orderNumber", true)
    addElement("requireComplete", true)
    addElement("serbiaPaymentKey", true)
    addElement("signature", true)
    addElement("storeId", true)
    addElement("version", true)
  }

  /**
   * Entry i is the serializer for element i: a Double first, a Boolean at 6 and a Long at 9,
   * matching the locals and the decode and encode calls below.
   */
  override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
      Double.serializer().nullable,
      String.serializer().nullable,
      String.serializer().nullable,
      String.serializer().nullable,
      String.serializer().nullable,
      String.serializer().nullable,
      Boolean.serializer().nullable,
      String.serializer().nullable,
      String.serializer().nullable,
      Long.serializer().nullable,
      String.serializer().nullable
  )

  override fun deserialize(decoder: Decoder): CorvusCreateResponse = decoder.decodeStructure(descriptor) {
    // The highest bit used is 1024, for element 10; input holding only amount and storeId gives 1
    // or 512 = 513.
    var seen1 = 0
    var local0: Double? = null
    var local1: String? = null
    var local2: String? = null
    var local3: String? = null
    var local4: String? = null
    var local5: String? = null
    var local6: Boolean? = null
    var local7: String? = null
    var local8: String? = null
    var local9: Long? = null
    var local10: String? = null
    var input = true
    loop@while(input) {
      // The loop ends on -1, the library's end-of-structure value; any index above 10 throws
      // UnknownFieldException.
      val index = decodeElementIndex(descriptor)
      when(index) {
        -1 -> {
          input = false
        }
        0 -> {
          // The bit is set whether the decoded value is a number or an explicit null, so seen1
          // tracks keys present, not non-null values.
          local0 = decodeNullableSerializableElement(descriptor, 0, Double.serializer(), local0)
          seen1 = seen1.or(1)
        }
        1 -> {
          local1 = decodeNullableSerializableElement(descriptor, 1, String.serializer(), local1)
          seen1 = seen1.or(2)
        }
        2 -> {
          local2 = decodeNullableSerializableElement(descriptor, 2, String.serializer(), local2)
          seen1 = seen1.or(4)
        }
        3 -> {
          local3 = decodeNullableSerializableElement(descriptor, 3, String.serializer(), local3)
          seen1 = seen1.or(8)
        }
        4 -> {
          local4 = decodeNullableSerializableElement(descriptor, 4, String.serializer(), local4)
          seen1 = seen1.or(16)
        }
        5 -> {
          local5 = decodeNullableSerializableElement(descriptor, 5, String.serializer(), local5)
          seen1 = seen1.or(32)
        }
        6 -> {
          // requireComplete is the only Boolean element; a decoded null here stays distinct from
          // false.
          local6 = decodeNullableSerializableElement(descriptor, 6, Boolean.serializer(), local6)
          seen1 = seen1.or(64)
        }
        7 -> {
          local7 = decodeNullableSerializableElement(descriptor, 7, String.serializer(), local7)
          seen1 = seen1.or(128)
        }
        8 -> {
          local8 = decodeNullableSerializableElement(descriptor, 8, String.serializer(), local8)
          seen1 = seen1.or(256)
        }
        9 -> {
          local9 = decodeNullableSerializableElement(descriptor, 9, Long.serializer(), local9)
          // storeId decodes as a Long, so the format must supply an integral value that fits in 64
          // bits.
          seen1 = seen1.or(512)
        }
        10 -> {
          local10 = decodeNullableSerializableElement(descriptor, 10, String.serializer(), local10)
          seen1 = seen1.or(1024)
        }
        else -> throw UnknownFieldException(index)
      }
    }
    // Arguments go by name, so the constructor's reordered parameter list does not matter here;
    // unset bits force null fields.
    CorvusCreateResponse(
      seen1 = seen1,
      amount = local0,
      cart = local1,
      currency = local2,
      envInfo = local3,
      language = local4,
      orderNumber = local5,
      requireComplete = local6,
      serbiaPaymentKey = local7,
      signature = local8,
      storeId = local9,
      version = local10
    )
  }

  override fun serialize(encoder: Encoder, value: CorvusCreateResponse) = encoder.encodeStructure(descriptor) {
    // A null element is left out unless shouldEncodeElementDefault is true for its index; all
    // defaults are null, so the omitted key decodes back to null.
    if (shouldEncodeElementDefault(this@CorvusCreateResponseSerializer.descriptor, 0) || (value.amount
          != null)) {
      encodeNullableSerializableElement(descriptor, 0, Double.serializer(), value.amount)
    }
    if (shouldEncodeElementDefault(this@CorvusCreateResponseSerializer.descriptor, 1) || (value.cart
          != null)) {
      encodeNullableSerializableElement(descriptor, 1, String.serializer(), value.cart)
    }
    if (shouldEncodeElementDefault(this@CorvusCreateResponseSerializer.descriptor, 2) || (value.currency
          != null)) {
      encodeNullableSerializableElement(descriptor, 2, String.serializer(), value.currency)
    }
    if (shouldEncodeElementDefault(this@CorvusCreateResponseSerializer.descriptor, 3) || (value.envInfo
          != null)) {
      encodeNullableSerializableElement(descriptor, 3, String.serializer(), value.envInfo)
    }
    if (shouldEncodeElementDefault(this@CorvusCreateResponseSerializer.descriptor, 4) || (value.language
          != null)) {
      encodeNullableSerializableElement(descriptor, 4, String.serializer(), value.language)
    }
    if (shouldEncodeElementDefault(this@CorvusCreateResponseSerializer.descriptor, 5) || (value.orderNumber
          != null)) {
      encodeNullableSerializableElement(descriptor, 5, String.serializer(), value.orderNumber)
    }
    // A false value is non-null, so it is always written, while null is written only when defaults
    // are encoded.
    if (shouldEncodeElementDefault(this@CorvusCreateResponseSerializer.descriptor, 6) || (value.requireComplete
          != null)) {
      encodeNullableSerializableElement(descriptor, 6, Boolean.serializer(), value.requireComplete)
    }
    if (shouldEncodeElementDefault(this@CorvusCreateResponseSerializer.descriptor, 7) || (value.serbiaPaymentKey
          != null)) {
      encodeNullableSerializableElement(descriptor, 7, String.serializer(), value.serbiaPaymentKey)
    }
    if (shouldEncodeElementDefault(this@CorvusCreateResponseSerializer.descriptor, 8) || (value.signature
          != null)) {
      encodeNullableSerializableElement(descriptor, 8, String.serializer(), value.signature)
    }
    if (shouldEncodeElementDefault(this@CorvusCreateResponseSerializer.descriptor, 9) || (value.storeId
          != null)) {
      encodeNullableSerializableElement(descriptor, 9, Long.serializer(), value.storeId)
    }
    if (shouldEncodeElementDefault(this@CorvusCreateResponseSerializer.descriptor, 10) || (value.version
          != null)) {
      // version is the last element, index 10; a new element would need index 11 here, in the
      // descriptor and in childSerializers.
      encodeNullableSerializableElement(descriptor, 10, String.serializer(), value.version)
    }
  }
}
