/*
 * Converts LoginFacebookRequest to and from a kotlinx.serialization format using a four-element
 * descriptor. Its index order, with accessToken at 0 through isTrackingEnabled at 3, is shared by
 * childSerializers, deserialize and serialize, and it must match the data class's property order.
 * All elements are optional and nullable.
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
object LoginFacebookRequestSerializer : GeneratedSerializer<LoginFacebookRequest> {
	/**
	 * The true flag marks each element optional, so input missing any key still decodes.
	 */
	private val generatedDescriptor = PluginGeneratedSerialDescriptor(
		"com.lcw.feature.user.data.model.login.LoginFacebookRequest",
		this,
		4 //count of value of the class
	).apply {
		addElement("accessToken", true)
		addElement("facebookId", true)
		addElement("email", true)
		addElement("isTrackingEnabled", true)
	}

	override val descriptor: SerialDescriptor
		get() = generatedDescriptor

	/**
	 * Three nullable String serializers, then a nullable Boolean serializer, matching the
	 * descriptor's element types.
	 */
	override fun childSerializers(): Array<KSerializer<*>> {
		return arrayOf(
			String.serializer().nullable,
			String.serializer().nullable,
			String.serializer().nullable,
			Boolean.serializer().nullable,
		)
	}

	/**
	 * Absent keys stay null. Deserialization calls the primary constructor, so a missing
	 * isTrackingEnabled gives null, not the true that the three-argument constructor would supply.
	 */
	override fun deserialize(decoder: Decoder): LoginFacebookRequest {
		val decoder = decoder.beginStructure(descriptor)
		var accessToken: String? = null
		var facebookId: String? = null
		var email: String? = null
		var isTrackingEnabled: Boolean? = null
		loop@ while (true) {
			when (val index = decoder.decodeElementIndex(descriptor)) {
				CompositeDecoder.DECODE_DONE -> {
					break@loop
				}
				0 -> {
					accessToken = decoder.decodeNullableSerializableElement(descriptor, 0, String.serializer(), accessToken)
				}
				1 -> {
					facebookId = decoder.decodeNullableSerializableElement(descriptor, 1, String.serializer(), facebookId)
				}
				2 -> {
					email = decoder.decodeNullableSerializableElement(descriptor, 2, String.serializer(), email)
				}
				3 -> {
					isTrackingEnabled =
						decoder.decodeNullableSerializableElement(descriptor, 3, Boolean.Companion.serializer(), isTrackingEnabled)
				}
				else -> {
					// Indexes outside 0 to 3 do not belong to this descriptor, so decoding stops
					// with an error.
					throw UnknownFieldException(index)
				}
			}
		}
		// Closes the structure only after DECODE_DONE has ended the loop.
		decoder.endStructure(descriptor)
		// Fields that were not present stay null, same as their defaults
		return LoginFacebookRequest(accessToken, facebookId, email, isTrackingEnabled)
	}

	/**
	 * A null field is omitted unless the encoder writes defaults. A request built with the
	 * three-argument constructor always writes isTrackingEnabled, because that value is true, not
	 * null.
	 */
	override fun serialize(encoder: Encoder, value: LoginFacebookRequest) {
		val output = encoder.beginStructure(descriptor)
		// Destructuring follows property order, which must match the indexes 0 to 3 used below.
		val (accessToken: String?, facebookId: String?, email: String?, isTrackingEnabled: Boolean?) = value

		if (output.shouldEncodeElementDefault(descriptor, 0) || accessToken != null) {
			output.encodeNullableSerializableElement(descriptor, 0, String.serializer(), accessToken)
		}
		if (output.shouldEncodeElementDefault(descriptor, 1) || facebookId != null) {
			output.encodeNullableSerializableElement(descriptor, 1, String.serializer(), facebookId)
		}
		if (output.shouldEncodeElementDefault(descriptor, 2) || email != null) {
			output.encodeNullableSerializableElement(descriptor, 2, String.serializer(), email)
		}
		if (output.shouldEncodeElementDefault(descriptor, 3) || isTrackingEnabled != null) {
			output.encodeNullableSerializableElement(descriptor, 3, Boolean.Companion.serializer(), isTrackingEnabled)
		}
		output.endStructure(descriptor)
	}
}
