/*
 * Converts ClusterSegmentRequest to and from a format-neutral structure with one optional element,
 * customerId, at index 0. deserialize records in a one-bit mask whether that element was read and
 * passes the mask and value to the seen1 constructor. serialize writes the element only when it is
 * non-null or when the format asks for default values.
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
import kotlinx.serialization.internal.LongSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

object ClusterSegmentRequestSerializer : GeneratedSerializer<ClusterSegmentRequest> {
	/**
	 * Element 0 is marked optional by the second argument, so input that omits customerId still
	 * decodes, and customerId then stays null.
	 */
	override val descriptor: SerialDescriptor =
		PluginGeneratedSerialDescriptor(
			"com.lcw.feature.user.data.model.initialize.ClusterSegmentRequest",
			this, 1
		).apply {
			addElement("customerId", true)
		}

	/**
	 * The descriptor takes its element descriptors from this array, so the order must match the
	 * addElement order; the nullable wrapper lets an explicit null decode.
	 */
	override fun childSerializers(): Array<KSerializer<*>> {
		return arrayOf(
			LongSerializer.nullable,
		)
	}

	override fun deserialize(decoder: Decoder): ClusterSegmentRequest {
		@Suppress("NAME_SHADOWING") val descriptor = descriptor
		val input = decoder.beginStructure(descriptor)
		var decoding = true

		var customerId: Long? = null
		var seenMask = 0
		while (decoding) {
			val elementIndex = input.decodeElementIndex(descriptor)
			if (elementIndex != -1) {
				if (elementIndex != 0) throw UnknownFieldException(elementIndex)
				customerId =
					input.decodeNullableSerializableElement(descriptor, 0, LongSerializer, customerId)
				// Plain assignment is enough because there is only one element; a repeated
				// customerId just sets the same bit again.
				seenMask = 1
				continue
			}
			decoding = false
		}

		input.endStructure(descriptor)
		return ClusterSegmentRequest(seenMask, customerId)
	}

	override fun serialize(encoder: Encoder, value: ClusterSegmentRequest) {
		val customerId = value.customerId
		val descriptor = descriptor

		val localComposite = encoder.beginStructure(descriptor)
		// A null customerId is left out of the output unless the encoder's settings ask for
		// default values to be written.
		if (localComposite.shouldEncodeElementDefault(descriptor, 0) || customerId != null) {
			localComposite.encodeNullableSerializableElement(
				descriptor,
				0,
				LongSerializer,
				customerId
			)
		}

		localComposite.endStructure(descriptor)
	}
}
