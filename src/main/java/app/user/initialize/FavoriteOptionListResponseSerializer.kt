/*
 * Maps FavoriteOptionListResponse to two optional elements, status at index 0 and data at index 1.
 * deserialize sets bit 1 for status and bit 2 for data as they are read, then passes the mask to
 * the class constructor. serialize calls BaseResponse.writeSelf and then writes data itself. The
 * list serializer is fetched from FavoriteOptionListResponse.lazySerializers at index 1.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.user.initialize

import app.network.model.BaseResponse
import app.network.model.ResponseStatus
import app.network.model.ResponseStatusSerializer
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

object FavoriteOptionListResponseSerializer :  GeneratedSerializer<FavoriteOptionListResponse> {
	override val descriptor: SerialDescriptor =
		PluginGeneratedSerialDescriptor(
			"com.lcw.feature.user.data.model.initialize.FavoriteOptionListResponse",
			this,
			2
		).apply {
			addElement("status", true)
			addElement("data", true)
		}

	/**
	 * The order must match the addElement order; the list serializer is made nullable so that an
	 * explicit null for data decodes.
	 */
	override fun childSerializers(): Array<KSerializer<*>> {
		val localSerializers = FavoriteOptionListResponse.lazySerializers
		return arrayOf(
			ResponseStatusSerializer.nullable,
			(localSerializers[1]!!.value as KSerializer<Any>).nullable,
		)
	}

	@Suppress("UNCHECKED_CAST")
	override fun deserialize(decoder: Decoder): FavoriteOptionListResponse {
		@Suppress("NAME_SHADOWING") val descriptor = descriptor
		val input = decoder.beginStructure(descriptor)
		val localSerializers = FavoriteOptionListResponse.lazySerializers
		var decoding = true

		var data: List<Any>? = null
		var status: ResponseStatus? = null
		// Input holding only data gives mask 2, so the constructor keeps data and BaseResponse
		// receives a mask without bit 1.
		var seenMask = 0
		while (decoding) {
			val elementIndex = input.decodeElementIndex(descriptor)
			// -1 ends decoding; any index other than 0 or 1 throws UnknownFieldException.
			when(elementIndex) {
				-1 -> {
					decoding = false
				}
				0 -> {
					status = input.decodeNullableSerializableElement(descriptor, 0, ResponseStatusSerializer, status)
					seenMask = seenMask or 1
				}
				1 -> {
					// The cast is unchecked; it holds because lazySerializers[1] is a
					// ListSerializer, and a repeated data key replaces the earlier list.
					data = input.decodeNullableSerializableElement(descriptor, 1, (localSerializers[1]!!.value as KSerializer<Any?>), data) as List<Any>?
					seenMask = seenMask or 2
				}
				else -> throw UnknownFieldException(
					elementIndex
				)
			}
		}

		input.endStructure(descriptor)
		return FavoriteOptionListResponse(
			seenMask, status, data
		)
	}

	override fun serialize(encoder: Encoder, value: FavoriteOptionListResponse) {
		val data = value.data
		val descriptor = descriptor

		val localComposite = encoder.beginStructure(descriptor)
		BaseResponse.writeSelf(value, localComposite, descriptor)
		val localSerializers = FavoriteOptionListResponse.lazySerializers
		// data is left out when null unless the encoder asks for the default value at index 1.
		if (localComposite.shouldEncodeElementDefault(descriptor, 1) || data != null) {
			localComposite.encodeNullableSerializableElement(
				descriptor, 1,
				(localSerializers[1]!!.value as KSerializer<Any?>),
				data
			)
		}
		localComposite.endStructure(descriptor)
	}
}
