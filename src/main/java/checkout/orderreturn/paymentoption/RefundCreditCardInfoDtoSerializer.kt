// Uses kotlinx.serialization internals normally reserved for plugin-generated code.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(InternalSerializationApi::class)

package checkout.orderreturn.paymentoption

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
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

/**
 * Serializer for RefundCreditCardInfoDto with four optional string elements: 0 title, 1
 * description, 2 icon, 3 creditCardNumber. RefundOptionDtoSerializer uses it for its element 14.
 */
object RefundCreditCardInfoDtoSerializer : GeneratedSerializer<RefundCreditCardInfoDto> {
	override val descriptor: SerialDescriptor

	init {
		// The count 4 must equal both the number of addElement calls and the length of
		// childSerializers.
		val serialDescriptor = PluginGeneratedSerialDescriptor("com.lcw.feature.checkout.data.model.orderdetail.orderreturn.retunpaymentoption.RefundCreditCardInfoDto", RefundCreditCardInfoDtoSerializer, 4)
		serialDescriptor.addElement("title", true)
		serialDescriptor.addElement("description", true)
		serialDescriptor.addElement("icon", true)
		serialDescriptor.addElement("creditCardNumber", true)
		descriptor = serialDescriptor
	}

	override fun childSerializers(): Array<KSerializer<*>> {
		// One nullable StringSerializer per element, in descriptor order.
		return arrayOf<KSerializer<*>>(StringSerializer.nullable, StringSerializer.nullable, StringSerializer.nullable, StringSerializer.nullable)
	}

	/**
	 * Asks the decoder for the next index until it returns -1 and stores each string in its local,
	 * so keys may arrive in any order. Absent keys stay null, and any index other than -1 or 0 to
	 * 3 throws UnknownFieldException.
	 */
	override fun deserialize(decoder: Decoder): RefundCreditCardInfoDto {
		var i = 0
		val desc: SerialDescriptor = descriptor
		val compositeDecoder: CompositeDecoder = decoder.beginStructure(desc)
		var title: String? = null
		var description: String? = null
		var icon: String? = null
		var creditCardNumber: String? = null
		var decoding = true
		while(decoding) {
			when(val index = compositeDecoder.decodeElementIndex(desc)) {
				-1 -> decoding = false
				0 -> {
					// The current value is passed in as the old value, so when a key repeats in
					// the input it is decoded again and the later string is the one kept.
					title = compositeDecoder.decodeNullableSerializableElement(desc, 0, StringSerializer, title) as String?
					i = i or 1
				}
				1 -> {
					description = compositeDecoder.decodeNullableSerializableElement(desc, 1, StringSerializer, description) as String?
					i = i or 2
				}
				2 -> {
					icon = compositeDecoder.decodeNullableSerializableElement(desc, 2, StringSerializer, icon) as String?
					i = i or 4
				}
				3 -> {
					creditCardNumber = compositeDecoder.decodeNullableSerializableElement(desc, 3, StringSerializer, creditCardNumber) as String?
					i = i or 8
				}
				else -> throw UnknownFieldException(index)
			}
		}
		// Closes the structure, then builds the result with the four values passed positionally in
		// index order.
		compositeDecoder.endStructure(desc)
		return RefundCreditCardInfoDto(title, description, icon, creditCardNumber)
	}

	/**
	 * Emits the fields in index order and leaves out a null field unless
	 * shouldEncodeElementDefault requests defaults, so an all-null instance with defaults off
	 * writes no elements at all.
	 */
	override fun serialize(encoder: Encoder, value: RefundCreditCardInfoDto) {
		val creditCardNumber = value.creditCardNumber
		val icon = value.icon
		val description = value.description
		val title = value.title
		val desc: SerialDescriptor = descriptor
		val compositeEncoder: CompositeEncoder = encoder.beginStructure(desc)
		if(compositeEncoder.shouldEncodeElementDefault(desc, 0) || title !=null) compositeEncoder.encodeNullableSerializableElement(desc, 0, StringSerializer, title)
		if(compositeEncoder.shouldEncodeElementDefault(desc, 1) || description !=null) compositeEncoder.encodeNullableSerializableElement(desc, 1, StringSerializer, description)
		if(compositeEncoder.shouldEncodeElementDefault(desc, 2) || icon !=null) compositeEncoder.encodeNullableSerializableElement(desc, 2, StringSerializer, icon)
		if(compositeEncoder.shouldEncodeElementDefault(desc, 3) || creditCardNumber !=null) compositeEncoder.encodeNullableSerializableElement(desc, 3, StringSerializer, creditCardNumber)
		compositeEncoder.endStructure(desc)
	}
}
