// Uses kotlinx.serialization internals normally reserved for plugin-generated code.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(InternalSerializationApi::class)

package checkout.orderreturn.paymentoption

import app.network.model.BaseResponse
import app.network.model.ResponseStatus
import app.network.model.ResponseStatusSerializer
import java.util.ArrayList
import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationStrategy
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

/**
 * Serializer for GetBankListResponse with two optional elements, 0 status and 1 bankList; the
 * descriptor, childSerializers, deserialize and serialize all share these indices.
 */
object GetBankListResponseSerializer : GeneratedSerializer<GetBankListResponse> {
	override val descriptor: SerialDescriptor

	init {
		val serialDescriptor = PluginGeneratedSerialDescriptor("com.lcw.feature.checkout.data.model.orderdetail.orderreturn.retunpaymentoption.GetBankListResponse", GetBankListResponseSerializer, 2)
		serialDescriptor.addElement("status", true)
		serialDescriptor.addElement("bankList", true)
		descriptor = serialDescriptor
	}

	override fun childSerializers(): Array<KSerializer<*>> {
		val serializers = GetBankListResponse.serializers
		// Slot 1 of GetBankListResponse.serializers must be non-null, or the !! throws; the raw
		// cast lets .nullable be applied to the list serializer.
		return arrayOf<KSerializer<*>>(ResponseStatusSerializer.nullable, (serializers[1]!!.value as KSerializer<Any>).nullable)
	}

	/**
	 * Loops until the decoder returns -1. It decodes status with ResponseStatusSerializer and the
	 * list with the shared lazy serializer; a missing key stays null, and any other index throws
	 * UnknownFieldException.
	 */
	override fun deserialize(decoder: Decoder): GetBankListResponse {
		var responseStatus: ResponseStatus? = null
		var bankList: ArrayList<BankDto>? = null
		val desc: SerialDescriptor = descriptor
		val compositeDecoder: CompositeDecoder = decoder.beginStructure(descriptor)
		val serializers = GetBankListResponse.serializers
		var decoding = true
		var i = 0
		while(decoding) {
			when(val index = compositeDecoder.decodeElementIndex(desc)) {
				-1 -> decoding = false
				0 -> {
					responseStatus = compositeDecoder.decodeNullableSerializableElement(desc, 0, ResponseStatusSerializer, responseStatus) as ResponseStatus?
					i = i or 1
				}
				1 -> {
					// The result is cast to ArrayList<BankDto>?, so the list serializer must
					// produce an ArrayList or a ClassCastException follows.
					bankList = compositeDecoder.decodeNullableSerializableElement(desc, 1, serializers[1]!!.value as DeserializationStrategy<Any?>, bankList) as ArrayList<BankDto>?
					i = i or 2
				}
				else -> throw UnknownFieldException(index)
			}
		}
		compositeDecoder.endStructure(desc)
		return GetBankListResponse(responseStatus, bankList)
	}

	override fun serialize(encoder: Encoder, value: GetBankListResponse) {
		val bankList = value.bankList
		val desc: SerialDescriptor = descriptor
		val compositeEncoder: CompositeEncoder = encoder.beginStructure(desc)
		// The inherited part is written through BaseResponse.writeSelf inside the same structure
		// and before bankList, so this call has to stay between beginStructure and the bankList
		// element.
		BaseResponse.writeSelf(value, compositeEncoder, desc)
		val serializers = GetBankListResponse.serializers
		// bankList is written only when it is non-null or when the encoder asks for default
		// values.
		if(compositeEncoder.shouldEncodeElementDefault(desc, 1) || bankList !=null) compositeEncoder.encodeNullableSerializableElement(desc, 1, serializers[1]!!.value as SerializationStrategy<Any?>, bankList)
		compositeEncoder.endStructure(desc)
	}
}
