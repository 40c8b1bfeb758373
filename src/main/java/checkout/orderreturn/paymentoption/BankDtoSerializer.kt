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
import kotlinx.serialization.internal.DoubleSerializer
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.LongSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

/**
 * Serializer for BankDto. The descriptor, childSerializers, the decode branches and the encode
 * calls must all use the same index for each field: 0 bankCode, 1 bankId, 2 bankName, 3 countryId,
 * 4 id, 5 recordDate.
 */
object BankDtoSerializer : GeneratedSerializer<BankDto> {
	override val descriptor: SerialDescriptor

	init {
		// The serial name and the element count of 6 set the descriptor's identity and size;
		// adding a field means raising the count and adding an element, a child serializer, a when
		// branch and an encode call.
		val serialDescriptor = PluginGeneratedSerialDescriptor("com.lcw.feature.checkout.data.model.orderdetail.orderreturn.retunpaymentoption.BankDto", BankDtoSerializer, 6)
		// Each element is added with optional set to true, so a missing key is allowed and leaves
		// that field null.
		serialDescriptor.addElement("bankCode", true)
		serialDescriptor.addElement("bankId", true)
		serialDescriptor.addElement("bankName", true)
		serialDescriptor.addElement("countryId", true)
		serialDescriptor.addElement("id", true)
		serialDescriptor.addElement("recordDate", true)
		descriptor = serialDescriptor
	}

	/**
	 * The order must match the descriptor indices; id is decoded as a Double, while bankId and
	 * countryId are Longs.
	 */
	override fun childSerializers(): Array<KSerializer<*>> {
		return arrayOf<KSerializer<*>>(StringSerializer.nullable, LongSerializer.nullable, StringSerializer.nullable, LongSerializer.nullable, DoubleSerializer.nullable, StringSerializer.nullable)
	}

	/**
	 * Reads elements in whatever order the decoder reports them, so input key order does not
	 * matter. A key absent from the input keeps its null start value, and a repeated key is
	 * decoded again with the earlier value passed in as the old value.
	 */
	override fun deserialize(decoder: Decoder): BankDto {
		val desc: SerialDescriptor = descriptor
		val compositeDecoder: CompositeDecoder = decoder.beginStructure(descriptor)
		var id = 0
		var bankCode: String? = null
		var bankId: Long? = null
		var bankName: String? = null
		var countryId: Long? = null
		// idValue holds element 4, the id field; the local named id above is not that field.
		var idValue: Double? = null
		var recordDate: String? = null
		var decoding = true
		while(decoding) {
			// -1 ends the loop; any index other than -1 or 0 to 5 throws UnknownFieldException.
			when(val index = compositeDecoder.decodeElementIndex(desc)) {
				-1 -> decoding = false
				0 -> {
					bankCode = compositeDecoder.decodeNullableSerializableElement(desc, 0, StringSerializer, bankCode) as String?
					id = id or 1
				}
				1 -> {
					bankId = compositeDecoder.decodeNullableSerializableElement(desc, 1, LongSerializer, bankId) as Long?
					id = id or 2
				}
				2 -> {
					bankName = compositeDecoder.decodeNullableSerializableElement(desc, 2, StringSerializer, bankName) as String?
					id = id or 4
				}
				3 -> {
					countryId = compositeDecoder.decodeNullableSerializableElement(desc, 3, LongSerializer, countryId) as Long?
					id = id or 8
				}
				4 -> {
					idValue = compositeDecoder.decodeNullableSerializableElement(desc, 4, DoubleSerializer, idValue) as Double?
					id = id or 16
				}
				5 -> {
					recordDate = compositeDecoder.decodeNullableSerializableElement(desc, 5, StringSerializer, recordDate) as String?
					id = id or 32
				}
				else -> throw UnknownFieldException(index)
			}
		}
		// The structure is closed before the instance is built, so the decoder has finished
		// reading the object first.
		compositeDecoder.endStructure(desc)
		return BankDto(bankCode, bankId, bankName, countryId, idValue, recordDate)
	}

	/**
	 * Writes fields in index order 0 to 5 and skips each null field unless
	 * shouldEncodeElementDefault asks for defaults. For example, BankDto(bankCode = "X") under
	 * Json without encodeDefaults produces only the bankCode key.
	 */
	override fun serialize(encoder: Encoder, value: BankDto) {
		val recordDate = value.recordDate
		val id = value.id
		val countryId = value.countryId
		val bankName = value.bankName
		val bankId = value.bankId
		val bankCode = value.bankCode
		val desc: SerialDescriptor = descriptor
		val compositeEncoder: CompositeEncoder = encoder.beginStructure(desc)
		if(compositeEncoder.shouldEncodeElementDefault(desc, 0) || bankCode !=null) compositeEncoder.encodeNullableSerializableElement(desc, 0, StringSerializer, bankCode)
		if(compositeEncoder.shouldEncodeElementDefault(desc, 1) || bankId !=null) compositeEncoder.encodeNullableSerializableElement(desc, 1, LongSerializer, bankId)
		if(compositeEncoder.shouldEncodeElementDefault(desc, 2) || bankName !=null) compositeEncoder.encodeNullableSerializableElement(desc, 2, StringSerializer, bankName)
		if(compositeEncoder.shouldEncodeElementDefault(desc, 3) || countryId !=null) compositeEncoder.encodeNullableSerializableElement(desc, 3, LongSerializer, countryId)
		if(compositeEncoder.shouldEncodeElementDefault(desc, 4) || id !=null) compositeEncoder.encodeNullableSerializableElement(desc, 4, DoubleSerializer, id)
		if(compositeEncoder.shouldEncodeElementDefault(desc, 5) || recordDate !=null) compositeEncoder.encodeNullableSerializableElement(desc, 5, StringSerializer, recordDate)
		compositeEncoder.endStructure(desc)
	}
}
