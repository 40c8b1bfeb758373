/*
 * Converts CancelOrderResponse to and from a serial format through the kotlinx.serialization
 * encoder and decoder APIs. The descriptor lists three optional elements: status, succesMessage
 * and orderDetail. childSerializers, deserialize and serialize all share that index order.
 * Decoding collects the elements in any order into locals and a presence mask, then builds the
 * object. Encoding lets BaseResponse write status, writes the other two itself and skips nulls
 * unless the format asks for defaults. The file-level suppression lets the code refer to the
 * library's internal serializer classes.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.cancel.dto

import app.network.model.BaseResponse
import app.network.model.ResponseStatus
import app.network.model.ResponseStatusSerializer
import checkout.orderdetail.OrderDetailDto
import checkout.orderdetail.OrderDetailDtoSerializer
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

public object CancelOrderResponseSerializer : GeneratedSerializer<CancelOrderResponse> {
  /**
   * The true flag on each addElement marks the element optional, so input missing any key still
   * decodes instead of failing.
   */
  override val descriptor: SerialDescriptor =
      PluginGeneratedSerialDescriptor("com.lcw.feature.checkout.data.model.orderdetail.cancelorder.CancelOrderResponse",
      this, 3).apply {
    addElement("status", true)
    addElement("succesMessage", true)
    addElement("orderDetail", true)
  }

  /**
   * Entries must stay in descriptor index order: 0 status, 1 succesMessage, 2 orderDetail. Each is
   * nullable, so an explicit null on the wire is accepted.
   */
  override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
      ResponseStatusSerializer.nullable,
      StringSerializer.nullable,
      OrderDetailDtoSerializer.nullable
      )

  override fun deserialize(decoder: Decoder): CancelOrderResponse {
    val readNext = true
    // bit0 records which elements were seen, with element n setting bit 1 shl n. Input carrying
    // only succesMessage ends with bit0 = 0b10 = 2.
    var bit0: Int = 0
    var status: ResponseStatus? = null
    var succesMessage: String? = null
    var orderDetail: OrderDetailDto? = null
    val input = decoder.beginStructure(descriptor)
    // readNext never changes, so the loop ends only at DECODE_DONE or through the exception for an
    // index outside 0..2.
    loop@while(readNext)  {
      val i = input.decodeElementIndex(descriptor)
      when(i)  {
        CompositeDecoder.DECODE_DONE -> break@loop
        0 -> {
          // The current value is passed in as the old one, so a repeated key is decoded again over
          // it.
          status = input.decodeNullableSerializableElement(descriptor, 0,
              ResponseStatusSerializer, status)
          bit0 = bit0 or 0b1
        }
        1 -> {
          succesMessage =
              input.decodeNullableSerializableElement(descriptor, 1, StringSerializer,
              succesMessage)
          bit0 = bit0 or 0b10
        }
        2 -> {
          orderDetail =
              input.decodeNullableSerializableElement(descriptor, 2, OrderDetailDtoSerializer,
              orderDetail)
          bit0 = bit0 or 0b100
        }
        else -> throw UnknownFieldException(i)
      }
    }
    input.endStructure(descriptor)
    // The mask and status, which belongs to BaseResponse rather than to the data class's own
    // parameters, go to this constructor together with the two decoded properties.
    return CancelOrderResponse(bit0, status, succesMessage, orderDetail)
  }

  override fun serialize(encoder: Encoder, value: CancelOrderResponse) {
    val orderDetail: OrderDetailDto? = value.orderDetail
    val succesMessage: String? = value.successMessage
    val output = encoder.beginStructure(descriptor)
    // Index 0 is not written below. This call is what puts the base-class status element into the
    // output, so it must run after beginStructure and before the other elements.
    BaseResponse.`write$Self`(value, output, descriptor)
    val target1 = succesMessage
    // A null value is omitted unless the format asks for defaults. With successMessage null and
    // orderDetail set, succesMessage is left out and only orderDetail is written here.
    if (output.shouldEncodeElementDefault(descriptor, 1) || target1 != null) {
      output.encodeNullableSerializableElement(descriptor, 1, StringSerializer, succesMessage)
    }
    val target2 = orderDetail
    if (output.shouldEncodeElementDefault(descriptor, 2) || target2 != null) {
      output.encodeNullableSerializableElement(descriptor, 2, OrderDetailDtoSerializer,
          orderDetail)
    }
    output.endStructure(descriptor)
  }
}
