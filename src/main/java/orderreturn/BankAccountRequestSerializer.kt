// The plugin's internal serializer classes are used directly.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package orderreturn

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.LongSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

/**
 * Reads and writes BankAccountRequest as a structure of eleven elements. The element order set in
 * init is the index shared by childSerializers, deserialize, serialize and the seen mask of the
 * class constructor, so all four must change together.
 */
@OptIn(InternalSerializationApi::class)
object BankAccountRequestSerializer : GeneratedSerializer<BankAccountRequest> {
	override val descriptor: SerialDescriptor

	init {
		// Every element is added as optional, so a decoder accepts input that leaves any of them
		// out. The last argument is the element count and must match the number of addElement
		// calls.
		val elements = PluginGeneratedSerialDescriptor("com.lcw.feature.checkout.data.model.orderdetail.orderreturn.BankAccountRequest", this, 11)
		elements.addElement("accountNumber", true)
		elements.addElement("accountOwner", true)
		elements.addElement("ibanNumber", true)
		elements.addElement("bankName", true)
		elements.addElement("nationalId", true)
		elements.addElement("bankCode", true)
		elements.addElement("bankSelection", true)
		elements.addElement("countrySelection", true)
		elements.addElement("nameSurname", true)
		elements.addElement("bankId", true)
		elements.addElement("accountHolder", true)
		descriptor = elements
	}

	/**
	 * Entry n serializes element n. Each is wrapped in nullable because every property may be
	 * null, and bankId at index 9 is the only Long.
	 */
	override fun childSerializers(): Array<KSerializer<*>> {
		return arrayOf(
			StringSerializer.nullable,  //  String?
			StringSerializer.nullable,  //  String?
			StringSerializer.nullable,  //  String?
			StringSerializer.nullable,  //  String?
			StringSerializer.nullable,  // String?
			StringSerializer.nullable,  // String?
			StringSerializer.nullable,  //  String?
			StringSerializer.nullable,  // String?
			StringSerializer.nullable,  // String?
			LongSerializer.nullable,  // Long?
			StringSerializer.nullable)  // String?
	}

	override fun deserialize(decoder: Decoder): BankAccountRequest {
		val localDesc = descriptor
		val input = decoder.beginStructure(localDesc)
		// Bit n is set once element n has been read.
		var bits0 = 0
		// Each local holds the value of the element with the same index and stays null when that
		// element is missing from the input.
		var local0: String? = null
		var local1: String? = null
		var local2: String? = null
		var local3: String? = null
		var local4: String? = null
		var local5: String? = null
		var local6: String? = null
		var local7: String? = null
		var local8: String? = null
		var local9: Long? = null
		var local10: String? = null
		// The loop runs while this is true; it turns false only when the decoder returns -1,
		// meaning the structure has no more elements.
		var done = true
		while (done) {
			// Indices arrive in the order the input holds them, not in descriptor order. An index
			// outside 0..10 that is not -1 ends decoding with UnknownFieldException.
			val i = input.decodeElementIndex(localDesc)
			when (i) {
				0 -> {
					// The current value is passed as the previous one; if a key repeats, the later
					// value is the one kept. The bit is set even when the decoded value is an
					// explicit null.
					local0 = input.decodeNullableSerializableElement(localDesc, 0, StringSerializer, local0)
					bits0 = bits0 or 1
				}

				1 -> {
					local1 = input.decodeNullableSerializableElement(localDesc, 1, StringSerializer, local1)
					bits0 = bits0 or 2
				}

				2 -> {
					local2 = input.decodeNullableSerializableElement(localDesc, 2, StringSerializer, local2)
					bits0 = bits0 or 4
				}

				3 -> {
					local3 = input.decodeNullableSerializableElement(localDesc, 3, StringSerializer, local3)
					bits0 = bits0 or 8
				}

				4 -> {
					local4 = input.decodeNullableSerializableElement(localDesc, 4, StringSerializer, local4)
					bits0 = bits0 or 0x10
				}

				5 -> {
					local5 = input.decodeNullableSerializableElement(localDesc, 5, StringSerializer, local5)
					bits0 = bits0 or 0x20
				}

				6 -> {
					local6 = input.decodeNullableSerializableElement(localDesc, 6, StringSerializer, local6)
					bits0 = bits0 or 0x40
				}

				7 -> {
					local7 = input.decodeNullableSerializableElement(localDesc, 7, StringSerializer, local7)
					bits0 = bits0 or 0x80
				}

				8 -> {
					local8 = input.decodeNullableSerializableElement(localDesc, 8, StringSerializer, local8)
					bits0 = bits0 or 0x100
				}

				9 -> {
					local9 = input.decodeNullableSerializableElement(localDesc,
						9,
						LongSerializer,
						local9)
					bits0 = bits0 or 0x200
				}

				10 -> {
					local10 = input.decodeNullableSerializableElement(localDesc,
						10,
						StringSerializer,
						local10)
					bits0 = bits0 or 0x400
				}

				-1 -> done = false
				else -> throw UnknownFieldException(i)
			}
		}
		// Called only after the loop ends, so the structure is closed before the object is built.
		input.endStructure(localDesc)
		// Passes the mask so the constructor keeps only the elements that were read. With input
		// holding no elements the mask is 0 and every field is null.
		return BankAccountRequest(
			seen = bits0,
			accountNumber = local0,
			accountOwner = local1,
			ibanNumber = local2,
			bankName = local3,
			nationalId = local4,
			bankCode = local5,
			bankSelection = local6,
			countrySelection = local7,
			nameSurname = local8,
			bankId = local9,
			accountHolder = local10)
	}


	override fun serialize(encoder: Encoder, value: BankAccountRequest) {
		val _accountNumber = value.accountNumber
		val _accountOwner = value.accountOwner
		val _ibanNumber = value.ibanNumber
		val _bankName = value.bankName
		val _nationalId = value.nationalId
		val _bankCode = value.bankCode
		val _bankSelection = value.bankSelection
		val _countrySelection = value.countrySelection
		val _nameSurname = value.nameSurname
		val _bankId = value.bankId
		val _accountHolder = value.accountHolder
		val localDesc = descriptor
		val out = encoder.beginStructure(localDesc)


		// An element is written when its value is non-null or when the format asks for default
		// values, so null fields are normally left out of the output. Missing elements decode to
		// null, so the round trip still gives an equal object.
		if (out.shouldEncodeElementDefault(localDesc, 0) || _accountNumber != null) {
			out.encodeNullableSerializableElement(localDesc,
				0,
				StringSerializer,
				_accountNumber)
		}
		if (out.shouldEncodeElementDefault(localDesc, 1) || _accountOwner != null) {
			out.encodeNullableSerializableElement(localDesc,
				1,
				StringSerializer,
				_accountOwner)
		}
		if (out.shouldEncodeElementDefault(localDesc, 2) || _ibanNumber != null) {
			out.encodeNullableSerializableElement(localDesc,
				2,
				StringSerializer,
				_ibanNumber)
		}
		if (out.shouldEncodeElementDefault(localDesc, 3) || _bankName != null) {
			out.encodeNullableSerializableElement(localDesc,
				3,
				StringSerializer,
				_bankName)
		}
		if (out.shouldEncodeElementDefault(localDesc, 4) || _nationalId != null) {
			out.encodeNullableSerializableElement(localDesc,
				4,
				StringSerializer,
				_nationalId)
		}
		if (out.shouldEncodeElementDefault(localDesc, 5) || _bankCode != null) {
			out.encodeNullableSerializableElement(localDesc,
				5,
				StringSerializer,
				_bankCode)
		}
		if (out.shouldEncodeElementDefault(localDesc, 6) || _bankSelection != null) {
			out.encodeNullableSerializableElement(localDesc,
				6,
				StringSerializer,
				_bankSelection)
		}
		if (out.shouldEncodeElementDefault(localDesc, 7) || _countrySelection != null) {
			out.encodeNullableSerializableElement(localDesc,
				7,
				StringSerializer,
				_countrySelection)
		}
		if (out.shouldEncodeElementDefault(localDesc, 8) || _nameSurname != null) {
			out.encodeNullableSerializableElement(localDesc,
				8,
				StringSerializer,
				_nameSurname)
		}
		// bankId is the only element written through LongSerializer.
		if (out.shouldEncodeElementDefault(localDesc, 9) || _bankId != null) {
			out.encodeNullableSerializableElement(localDesc, 9, LongSerializer, _bankId)
		}
		if (out.shouldEncodeElementDefault(localDesc, 10) || _accountHolder != null) {
			out.encodeNullableSerializableElement(localDesc,
				10,
				StringSerializer,
				_accountHolder)
		}

		// Closes the structure opened above; each beginStructure here is paired with exactly one
		// endStructure.
		out.endStructure(localDesc)
	}
}
