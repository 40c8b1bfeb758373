/*
 * Converts LoginPhoneRequest to and from a kotlinx.serialization format with a nine-element
 * descriptor. The area code travels under the key phoneAreaCode, matching the @SerialName on the
 * areaCode property, and the local variables here use that key name. The descriptor,
 * childSerializers, deserialize and serialize share one index order, with phoneAreaCode at 0
 * through lotNumber at 8, which must also follow the data class's property order. Every element is
 * optional and nullable, so absent keys decode to null, and null values are skipped unless
 * defaults are encoded.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.customer.dto

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
object LoginPhoneRequestSerializer : GeneratedSerializer<LoginPhoneRequest> {
	private val generatedDescriptor = PluginGeneratedSerialDescriptor(
		"com.lcw.feature.user.data.model.login.LoginPhoneRequest",
		this,
		9 //count of value of the class
	).apply {
		addElement("phoneAreaCode", true)
		addElement("phoneNumber", true)
		addElement("password", true)
		addElement("activationCode", true)
		addElement("genTime", true)
		addElement("passToken", true)
		addElement("captchaID", true)
		addElement("captchaOutput", true)
		addElement("lotNumber", true)
	}

	override val descriptor: SerialDescriptor
		get() = generatedDescriptor

	/**
	 * Nine nullable String serializers, one per descriptor index.
	 */
	override fun childSerializers(): Array<KSerializer<*>> {
		return arrayOf(
			String.serializer().nullable,
			String.serializer().nullable,
			String.serializer().nullable,
			String.serializer().nullable,
			String.serializer().nullable,
			String.serializer().nullable,
			String.serializer().nullable,
			String.serializer().nullable,
			String.serializer().nullable,
		)
	}

	/**
	 * Loops over the indexes the decoder reports, in any order, until DECODE_DONE. Input
	 * {"phoneAreaCode":"90","phoneNumber":"555"} sets indexes 0 and 1 and leaves the other seven
	 * fields null.
	 */
	override fun deserialize(decoder: Decoder): LoginPhoneRequest {
		val decoder = decoder.beginStructure(descriptor)
		var phoneAreaCode: String? = null
		var phoneNumber: String? = null
		var password: String? = null
		var activationCode: String? = null
		var genTime: String? = null
		var passToken: String? = null
		var captchaID: String? = null
		var captchaOutput: String? = null
		var lotNumber: String? = null

		loop@ while (true) {
			when (val index = decoder.decodeElementIndex(descriptor)) {
				CompositeDecoder.DECODE_DONE -> {
					break@loop
				}
				// Index 0 is the key phoneAreaCode, and its value becomes the constructor's first
				// argument, areaCode.
				0 -> {
					phoneAreaCode =
						decoder.decodeNullableSerializableElement(descriptor, 0, String.serializer(), phoneAreaCode)
				}
				1 -> {
					phoneNumber = decoder.decodeNullableSerializableElement(descriptor, 1, String.serializer(), phoneNumber)
				}
				2 -> {
					password = decoder.decodeNullableSerializableElement(descriptor, 2, String.serializer(), password)
				}
				3 -> {
					activationCode = decoder.decodeNullableSerializableElement(descriptor, 3, String.serializer(), activationCode)
				}
				4 -> {
					genTime = decoder.decodeNullableSerializableElement(descriptor, 4, String.serializer(), genTime)
				}
				5 -> {
					passToken = decoder.decodeNullableSerializableElement(descriptor, 5, String.serializer(), passToken)
				}
				6 -> {
					captchaID = decoder.decodeNullableSerializableElement(descriptor, 6, String.serializer(), captchaID)
				}
				7 -> {
					captchaOutput =
						decoder.decodeNullableSerializableElement(descriptor, 7, String.serializer(), captchaOutput)
				}
				8 -> {
					lotNumber = decoder.decodeNullableSerializableElement(descriptor, 8, String.serializer(), lotNumber)
				}
				else -> {
					// An index outside 0 to 8 is not described here, so decoding fails rather than
					// silently dropping the value.
					throw UnknownFieldException(index)
				}
			}
		}
		// Closes the structure that beginStructure opened, after the loop has seen DECODE_DONE.
		decoder.endStructure(descriptor)
		// Fields that were not present stay null, same as their defaults
		return LoginPhoneRequest(
			phoneAreaCode,
			phoneNumber,
			password,
			activationCode,
			genTime,
			passToken,
			captchaID,
			captchaOutput,
			lotNumber
		)
	}

	/**
	 * Each element is written when it is non-null or when the encoder requests defaults. With
	 * defaults off, a request from the three-argument constructor writes at most phoneAreaCode,
	 * phoneNumber and password, since the rest are null.
	 */
	override fun serialize(encoder: Encoder, value: LoginPhoneRequest) {
		val output = encoder.beginStructure(descriptor)
		// Destructuring runs component1 to component9 in property order, so the first value is the
		// areaCode property, written under index 0.
		val (phoneAreaCode: String?, phoneNumber: String?, password: String?, activationCode: String?, genTime: String?, passToken: String?, captchaID: String?, captchaOutput: String?, lotNumber: String?) = value

		if (output.shouldEncodeElementDefault(descriptor, 0) || phoneAreaCode != null) {
			output.encodeNullableSerializableElement(descriptor, 0, String.serializer(), phoneAreaCode)
		}
		if (output.shouldEncodeElementDefault(descriptor, 1) || phoneNumber != null) {
			output.encodeNullableSerializableElement(descriptor, 1, String.serializer(), phoneNumber)
		}
		if (output.shouldEncodeElementDefault(descriptor, 2) || password != null) {
			output.encodeNullableSerializableElement(descriptor, 2, String.serializer(), password)
		}
		if (output.shouldEncodeElementDefault(descriptor, 3) || activationCode != null) {
			output.encodeNullableSerializableElement(descriptor, 3, String.serializer(), activationCode)
		}
		if (output.shouldEncodeElementDefault(descriptor, 4) || genTime != null) {
			output.encodeNullableSerializableElement(descriptor, 4, String.serializer(), genTime)
		}
		if (output.shouldEncodeElementDefault(descriptor, 5) || passToken != null) {
			output.encodeNullableSerializableElement(descriptor, 5, String.serializer(), passToken)
		}
		if (output.shouldEncodeElementDefault(descriptor, 6) || captchaID != null) {
			output.encodeNullableSerializableElement(descriptor, 6, String.serializer(), captchaID)
		}
		if (output.shouldEncodeElementDefault(descriptor, 7) || captchaOutput != null) {
			output.encodeNullableSerializableElement(descriptor, 7, String.serializer(), captchaOutput)
		}
		if (output.shouldEncodeElementDefault(descriptor, 8) || lotNumber != null) {
			output.encodeNullableSerializableElement(descriptor, 8, String.serializer(), lotNumber)
		}
		// Ends the structure once all nine elements have been considered.
		output.endStructure(descriptor)
	}
}
