/*
 * Maps ClusterSegmentResponse to five optional elements: status at index 0, then customerId and
 * the three lists at indices 1 to 4. deserialize loops over the element indices that the decoder
 * reports, stores each value, sets bit 1 shl index in a mask, and then passes the mask and values
 * to the class constructor, which nulls anything unread. serialize first calls
 * BaseResponse.writeSelf and then writes elements 1 to 4 itself, skipping nulls unless defaults
 * are requested. The list serializers come from ClusterSegmentResponse.lazySerializers at the same
 * indices.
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
import kotlinx.serialization.internal.LongSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

object ClusterSegmentResponseSerializer : GeneratedSerializer<ClusterSegmentResponse> {
	override val descriptor: SerialDescriptor =
		PluginGeneratedSerialDescriptor(
			"com.lcw.feature.user.data.model.initialize.ClusterSegmentResponse",
			this, 5
		).apply {
			// Every element is optional, so any subset may be missing from the input without an
			// error.
			addElement("status", true)
			addElement(
				"customerId",
				true
			)
			addElement("customerClusterData", true)
			addElement(
				"personalizedCategoryTreeIdList",
				true
			)
			addElement("personalizedTagPatternList", true)
		}

	/**
	 * The order must follow the addElement order because the descriptor reads its element
	 * descriptors from this array; each list serializer is wrapped as nullable so that a null list
	 * decodes.
	 */
	override fun childSerializers(): Array<KSerializer<*>> {
		val localSerializers = ClusterSegmentResponse.lazySerializers
		return arrayOf(
			ResponseStatusSerializer.nullable,
			LongSerializer.nullable,
			(localSerializers[2]!!.value as KSerializer<Any>).nullable,
			(localSerializers[3]!!.value as KSerializer<Any>).nullable,
			(localSerializers[4]!!.value as KSerializer<Any>).nullable,
		)
	}

	@Suppress("UNCHECKED_CAST")
	override fun deserialize(decoder: Decoder): ClusterSegmentResponse {
		@Suppress("NAME_SHADOWING") val descriptor = descriptor
		val input = decoder.beginStructure(descriptor)
		val localSerializers = ClusterSegmentResponse.lazySerializers
		var decoding = true

		var personalizedCategoryTreeIdList: List<Long>? = null
		var customerClusterData: List<CustomerClusterDto>? = null
		var personalizedTagPatternList: List<String>? = null
		var status: ResponseStatus? = null
		var customerId: Long? = null
		// Bit n marks element n as read; input holding status, customerId and
		// personalizedTagPatternList ends with 1 or 2 or 16 = 19.
		var seenMask = 0
		while (decoding) {
			// -1 means the structure is finished; any index outside 0 to 4 throws
			// UnknownFieldException.
			val elementIndex = input.decodeElementIndex(descriptor)
			when (elementIndex) {
				-1 -> {
					decoding = false
				}
				0 -> {
					// The value decoded so far is passed as previousValue, so a repeated element
					// is decoded again and its result replaces the earlier one.
					status = input.decodeNullableSerializableElement(descriptor, 0, ResponseStatusSerializer, status)
					seenMask = seenMask or 1
				}
				1 -> {
					customerId = input.decodeNullableSerializableElement(descriptor, 1, LongSerializer, customerId)
					seenMask = seenMask or 2
				}
				2 -> {
					// The cast back to the list type is unchecked; it holds because index 2 of
					// lazySerializers is a ListSerializer of CustomerClusterDtoSerializer.
					customerClusterData = input.decodeNullableSerializableElement(descriptor, 2, (localSerializers[2]!!.value as KSerializer<Any?>), customerClusterData) as List<CustomerClusterDto>?
					seenMask = seenMask or 4
				}
				3 -> {
					personalizedCategoryTreeIdList = input.decodeNullableSerializableElement(descriptor, 3, (localSerializers[3]!!.value as KSerializer<Any?>), personalizedCategoryTreeIdList) as List<Long>?
					seenMask = seenMask or 8
				}
				4 -> {
					personalizedTagPatternList = input.decodeNullableSerializableElement(descriptor, 4, (localSerializers[4]!!.value as KSerializer<Any?>), personalizedTagPatternList) as List<String>?
					seenMask = seenMask or 16
				}
				else -> throw UnknownFieldException(
					elementIndex
				)
			}
		}

		input.endStructure(descriptor)
		// The argument order must match the class constructor: mask, status, customerId,
		// customerClusterData, then the two personalization lists.
		return ClusterSegmentResponse(seenMask, status, customerId, customerClusterData, personalizedCategoryTreeIdList, personalizedTagPatternList)
	}

	override fun serialize(encoder: Encoder, value: ClusterSegmentResponse) {
		val personalizedTagPatternList = value.personalizedTagPatternList
		val personalizedCategoryTreeIdList = value.personalizedCategoryTreeIdList
		val customerClusterData = value.customerClusterData
		val customerId = value.customerId
		val descriptor = descriptor

		val localComposite = encoder.beginStructure(descriptor)

		// Element 0 is not written below but left to BaseResponse.writeSelf, which has to run
		// after beginStructure and before endStructure.
		BaseResponse.writeSelf(value, localComposite, descriptor)
		val localSerializers = ClusterSegmentResponse.lazySerializers
		// Null values are omitted unless shouldEncodeElementDefault returns true for that index;
		// the same rule covers elements 2 to 4.
		if (localComposite.shouldEncodeElementDefault(descriptor, 1) || customerId != null) {
			localComposite.encodeNullableSerializableElement(descriptor, 1, LongSerializer, customerId)
		}
		if (localComposite.shouldEncodeElementDefault(descriptor, 2) || customerClusterData != null) {
			localComposite.encodeNullableSerializableElement(
				descriptor,
				2,
				(localSerializers[2]!!.value as KSerializer<Any?>),
				customerClusterData
			)
		}
		if (localComposite.shouldEncodeElementDefault(
				descriptor,
				3
			) || personalizedCategoryTreeIdList != null
		) {
			localComposite.encodeNullableSerializableElement(
				descriptor,
				3,
				(localSerializers[3]!!.value as KSerializer<Any?>),
				personalizedCategoryTreeIdList
			)
		}
		if (localComposite.shouldEncodeElementDefault(
				descriptor,
				4
			) || personalizedTagPatternList != null
		) {
			localComposite.encodeNullableSerializableElement(
				descriptor,
				4,
				(localSerializers[4]!!.value as KSerializer<Any?>),
				personalizedTagPatternList
			)
		}
		localComposite.endStructure(descriptor)
	}
}
