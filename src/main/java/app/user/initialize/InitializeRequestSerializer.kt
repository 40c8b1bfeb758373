/*
 * Maps InitializeRequest to four optional String elements: customerId, guestSessionId,
 * sessionToken and guidKey at indices 0 to 3. deserialize reads them in the order the decoder
 * reports, sets bit 1 shl index for each, and builds the request through the secondary constructor
 * so that unread fields are null. serialize writes each field in index order and leaves out null
 * ones unless the format asks for defaults.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.user.initialize

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

object  InitializeRequestSerializer : GeneratedSerializer<InitializeRequest>{

	/**
	 * Because all four elements are marked optional, a request with any subset of its fields
	 * decodes.
	 */
	override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.lcw.feature.user.data.model.initialize.InitializeRequest", this, 4).apply {
		addElement("customerId", true)
		addElement("guestSessionId", true)
		addElement("sessionToken", true)
		addElement("guidKey", true)
	}

	/**
	 * All four entries are nullable String serializers in descriptor order, so an explicit null
	 * for any field decodes.
	 */
	override fun childSerializers(): Array<KSerializer<*>> {
		return arrayOf(
			StringSerializer.nullable,
			StringSerializer.nullable,
			StringSerializer.nullable,
			StringSerializer.nullable,
		)
	}

	override fun deserialize(decoder: Decoder): InitializeRequest {
		@Suppress("NAME_SHADOWING") val descriptor =
			descriptor
		val input = decoder.beginStructure(descriptor)
		// Bit n marks element n. Input with customerId and guidKey ends at 1 + 8 = 9, so
		// guestSessionId and sessionToken stay null.
		var seenMask = 0
		var elementIndex : Int
		var decoding = true

		var customerId: String? = null
		var guestSessionId: String? = null
		var sessionToken: String? = null
		var guidKey: String? = null
		while (decoding) {
			elementIndex = input.decodeElementIndex(descriptor)
			// The when gives the loop flag: false on -1 and true after each element, while any
			// other index throws UnknownFieldException.
			decoding = when (elementIndex) {
				-1 -> false
				0 -> {
					// The current value is passed as previousValue; a repeated key is decoded
					// again and its result replaces the earlier value.
					customerId = input.decodeNullableSerializableElement(descriptor, 0, StringSerializer, customerId)
					seenMask = seenMask or 1
					true
				}
				1 -> {
					guestSessionId = input.decodeNullableSerializableElement(descriptor, 1, StringSerializer, guestSessionId)
					seenMask = seenMask or 2
					true
				}
				2 -> {
					sessionToken = input.decodeNullableSerializableElement(descriptor, 2, StringSerializer, sessionToken)
					seenMask = seenMask or 4
					true
				}
				3 -> {
					guidKey = input.decodeNullableSerializableElement(descriptor, 3, StringSerializer, guidKey)
					seenMask = seenMask or 8
					true
				}
				else -> throw UnknownFieldException(
					elementIndex
				)
			}
		}
		input.endStructure(descriptor)
		// The secondary constructor takes customerId before the mask, so the mask goes in second
		// here.
		return InitializeRequest(customerId, seenMask, guestSessionId, sessionToken, guidKey)

	}

	override fun serialize(encoder: Encoder, value: InitializeRequest) {
		val guidKey = value.guidKey
		val sessionToken = value.sessionToken
		val guestSessionId = value.guestSessionId
		val customerId = value.customerId
		val descriptor = descriptor

		val localComposite = encoder.beginStructure(descriptor)
		// customerId is written only when it is non-null or when shouldEncodeElementDefault is
		// true; the same rule applies to the three fields below.
		if (localComposite.shouldEncodeElementDefault(
				descriptor,
				0
			) || customerId != null
		) {
			localComposite.encodeNullableSerializableElement(
				descriptor,
				0,
				StringSerializer,
				customerId
			)
		}
		if (localComposite.shouldEncodeElementDefault(
				descriptor,
				1
			) || guestSessionId != null
		) {
			localComposite.encodeNullableSerializableElement(
				descriptor,
				1,
				StringSerializer,
				guestSessionId
			)
		}
		if (localComposite.shouldEncodeElementDefault(
				descriptor,
				2
			) || sessionToken != null
		) {
			localComposite.encodeNullableSerializableElement(
				descriptor,
				2,
				StringSerializer,
				sessionToken
			)
		}
		if (localComposite.shouldEncodeElementDefault(descriptor, 3) || guidKey != null) {
			localComposite.encodeNullableSerializableElement(descriptor, 3, StringSerializer, guidKey)
		}
		// Closes the structure after the last of the four optional writes.
		localComposite.endStructure(descriptor)
	}
}
