/*
 * Converts LoginEmailRequest to and from a kotlinx.serialization format through a fixed
 * eight-element descriptor. The descriptor, childSerializers, deserialize and serialize all use
 * the same index order, with email at 0 through lotNumber at 7. That order must also match the
 * data class's property order, because serialize destructures the value. Every element is optional
 * and nullable, so a missing key decodes to null, and a null value is skipped unless the encoder
 * asks for defaults.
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
object LoginEmailRequestSerializer : GeneratedSerializer<LoginEmailRequest> {
	/**
	 * Element names are the wire keys, and the true flag marks each one optional, so decoders
	 * accept input where the key is absent.
	 */
	private val generatedDescriptor = PluginGeneratedSerialDescriptor(
		"com.lcw.feature.user.data.model.login.LoginEmailRequest",
		this,
		8 //count of value of the class
	).apply {
		addElement("email", true)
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
	 * One nullable String serializer per element, in descriptor index order.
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
		)
	}

	/**
	 * Reads elements in whatever order the decoder reports them until DECODE_DONE. For input
	 * {"password":"x"}, only index 1 is seen, and the result has password "x" and every other
	 * field null.
	 */
	override fun deserialize(decoder: Decoder): LoginEmailRequest {
		val decoder = decoder.beginStructure(descriptor)
		var email: String? = null
		var password: String? = null
		var activationCode: String? = null
		var genTime: String? = null
		var passToken: String? = null
		var captchaID: String? = null
		var captchaOutput: String? = null
		var lotNumber: String? = null

		loop@ while (true) {
			// A key reported twice reassigns the variable with the newly decoded value, so the
			// later value is the one kept.
			when (val index = decoder.decodeElementIndex(descriptor)) {
				CompositeDecoder.DECODE_DONE -> {
					break@loop
				}
				0 -> {
					email = decoder.decodeNullableSerializableElement(descriptor, 0, String.serializer(), email)
				}
				1 -> {
					password = decoder.decodeNullableSerializableElement(descriptor, 1, String.serializer(), password)
				}
				2 -> {
					activationCode = decoder.decodeNullableSerializableElement(descriptor, 2, String.serializer(), activationCode)
				}
				3 -> {
					genTime = decoder.decodeNullableSerializableElement(descriptor, 3, String.serializer(), genTime)
				}
				4 -> {
					passToken = decoder.decodeNullableSerializableElement(descriptor, 4, String.serializer(), passToken)
				}
				5 -> {
					captchaID = decoder.decodeNullableSerializableElement(descriptor, 5, String.serializer(), captchaID)
				}
				6 -> {
					captchaOutput =
						decoder.decodeNullableSerializableElement(descriptor, 6, String.serializer(), captchaOutput)
				}
				7 -> {
					lotNumber = decoder.decodeNullableSerializableElement(descriptor, 7, String.serializer(), lotNumber)
				}
				else -> {
					// Any index outside 0 to 7 means the decoder and this descriptor disagree, so
					// decoding fails instead of dropping the value.
					throw UnknownFieldException(index)
				}
			}
		}
		// Pairs with beginStructure and runs only after the loop has seen DECODE_DONE.
		decoder.endStructure(descriptor)
		// Fields that were not present stay null, same as their defaults
		return LoginEmailRequest(
			email,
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
	 * Writes an element when it is non-null or when the encoder asks for default values to be
	 * written. For example, with defaults not encoded, LoginEmailRequest(email = "a@b", password =
	 * "x") produces only email and password.
	 */
	override fun serialize(encoder: Encoder, value: LoginEmailRequest) {
		val output = encoder.beginStructure(descriptor)
		// Destructuring takes component1 to component8 in property order, so reordering the data
		// class would shift values onto the wrong indexes.
		val (email: String?, password: String?, activationCode: String?, genTime: String?, passToken: String?, captchaID: String?, captchaOutput: String?, lotNumber: String?) = value

		if (output.shouldEncodeElementDefault(descriptor, 0) || email != null) {
			output.encodeNullableSerializableElement(descriptor, 0, String.serializer(), email)
		}
		if (output.shouldEncodeElementDefault(descriptor, 1) || password != null) {
			output.encodeNullableSerializableElement(descriptor, 1, String.serializer(), password)
		}
		if (output.shouldEncodeElementDefault(descriptor, 2) || activationCode != null) {
			output.encodeNullableSerializableElement(descriptor, 2, String.serializer(), activationCode)
		}
		if (output.shouldEncodeElementDefault(descriptor, 3) || genTime != null) {
			output.encodeNullableSerializableElement(descriptor, 3, String.serializer(), genTime)
		}
		if (output.shouldEncodeElementDefault(descriptor, 4) || passToken != null) {
			output.encodeNullableSerializableElement(descriptor, 4, String.serializer(), passToken)
		}
		if (output.shouldEncodeElementDefault(descriptor, 5) || captchaID != null) {
			output.encodeNullableSerializableElement(descriptor, 5, String.serializer(), captchaID)
		}
		if (output.shouldEncodeElementDefault(descriptor, 6) || captchaOutput != null) {
			output.encodeNullableSerializableElement(descriptor, 6, String.serializer(), captchaOutput)
		}
		if (output.shouldEncodeElementDefault(descriptor, 7) || lotNumber != null) {
			output.encodeNullableSerializableElement(descriptor, 7, String.serializer(), lotNumber)
		}
		// Closes the structure after all eight checks, matching beginStructure.
		output.endStructure(descriptor)
	}
}
