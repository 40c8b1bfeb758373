/*
 * Converts CompleteCorvusRequest to and from any kotlinx.serialization format by walking a
 * seven-element descriptor. deserialize reads elements in whatever order the decoder reports them
 * and records each one it meets as a bit in seen1. It then hands those bits to the request's
 * bitmask constructor. serialize writes an element only when it is non-null or the encoder asks
 * for defaults. The descriptor's element order, childSerializers and the indexes in both methods
 * must stay in step. The file-level suppression lets it use library declarations that are not
 * meant for outside use.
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
object CompleteCorvusRequestSerializer : GeneratedSerializer<CompleteCorvusRequest> {
  /**
   * The string is the serial name that formats report for the type, and 7 is the element count,
   * which must equal the number of addElement calls below.
   */
  override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.lcw.feature.checkout.data.model.checkout.corvus.CompleteCorvusRequest", this, 7).apply {
    // The true flag marks each element optional, so decoding accepts input that omits any or all
    // of them and leaves those fields null.
    addElement("orderNumber", true)
    addElement("signature", true)
    addElement("approvalCode", true)
    addElement("language", true)
    addElement("shippingAddressId", true)
    addElement("isPriteRixOrder", true)
    addElement("billingAddressId", true)
  }

  /**
   * Element serializers in descriptor order; a descriptor built with this object takes its element
   * descriptors from this list, so a new field needs an entry here in the matching position.
   */
  override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
      String.serializer().nullable,
      String.serializer().nullable,
      String.serializer().nullable,
      String.serializer().nullable,
      Long.serializer().nullable,
      Boolean.serializer().nullable,
      Long.serializer().nullable
  )

  override fun deserialize(decoder: Decoder): CompleteCorvusRequest = decoder.decodeStructure(descriptor) {
    // One bit per element, 1 shl index: orderNumber is 1 and billingAddressId is 64. Input
    // carrying only orderNumber and language gives 1 or 8 = 9.
    var seen1 = 0
    var local0: String? = null
    var local1: String? = null
    var local2: String? = null
    var local3: String? = null
    var local4: Long? = null
    var local5: Boolean? = null
    var local6: Long? = null
    var input = true
    loop@while(input) {
      // -1 is the library's end-of-structure value; any index outside 0 to 6 throws
      // UnknownFieldException.
      val index = decodeElementIndex(descriptor)
      when(index) {
        -1 -> {
          input = false
        }
        0 -> {
          // The current local is passed in as the previous value, so if a key repeats, the later
          // string replaces the earlier one.
          local0 = decodeNullableSerializableElement(descriptor, 0, String.serializer(), local0)
          // The bit is set even when the decoded value is an explicit null, so seen1 records that
          // the key was present, not that it was non-null.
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
          local4 = decodeNullableSerializableElement(descriptor, 4, Long.serializer(), local4)
          seen1 = seen1.or(16)
        }
        5 -> {
          local5 = decodeNullableSerializableElement(descriptor, 5, Boolean.serializer(), local5)
          seen1 = seen1.or(32)
        }
        6 -> {
          local6 = decodeNullableSerializableElement(descriptor, 6, Long.serializer(), local6)
          seen1 = seen1.or(64)
        }
        else -> throw UnknownFieldException(index)
      }
    }
    // The bitmask constructor nulls every field whose bit is unset, which agrees with the locals'
    // initial null, so an empty object decodes to all nulls.
    CompleteCorvusRequest(
      seen1 = seen1,
      orderNumber = local0,
      signature = local1,
      approvalCode = local2,
      language = local3,
      shippingAddressId = local4,
      isPriteRixOrder = local5,
      billingAddressId = local6
    )
  }

  override fun serialize(encoder: Encoder, value: CompleteCorvusRequest) = encoder.encodeStructure(descriptor) {
    // A null element is skipped unless shouldEncodeElementDefault is true for its index; because
    // every default is null, leaving the element out still decodes back to null.
    if (shouldEncodeElementDefault(this@CompleteCorvusRequestSerializer.descriptor, 0) || (value.orderNumber
          != null)) {
      encodeNullableSerializableElement(descriptor, 0, String.serializer(), value.orderNumber)
    }
    if (shouldEncodeElementDefault(this@CompleteCorvusRequestSerializer.descriptor, 1) || (value.signature
          != null)) {
      encodeNullableSerializableElement(descriptor, 1, String.serializer(), value.signature)
    }
    if (shouldEncodeElementDefault(this@CompleteCorvusRequestSerializer.descriptor, 2) || (value.approvalCode
          != null)) {
      // Requests built with the six-argument constructor carry "0" here, so this element is
      // written for them.
      encodeNullableSerializableElement(descriptor, 2, String.serializer(), value.approvalCode)
    }
    if (shouldEncodeElementDefault(this@CompleteCorvusRequestSerializer.descriptor, 3) || (value.language
          != null)) {
      encodeNullableSerializableElement(descriptor, 3, String.serializer(), value.language)
    }
    if (shouldEncodeElementDefault(this@CompleteCorvusRequestSerializer.descriptor, 4) || (value.shippingAddressId
          != null)) {
      encodeNullableSerializableElement(descriptor, 4, Long.serializer(), value.shippingAddressId)
    }
    if (shouldEncodeElementDefault(this@CompleteCorvusRequestSerializer.descriptor, 5) || (value.isPriteRixOrder
          != null)) {
      encodeNullableSerializableElement(descriptor, 5, Boolean.serializer(), value.isPriteRixOrder)
    }
    if (shouldEncodeElementDefault(this@CompleteCorvusRequestSerializer.descriptor, 6) || (value.billingAddressId
          != null)) {
      encodeNullableSerializableElement(descriptor, 6, Long.serializer(), value.billingAddressId)
    }
  }
}
