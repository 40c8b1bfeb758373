/*
 * Encodes and decodes DeleteAddressRequest, a structure of two optional nullable Long ids:
 * customerAddressId at index 0 and deliveryMethodId at index 1. Unlike the response serializers,
 * it has no BaseResponse part, so serialize writes both elements itself. Decoding reads keys in
 * whatever order the decoder reports them and builds the request with named arguments. Encoding
 * drops each null id unless the format asks for defaults.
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
import kotlinx.serialization.internal.LongSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

public object DeleteAddressRequestSerializer : GeneratedSerializer<DeleteAddressRequest> {
  override val descriptor: SerialDescriptor =
      PluginGeneratedSerialDescriptor("com.lcw.feature.checkout.data.model.address.DeleteAddressRequest",
      this, 2).apply {
    addElement("customerAddressId", true)
    addElement("deliveryMethodId", true)
  }

  /**
   * Each position matches a descriptor index. Both use LongSerializer made nullable, so a null on
   * the wire and an absent key both end as null.
   */
  override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
      LongSerializer.nullable,
      LongSerializer.nullable
      )

  override fun deserialize(decoder: Decoder): DeleteAddressRequest {
    val readNext = true
    var bit0: Int = 0
    var customerAddressId: Long? = null
    var deliveryMethodId: Long? = null
    val input = decoder.beginStructure(descriptor)
    loop@while(readNext)  {
      // Keys may arrive in any order, and the loop runs until DECODE_DONE. An index outside 0..1
      // raises UnknownFieldException.
      val i = input.decodeElementIndex(descriptor)
      when(i)  {
        CompositeDecoder.DECODE_DONE -> break@loop
        0 -> {
          customerAddressId =
              input.decodeNullableSerializableElement(descriptor, 0, LongSerializer,
              customerAddressId)
          bit0 = bit0 or 0b1
        }
        1 -> {
          deliveryMethodId =
              input.decodeNullableSerializableElement(descriptor, 1, LongSerializer,
              deliveryMethodId)
          bit0 = bit0 or 0b10
        }
        else -> throw UnknownFieldException(i)
      }
    }
    input.endStructure(descriptor)
    // Named arguments bind each decoded id to its parameter whatever the declaration order. Ids
    // never read remain null.
    return DeleteAddressRequest(customerAddressId = customerAddressId,
        deliveryMethodId = deliveryMethodId)
  }

  override fun serialize(encoder: Encoder, value: DeleteAddressRequest) {
    val deliveryMethodId: Long? = value.deliveryMethodId
    val customerAddressId: Long? = value.customerAddressId
    val output = encoder.beginStructure(descriptor)
    val target0 = customerAddressId
    // Example: customerAddressId = 5 with deliveryMethodId = null gives output holding only
    // customerAddressId, unless the encoder requests default values.
    if (output.shouldEncodeElementDefault(descriptor, 0) || target0 != null) {
      output.encodeNullableSerializableElement(descriptor, 0, LongSerializer,
          customerAddressId)
    }
    val target1 = deliveryMethodId
    if (output.shouldEncodeElementDefault(descriptor, 1) || target1 != null) {
      output.encodeNullableSerializableElement(descriptor, 1, LongSerializer,
          deliveryMethodId)
    }
    // endStructure closes the structure opened by beginStructure, so it must come after both
    // elements.
    output.endStructure(descriptor)
  }
}
