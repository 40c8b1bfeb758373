/*
 * Converts RefundClickEventDto to and from kotlinx.serialization formats: a response status
 * followed by three optional strings. Decoding reads all four elements itself, including status
 * through ResponseStatusSerializer. Encoding leaves the status element to BaseResponse.writeSelf
 * and writes only indices 1 to 3.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package checkout.orderdetail

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import app.network.model.BaseResponse
import app.network.model.ResponseStatus
import app.network.model.ResponseStatusSerializer

@OptIn(InternalSerializationApi::class)
object RefundClickEventDtoSerializer : GeneratedSerializer<RefundClickEventDto> {
	override val descriptor: SerialDescriptor =
		buildClassSerialDescriptor(
			"com.lcw.feature.checkout.data.model.orderdetail.RefundClickEventDto",
		) {
			// Index 0 holds the status, described by ResponseStatusSerializer made nullable, so a
			// null value is accepted for it.
			element("status", ResponseStatusSerializer.nullable.descriptor, isOptional = true)
			element("action", String.serializer().nullable.descriptor, isOptional = true)
			// The wire key is page_Url while the property is pageUrl; only index 2 links them, so
			// the key text can change without touching the property.
			element("page_Url", String.serializer().nullable.descriptor, isOptional = true)
			element("category", String.serializer().nullable.descriptor, isOptional = true)
		}

	override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
			ResponseStatusSerializer.nullable,
			String.serializer().nullable,
			String.serializer().nullable,
			String.serializer().nullable,
		)

	override fun deserialize(decoder: Decoder): RefundClickEventDto {
		val dec =
			decoder.beginStructure(
				descriptor,
			)

		var status: ResponseStatus? = null
		var action: String? = null
		var pageUrl: String? = null
		var category: String? = null

		// Loops until DECODE_DONE. Keys absent from the input leave their variable null, and any
		// index outside 0 to 3 throws UnknownFieldException.
		var flag = true
		while (flag) {
			when (val i = dec.decodeElementIndex(descriptor)) {
				0 -> {
					status = dec.decodeNullableSerializableElement(descriptor, i, ResponseStatusSerializer, status)
				}
				1 -> {
					action = dec.decodeNullableSerializableElement(descriptor, i, String.serializer(), action)
				}
				2 -> {
					pageUrl = dec.decodeNullableSerializableElement(descriptor, i, String.serializer(), pageUrl)
				}
				3 -> {
					category = dec.decodeNullableSerializableElement(descriptor, i, String.serializer(), category)
				}
				CompositeDecoder.DECODE_DONE -> flag = false
				else -> throw UnknownFieldException(i)
			}
		}

		dec.endStructure(descriptor)

		// Builds the result through named arguments, so the constructor's parameter order does not
		// matter here.
		return RefundClickEventDto(status = status, action = action, pageUrl = pageUrl, category = category)
	}

	override fun serialize(encoder: Encoder, value: RefundClickEventDto) {
		val output = encoder.beginStructure(descriptor)

		// the inherited "status" element is written by the base class
		BaseResponse.writeSelf(value, output, descriptor)

		// Indices start at 1 because writeSelf has already handled index 0. Each null string is
		// omitted unless the format requests default values; for example, action = null writes no
		// action key.
		if (output.shouldEncodeElementDefault(descriptor, 1) || value.action != null) output.encodeNullableSerializableElement(descriptor, 1, String.serializer(), value.action)
		if (output.shouldEncodeElementDefault(descriptor, 2) || value.pageUrl != null) output.encodeNullableSerializableElement(descriptor, 2, String.serializer(), value.pageUrl)
		if (output.shouldEncodeElementDefault(descriptor, 3) || value.category != null) output.encodeNullableSerializableElement(descriptor, 3, String.serializer(), value.category)

		output.endStructure(descriptor)
	}

}
