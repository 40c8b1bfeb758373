/*
 * Encodes and decodes CreateCorvusResponse, a two-element wrapper made of a status and a nested
 * CorvusCreateResponse. Decoding reads whichever of the two keys are present and sets one bit each
 * in seen1. It then passes the bits to the response's bitmask constructor. Encoding calls
 * BaseResponse's write$Self with the same encoder and descriptor before it writes the nested
 * response itself. The nested element relies on CorvusCreateResponseSerializer, so changes there
 * change this wrapper's format.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package corvus

import app.network.model.BaseResponse
import app.network.model.ResponseStatus
import app.network.model.ResponseStatusSerializer
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
object CreateCorvusResponseSerializer : GeneratedSerializer<CreateCorvusResponse> {
  /**
   * There are two optional elements: index 0 is status and index 1 is corvusCreateResponse, so
   * either may be missing from the input.
   */
  override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.lcw.feature.checkout.data.model.checkout.corvus.CreateCorvusResponse", this, 2).apply {
    addElement("status", true)
    addElement("corvusCreateResponse", true)
  }

  override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
      ResponseStatusSerializer.nullable,
      CorvusCreateResponseSerializer.nullable
  )

  override fun deserialize(decoder: Decoder): CreateCorvusResponse = decoder.decodeStructure(descriptor) {
    // Bit 1 marks status and bit 2 marks the nested response; a body with both gives 3.
    var seen1 = 0
    var local0: ResponseStatus? = null
    var local1: CorvusCreateResponse? = null
    var input = true
    loop@while(input) {
      val index = decodeElementIndex(descriptor)
      when(index) {
        -1 -> {
          input = false
        }
        0 -> {
          local0 = decodeNullableSerializableElement(descriptor, 0, ResponseStatusSerializer, local0)
          seen1 = seen1.or(1)
        }
        1 -> {
          // The nested object is decoded by CorvusCreateResponseSerializer, so its own missing
          // keys become null fields rather than errors.
          local1 = decodeNullableSerializableElement(descriptor, 1, CorvusCreateResponseSerializer, local1)
          seen1 = seen1.or(2)
        }
        else -> throw UnknownFieldException(index)
      }
    }
    CreateCorvusResponse(
      seen1 = seen1,
      status = local0,
      corvusCreateResponse = local1
    )
  }

  override fun serialize(encoder: Encoder, value: CreateCorvusResponse) = encoder.encodeStructure(descriptor) {
    // This method never writes element 0 itself; the write$Self call runs first with this encoder
    // and descriptor, and only element 1 is encoded below.
    BaseResponse.`write$Self`(value, this, descriptor)
    // The nested response is skipped when null unless the encoder asks for defaults.
    if (shouldEncodeElementDefault(this@CreateCorvusResponseSerializer.descriptor, 1) || (value.corvusCreateResponse
          != null)) {
      encodeNullableSerializableElement(descriptor, 1, CorvusCreateResponseSerializer, value.corvusCreateResponse)
    }
  }
}
