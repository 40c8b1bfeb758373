// Uses kotlinx.serialization internals normally reserved for plugin-generated code.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(InternalSerializationApi::class)

package checkout.orderreturn.paymentoption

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
import kotlinx.serialization.internal.BooleanSerializer
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

/**
 * Serializer for RefundOptionDto with sixteen optional elements. The descriptor, childSerializers,
 * the decode branches and the encode calls must use the same index for each field, and
 * RefundOptionDto.serializers must supply non-null lazies at slots 11, 12 and 15.
 */
object RefundOptionDtoSerializer : GeneratedSerializer<RefundOptionDto> {
	override val descriptor: SerialDescriptor

	init {
		// The element count of 16 must match the addElement calls below; every element is
		// optional, so any key may be missing from the input.
		val serialDescriptor = PluginGeneratedSerialDescriptor("com.lcw.feature.checkout.data.model.orderdetail.orderreturn.retunpaymentoption.RefundOptionDto", RefundOptionDtoSerializer, 16)
		serialDescriptor.addElement("totalStr", true)
		serialDescriptor.addElement("returnShippingPriceStr", true)
		serialDescriptor.addElement("subTotalStr", true)
		serialDescriptor.addElement("returnAmountStr", true)
		serialDescriptor.addElement("returnAdditionalFeePriceStr", true)
		serialDescriptor.addElement("shippingRefundStr", true)
		serialDescriptor.addElement("returnDifferenceStr", true)
		// returnMessageList is a string element: it is decoded and encoded with StringSerializer
		// at index 7.
		serialDescriptor.addElement("returnMessageList", true)
		serialDescriptor.addElement("briroDexUrl", true)
		serialDescriptor.addElement("briroDexInfo", true)
		serialDescriptor.addElement("refundMethodDescription", true)
		// Elements 11 refundPlanList, 12 refundCreditCardList and 15 refundPlanListDto take their
		// serializers from RefundOptionDto.serializers; element 13 is a Boolean, and element 14
		// uses RefundCreditCardInfoDtoSerializer.
		serialDescriptor.addElement("refundPlanList", true)
		serialDescriptor.addElement("refundCreditCardList", true)
		serialDescriptor.addElement("isCustomerRefundMethodChoiceRequired", true)
		serialDescriptor.addElement("refundCreditCardInfo", true)
		serialDescriptor.addElement("refundPlanListDto", true)
		descriptor = serialDescriptor
	}

	/**
	 * Builds the nullable child serializers in descriptor order. The three looked-up slots are
	 * forced with !!, so a null slot throws when this runs, and the raw KSerializer<Any> cast is
	 * what lets .nullable apply.
	 */
	override fun childSerializers(): Array<KSerializer<*>> {
		val serializers = RefundOptionDto.serializers
		return arrayOf<KSerializer<*>>(
			StringSerializer.nullable, StringSerializer.nullable, StringSerializer.nullable, StringSerializer.nullable,
			StringSerializer.nullable, StringSerializer.nullable, StringSerializer.nullable, StringSerializer.nullable,
			StringSerializer.nullable, StringSerializer.nullable, StringSerializer.nullable,
			(serializers[11]!!.value as KSerializer<Any>).nullable,
			(serializers[12]!!.value as KSerializer<Any>).nullable,
			BooleanSerializer.nullable,
			RefundCreditCardInfoDtoSerializer.nullable,
			(serializers[15]!!.value as KSerializer<Any>).nullable
		)
	}

	/**
	 * Runs the decode loop: the decoder reports indices in input order, each branch decodes one
	 * element into its local, -1 ends the loop, and any other index outside 0 to 15 throws
	 * UnknownFieldException. Keys never seen keep their null start values.
	 */
	override fun deserialize(decoder: Decoder): RefundOptionDto {
		// booleanValue holds element 13, isCustomerRefundMethodChoiceRequired.
		var booleanValue: Boolean? = null
		val desc: SerialDescriptor = descriptor
		val compositeDecoder: CompositeDecoder = decoder.beginStructure(descriptor)
		// Read once, so the three list branches below reuse the same lazily built serializers.
		val serializers = RefundOptionDto.serializers
		var id = 0
		var totalStr: String? = null
		var returnShippingPriceStr: String? = null
		var subTotalStr: String? = null
		var returnAmountStr: String? = null
		var returnAdditionalFeePriceStr: String? = null
		var shippingRefundStr: String? = null
		var returnDifferenceStr: String? = null
		var returnMessageList: String? = null
		var briroDexUrl: String? = null
		var briroDexInfo: String? = null
		var refundMethodDescription: String? = null
		// The three list locals are typed ArrayList<Any?>? because their serializers are used as
		// DeserializationStrategy<Any?>; their element types are fixed only by uncheckedCast when
		// the instance is built.
		var refundPlanList: ArrayList<Any?>? = null
		// orderId holds element 15, refundPlanListDto.
		var orderId: ArrayList<Any?>? = null
		var refundCreditCardInfoDto: RefundCreditCardInfoDto? = null
		var refundCreditCardList: ArrayList<Any?>? = null
		var decoding = true
		while(decoding) {
			when(val index = compositeDecoder.decodeElementIndex(desc)) {
				-1 -> decoding = false
				0 -> {
					totalStr = compositeDecoder.decodeNullableSerializableElement(desc, 0, StringSerializer, totalStr) as String?
					id = id or 1
				}
				1 -> {
					returnShippingPriceStr = compositeDecoder.decodeNullableSerializableElement(desc, 1, StringSerializer, returnShippingPriceStr) as String?
					id = id or 2
				}
				2 -> {
					subTotalStr = compositeDecoder.decodeNullableSerializableElement(desc, 2, StringSerializer, subTotalStr) as String?
					id = id or 4
				}
				3 -> {
					returnAmountStr = compositeDecoder.decodeNullableSerializableElement(desc, 3, StringSerializer, returnAmountStr) as String?
					id = id or 8
				}
				4 -> {
					returnAdditionalFeePriceStr = compositeDecoder.decodeNullableSerializableElement(desc, 4, StringSerializer, returnAdditionalFeePriceStr) as String?
					id = id or 16
				}
				5 -> {
					shippingRefundStr = compositeDecoder.decodeNullableSerializableElement(desc, 5, StringSerializer, shippingRefundStr) as String?
					id = id or 32
				}
				6 -> {
					returnDifferenceStr = compositeDecoder.decodeNullableSerializableElement(desc, 6, StringSerializer, returnDifferenceStr) as String?
					id = id or 64
				}
				7 -> {
					returnMessageList = compositeDecoder.decodeNullableSerializableElement(desc, 7, StringSerializer, returnMessageList) as String?
					id = id or 128
				}
				8 -> {
					briroDexUrl = compositeDecoder.decodeNullableSerializableElement(desc, 8, StringSerializer, briroDexUrl) as String?
					id = id or 256
				}
				9 -> {
					briroDexInfo = compositeDecoder.decodeNullableSerializableElement(desc, 9, StringSerializer, briroDexInfo) as String?
					id = id or 512
				}
				10 -> {
					refundMethodDescription = compositeDecoder.decodeNullableSerializableElement(desc, 10, StringSerializer, refundMethodDescription) as String?
					id = id or 1024
				}
				11 -> {
					// The cast to ArrayList requires the serializer in slot 11 to produce an
					// ArrayList; otherwise a ClassCastException is thrown here.
					refundPlanList = compositeDecoder.decodeNullableSerializableElement(desc, 11, serializers[11]!!.value as DeserializationStrategy<Any?>, refundPlanList) as ArrayList<Any?>?
					id = id or 2048
				}
				12 -> {
					refundCreditCardList = compositeDecoder.decodeNullableSerializableElement(desc, 12, serializers[12]!!.value as DeserializationStrategy<Any?>, refundCreditCardList) as ArrayList<Any?>?
					id = id or 4096
				}
				13 -> {
					booleanValue = compositeDecoder.decodeNullableSerializableElement(desc, 13, BooleanSerializer, booleanValue) as Boolean?
					id = id or 8192
				}
				14 -> {
					// Decodes the nested card info object with RefundCreditCardInfoDtoSerializer,
					// passing in any earlier value when the key repeats.
					refundCreditCardInfoDto = compositeDecoder.decodeNullableSerializableElement(desc, 14, RefundCreditCardInfoDtoSerializer, refundCreditCardInfoDto) as RefundCreditCardInfoDto?
					id = id or 16384
				}
				15 -> {
					// Element 15 is stored in orderId and becomes the last constructor argument
					// below.
					orderId = compositeDecoder.decodeNullableSerializableElement(desc, 15, serializers[15]!!.value as DeserializationStrategy<Any?>, orderId) as ArrayList<Any?>?
					id = id or 32768
				}
				else -> throw UnknownFieldException(index)
			}
		}
		compositeDecoder.endStructure(desc)
		// Arguments are passed positionally in index order 0 to 15, so the constructor's parameter
		// order must follow the descriptor; the three lists go through uncheckedCast to reach the
		// constructor's list types.
		return RefundOptionDto(totalStr, returnShippingPriceStr, subTotalStr, returnAmountStr, returnAdditionalFeePriceStr, shippingRefundStr, returnDifferenceStr, returnMessageList, briroDexUrl, briroDexInfo, refundMethodDescription, uncheckedCast(refundPlanList), uncheckedCast(refundCreditCardList), booleanValue, refundCreditCardInfoDto, uncheckedCast(orderId))
	}

	/**
	 * Casts to whatever type the call site expects. Generic erasure means nothing is checked here,
	 * so a wrong element type fails only later, when an element is read.
	 */
	@Suppress("UNCHECKED_CAST")
	private fun <T> uncheckedCast(value: Any?): T = value as T

	/**
	 * Reads all sixteen properties into locals first, then writes them in index order 0 to 15
	 * inside one structure.
	 */
	override fun serialize(encoder: Encoder, value: RefundOptionDto) {
		// orderId receives refundPlanListDto, which is written as element 15, and booleanValue
		// below receives element 13.
		val orderId = value.refundPlanListDto
		val refundCreditCardInfoDto = value.refundCreditCardInfo
		val booleanValue = value.isCustomerRefundMethodChoiceRequired
		val refundCreditCardList = value.refundCreditCardList
		val refundPlanList = value.refundPlanList
		val refundMethodDescription = value.refundMethodDescription
		val briroDexInfo = value.briroDexInfo
		val briroDexUrl = value.briroDexUrl
		val returnMessageList = value.returnMessageList
		val returnDifferenceStr = value.returnDifferenceStr
		val shippingRefundStr = value.shippingRefundStr
		val returnAdditionalFeePriceStr = value.returnAdditionalFeePriceStr
		val returnAmountStr = value.returnAmountStr
		val subTotalStr = value.subTotalStr
		val returnShippingPriceStr = value.returnShippingPriceStr
		val totalStr = value.totalStr
		val desc: SerialDescriptor = descriptor
		val compositeEncoder: CompositeEncoder = encoder.beginStructure(desc)
		// The same shared array supplies the serializers for elements 11, 12 and 15, as in
		// deserialize.
		val serializers = RefundOptionDto.serializers
		// Each element is written only when it is non-null or shouldEncodeElementDefault asks for
		// defaults. With defaults off, a RefundOptionDto whose only non-null field is totalStr
		// encodes just element 0.
		if(compositeEncoder.shouldEncodeElementDefault(desc, 0) || totalStr !=null) compositeEncoder.encodeNullableSerializableElement(desc, 0, StringSerializer, totalStr)
		if(compositeEncoder.shouldEncodeElementDefault(desc, 1) || returnShippingPriceStr !=null) compositeEncoder.encodeNullableSerializableElement(desc, 1, StringSerializer, returnShippingPriceStr)
		if(compositeEncoder.shouldEncodeElementDefault(desc, 2) || subTotalStr !=null) compositeEncoder.encodeNullableSerializableElement(desc, 2, StringSerializer, subTotalStr)
		if(compositeEncoder.shouldEncodeElementDefault(desc, 3) || returnAmountStr !=null) compositeEncoder.encodeNullableSerializableElement(desc, 3, StringSerializer, returnAmountStr)
		if(compositeEncoder.shouldEncodeElementDefault(desc, 4) || returnAdditionalFeePriceStr !=null) compositeEncoder.encodeNullableSerializableElement(desc, 4, StringSerializer, returnAdditionalFeePriceStr)
		if(compositeEncoder.shouldEncodeElementDefault(desc, 5) || shippingRefundStr !=null) compositeEncoder.encodeNullableSerializableElement(desc, 5, StringSerializer, shippingRefundStr)
		if(compositeEncoder.shouldEncodeElementDefault(desc, 6) || returnDifferenceStr !=null) compositeEncoder.encodeNullableSerializableElement(desc, 6, StringSerializer, returnDifferenceStr)
		if(compositeEncoder.shouldEncodeElementDefault(desc, 7) || returnMessageList !=null) compositeEncoder.encodeNullableSerializableElement(desc, 7, StringSerializer, returnMessageList)
		if(compositeEncoder.shouldEncodeElementDefault(desc, 8) || briroDexUrl !=null) compositeEncoder.encodeNullableSerializableElement(desc, 8, StringSerializer, briroDexUrl)
		if(compositeEncoder.shouldEncodeElementDefault(desc, 9) || briroDexInfo !=null) compositeEncoder.encodeNullableSerializableElement(desc, 9, StringSerializer, briroDexInfo)
		if(compositeEncoder.shouldEncodeElementDefault(desc, 10) || refundMethodDescription !=null) compositeEncoder.encodeNullableSerializableElement(desc, 10, StringSerializer, refundMethodDescription)
		// The list serializers are used as SerializationStrategy<Any?>, so the list values can be
		// passed without their element types being checked.
		if(compositeEncoder.shouldEncodeElementDefault(desc, 11) || refundPlanList !=null) compositeEncoder.encodeNullableSerializableElement(desc, 11, serializers[11]!!.value as SerializationStrategy<Any?>, refundPlanList)
		if(compositeEncoder.shouldEncodeElementDefault(desc, 12) || refundCreditCardList !=null) compositeEncoder.encodeNullableSerializableElement(desc, 12, serializers[12]!!.value as SerializationStrategy<Any?>, refundCreditCardList)
		if(compositeEncoder.shouldEncodeElementDefault(desc, 13) || booleanValue !=null) compositeEncoder.encodeNullableSerializableElement(desc, 13, BooleanSerializer, booleanValue)
		// The nested card info is written through RefundCreditCardInfoDtoSerializer, which applies
		// the same null-skipping rule to its own four fields.
		if(compositeEncoder.shouldEncodeElementDefault(desc, 14) || refundCreditCardInfoDto !=null) compositeEncoder.encodeNullableSerializableElement(desc, 14, RefundCreditCardInfoDtoSerializer, refundCreditCardInfoDto)
		if(compositeEncoder.shouldEncodeElementDefault(desc, 15) || orderId !=null) compositeEncoder.encodeNullableSerializableElement(desc, 15, serializers[15]!!.value as SerializationStrategy<Any?>, orderId)
		// Closes the structure after element 15; every element write must come before this call.
		compositeEncoder.endStructure(desc)
	}
}
