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
 * Reads and writes ReturnNationDetail as six optional nullable elements: two Long ids at indices 0
 * and 1, and four strings at indices 2 to 5. These indices also give the constructor's mask bits.
 */
@OptIn(InternalSerializationApi::class)
object ReturnNationDetailSerializer : GeneratedSerializer<ReturnNationDetail> {
	override val descriptor: SerialDescriptor

	init {
		// The count 6 must equal the number of addElement calls, and the order of those calls
		// fixes each element's index.
		val elements1 = PluginGeneratedSerialDescriptor("com.lcw.feature.checkout.data.model.orderdetail.orderreturn.ReturnNationDetail", this, 6)
		elements1.addElement("countryId", true)
		elements1.addElement("citizenshipId", true)
		elements1.addElement("phoneRegex", true)
		elements1.addElement("nationalIdRegex", true)
		elements1.addElement("placeHolderText", true)
		elements1.addElement("keyboardType", true)
		descriptor = elements1
	}

	/**
	 * Entry n must match the type of element n: indices 0 and 1 are Long, and the rest are String.
	 */
	override fun childSerializers(): Array<KSerializer<*>> {
		return arrayOf(
			LongSerializer.nullable,  //  Long?
			LongSerializer.nullable,  //  Long?
			StringSerializer.nullable,  //  String?
			StringSerializer.nullable,  // String?
			StringSerializer.nullable,  // String?
			StringSerializer.nullable)  // String?
	}

	override fun deserialize(decoder: Decoder): ReturnNationDetail {
		val localDesc = descriptor
		val input = decoder.beginStructure(localDesc)
		// Bit n is set once element n has been read.
		var bits0 = 0
		// Locals start null, which is also the value a field gets when its element is missing.
		var local0: Long? = null
		var local1: Long? = null
		var local2: String? = null
		var local3: String? = null
		var local4: String? = null
		var local5: String? = null
		var done = true
		while (done) {
			// The decoder may return elements in any order. -1 stops the loop, and any other
			// unknown index throws UnknownFieldException.
			val i = input.decodeElementIndex(localDesc)
			when (i) {
				0 -> {
					// A repeated key overwrites the earlier value. Bit 0x1 is set whether the
					// decoded value is null or not.
					local0 = input.decodeNullableSerializableElement(localDesc,
						0,
						LongSerializer,
						local0)
					bits0 = bits0 or 1
				}

				1 -> {
					local1 = input.decodeNullableSerializableElement(localDesc,
						1,
						LongSerializer,
						local1)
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

				-1 -> done = false
				else -> throw UnknownFieldException(i)
			}
		}
		input.endStructure(localDesc)
		// The mask goes first, then the values by index, and a field whose element was absent gets
		// null from its clear bit. Example: input with only phoneRegex gives mask 0x4.
		return ReturnNationDetail(bits0,
			local0,
			local1,
			local2,
			local3,
			local4,
			local5)
	}

	override fun serialize(encoder: Encoder, value: ReturnNationDetail) {
		// Properties are read from last to first, but writing below still runs from index 0 to 5.
		val _keyboardType = value.keyboardType
		val _placeHolderText = value.placeHolderText
		val _nationalIdRegex = value.nationalIdRegex
		val _phoneRegex = value.phoneRegex
		val _citizenshipId = value.citizenshipId
		val _countryId = value.countryId
		val localDesc = descriptor
		val out = encoder.beginStructure(localDesc)


		// Each element is written only when it is non-null or when the format asks for defaults.
		// An omitted null decodes back to null, so the round trip gives an equal object.
		if (out.shouldEncodeElementDefault(localDesc, 0) || _countryId != null) {
			out.encodeNullableSerializableElement(localDesc,
				0,
				LongSerializer,
				_countryId)
		}
		if (out.shouldEncodeElementDefault(localDesc, 1) || _citizenshipId != null) {
			out.encodeNullableSerializableElement(localDesc,
				1,
				LongSerializer,
				_citizenshipId)
		}
		if (out.shouldEncodeElementDefault(localDesc, 2) || _phoneRegex != null) {
			out.encodeNullableSerializableElement(localDesc,
				2,
				StringSerializer,
				_phoneRegex)
		}
		if (out.shouldEncodeElementDefault(localDesc, 3) || _nationalIdRegex != null) {
			out.encodeNullableSerializableElement(localDesc,
				3,
				StringSerializer,
				_nationalIdRegex)
		}
		if (out.shouldEncodeElementDefault(localDesc, 4) || _placeHolderText != null) {
			out.encodeNullableSerializableElement(localDesc,
				4,
				StringSerializer,
				_placeHolderText)
		}
		if (out.shouldEncodeElementDefault(localDesc, 5) || _keyboardType != null) {
			out.encodeNullableSerializableElement(localDesc,
				5,
				StringSerializer,
				_keyboardType)
		}

		// Closes the structure opened by beginStructure above.
		out.endStructure(localDesc)
	}
}
