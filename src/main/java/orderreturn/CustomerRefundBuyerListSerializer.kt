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
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

/**
 * Reads and writes CustomerRefundBuyerList as five optional nullable string elements: countryName,
 * countryId, placeHolderKey, regex and keyboardType, at indices 0 to 4. The index order set in
 * init is shared by childSerializers, deserialize and serialize.
 */
@OptIn(InternalSerializationApi::class)
object CustomerRefundBuyerListSerializer : GeneratedSerializer<CustomerRefundBuyerList> {
	override val descriptor: SerialDescriptor

	init {
		// The count 5 must match the addElement calls below. Each element is marked optional, so
		// input may omit it.
		val elements = PluginGeneratedSerialDescriptor("com.lcw.feature.checkout.data.model.orderdetail.orderreturn.CustomerRefundBuyerList", this, 5)
		elements.addElement("countryName", true)
		elements.addElement("countryId", true)
		elements.addElement("placeHolderKey", true)
		elements.addElement("regex", true)
		elements.addElement("keyboardType", true)
		descriptor = elements
	}

	/**
	 * All five entries are nullable string serializers in descriptor order, so countryId is
	 * handled as text here.
	 */
	override fun childSerializers(): Array<KSerializer<*>> {
		return arrayOf(
			StringSerializer.nullable,  //  String?
			StringSerializer.nullable,  //  String?
			StringSerializer.nullable,  //  String?
			StringSerializer.nullable,  // String?
			StringSerializer.nullable)  // String?
	}

	override fun deserialize(decoder: Decoder): CustomerRefundBuyerList {
		val localDesc = descriptor
		val input = decoder.beginStructure(localDesc)
		// Bit n is set once element n has been read.
		var bits0 = 0
		var local0: String? = null
		var local1: String? = null
		var local2: String? = null
		var local3: String? = null
		var local4: String? = null
		var done = true
		while (done) {
			// Elements may arrive in any order. -1 ends the loop, and any other index outside 0..4
			// throws UnknownFieldException.
			val i = input.decodeElementIndex(localDesc)
			when (i) {
				0 -> {
					// A repeated key replaces the value read earlier, and an absent key leaves the
					// local null.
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
					bits0 = bits0 or 0x8
				}

				4 -> {
					local4 = input.decodeNullableSerializableElement(localDesc, 4, StringSerializer, local4)
					bits0 = bits0 or 0x10
				}

				-1 -> done = false
				else -> throw UnknownFieldException(i)
			}
		}
		// Closes the structure once the loop has consumed every element, before the result is
		// built.
		input.endStructure(localDesc)
		// The five values are passed by position in descriptor order, so the argument order must
		// follow the constructor parameters of CustomerRefundBuyerList.
		return CustomerRefundBuyerList(
			local0,
			local1,
			local2,
			local3,
			local4)
	}

	override fun serialize(encoder: Encoder, value: CustomerRefundBuyerList) {
		// Properties are read in reverse order, but elements are still written by index from 0 to
		// 4, so the output follows descriptor order.
		val _keyboardType = value.keyboardType
		val _regex = value.regex
		val _placeHolderKey = value.placeHolderKey
		val _countryId = value.countryId
		val _countryName = value.countryName
		val localDesc = descriptor
		val out = encoder.beginStructure(localDesc)


		// Null values are skipped unless the format asks for defaults to be encoded.
		if (out.shouldEncodeElementDefault(localDesc, 0) || _countryName != null) {
			out.encodeNullableSerializableElement(localDesc,
				0,
				StringSerializer,
				_countryName)
		}
		if (out.shouldEncodeElementDefault(localDesc, 1) || _countryId != null) {
			out.encodeNullableSerializableElement(localDesc,
				1,
				StringSerializer,
				_countryId)
		}
		if (out.shouldEncodeElementDefault(localDesc, 2) || _placeHolderKey != null) {
			out.encodeNullableSerializableElement(localDesc,
				2,
				StringSerializer,
				_placeHolderKey)
		}
		if (out.shouldEncodeElementDefault(localDesc, 3) || _regex != null) {
			out.encodeNullableSerializableElement(localDesc,
				3,
				StringSerializer,
				_regex)
		}
		if (out.shouldEncodeElementDefault(localDesc, 4) || _keyboardType != null) {
			out.encodeNullableSerializableElement(localDesc,
				4,
				StringSerializer,
				_keyboardType)
		}

		out.endStructure(localDesc)
	}
}
