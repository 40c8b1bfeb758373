/*
 * Encodes and decodes CountryAddressRuleResponse, whose descriptor has two optional elements:
 * status at index 0 and addressRules at index 1. The serializer for addressRules is not named
 * here. It is taken from slot 1 of the class's __serializers table through .value, in
 * childSerializers, deserialize and serialize alike. Decoding fills locals and a presence mask
 * before constructing the object. Encoding hands status to BaseResponse and writes addressRules
 * only when it is non-null or defaults are requested.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package checkout.address

import app.network.model.BaseResponse
import app.network.model.ResponseStatus
import app.network.model.ResponseStatusSerializer
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.UnknownFieldException

public object CountryAddressRuleResponseSerializer :
    GeneratedSerializer<CountryAddressRuleResponse> {
  override val descriptor: SerialDescriptor =
      PluginGeneratedSerialDescriptor("com.lcw.feature.checkout.data.model.address.CountryAddressRuleResponse",
      this, 2).apply {
    addElement("status", true)
    addElement("addressRules", true)
  }

  override fun childSerializers(): Array<KSerializer<*>> {
    // Only slot 1 of the table is used. status has its own fixed serializer, so slot 0 is not
    // consulted.
    val values = CountryAddressRuleResponse.__serializers
    return arrayOf(
        ResponseStatusSerializer.nullable,
        values[1].value.nullable
        )
  }

  override fun deserialize(decoder: Decoder): CountryAddressRuleResponse {
    val readNext = true
    // Bit 0 marks status as seen and bit 1 marks addressRules. Input with both keys ends with bit0
    // = 0b11 = 3.
    var bit0: Int = 0
    var status: ResponseStatus? = null
    var addressRules: List<AddressRuleDto>? = null
    val input = decoder.beginStructure(descriptor)
    val values = CountryAddressRuleResponse.__serializers
    loop@while(readNext)  {
      // Keys may arrive in any order. An index outside 0..1 raises UnknownFieldException.
      val i = input.decodeElementIndex(descriptor)
      when(i)  {
        CompositeDecoder.DECODE_DONE -> break@loop
        0 -> {
          status = input.decodeNullableSerializableElement(descriptor, 0,
              ResponseStatusSerializer, status)
          bit0 = bit0 or 0b1
        }
        1 -> {
          addressRules =
              input.decodeNullableSerializableElement(descriptor, 1, values[1].value,
              addressRules)
          bit0 = bit0 or 0b10
        }
        else -> throw UnknownFieldException(i)
      }
    }
    input.endStructure(descriptor)
    // The mask, status and rules go to the constructor, with null as its last argument. A missing
    // addressRules key leaves the list null, not empty.
    return CountryAddressRuleResponse(bit0, status, addressRules, null)
  }

  override fun serialize(encoder: Encoder, value: CountryAddressRuleResponse) {
    val addressRules: List<AddressRuleDto>? = value.addressRules
    val output = encoder.beginStructure(descriptor)
    BaseResponse.`write$Self`(value, output, descriptor)
    val target1 = addressRules
    // The table is read only inside this branch. A null list under default settings therefore
    // writes nothing and never touches __serializers.
    if (output.shouldEncodeElementDefault(descriptor, 1) || target1 != null) {
      val values = CountryAddressRuleResponse.__serializers
      output.encodeNullableSerializableElement(descriptor, 1, values[1].value,
          addressRules)
    }
    output.endStructure(descriptor)
  }
}
