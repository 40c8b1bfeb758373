/*
 * Maps CustomerClusterDto to eight optional elements: five Long ids at indices 0 to 4,
 * creationTime at 5, treeId at 6 and urlPath at 7. deserialize reads elements in whatever order
 * the decoder reports them, keeps each value, sets bit 1 shl index in a mask, and builds the
 * object through the seen1 constructor so unread elements stay null. serialize writes the elements
 * in index order and leaves out nulls unless the format asks for defaults.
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
import kotlinx.serialization.internal.StringSerializer

object CustomerClusterDtoSerializer : GeneratedSerializer<CustomerClusterDto> {
	/**
	 * All eight elements are optional, so an empty object decodes to a CustomerClusterDto whose
	 * properties are all null.
	 */
	override val descriptor: SerialDescriptor =
		PluginGeneratedSerialDescriptor(
			"com.lcw.feature.user.data.model.initialize.CustomerClusterDto",
			this, 8
		).apply {
			addElement("productGroupGenderId", true)
			addElement("clusterId", true)
			addElement("productGroupId", true)
			addElement("genderId", true)
			addElement("categoryId", true)
			addElement("creationTime", true)
			addElement("treeId", true)
			addElement("urlPath", true)
		}

	/**
	 * The entries follow the descriptor's index order, which is why String serializers sit at 5
	 * and 7 with treeId's Long serializer between them.
	 */
	override fun childSerializers(): Array<KSerializer<*>> {
		return arrayOf(
			LongSerializer.nullable,
			LongSerializer.nullable,
			LongSerializer.nullable,
			LongSerializer.nullable,
			LongSerializer.nullable,
			StringSerializer.nullable,
			LongSerializer.nullable,
			StringSerializer.nullable,
		)
	}

	override fun deserialize(decoder: Decoder): CustomerClusterDto {
		@Suppress("NAME_SHADOWING") val descriptor = descriptor
		val input = decoder.beginStructure(descriptor)
		var decoding = true

		// Bit n marks element n. An input with clusterId, creationTime and urlPath ends at 2 + 32
		// + 128 = 162, and the constructor then keeps exactly those three.
		var seenMask = 0
		var productGroupGenderId: Long? = null
		var clusterId: Long? = null
		var productGroupId: Long? = null
		var genderId: Long? = null
		var categoryId: Long? = null
		var creationTime: String? = null
		var treeId: Long? = null
		var urlPath: String? = null
		while (decoding) {
			val elementIndex = input.decodeElementIndex(descriptor)
			// The when yields the new loop flag: -1 gives false and ends the loop, indices 0 to 7
			// decode and give true, and anything else throws UnknownFieldException.
			decoding = when (elementIndex) {
				-1 -> {
					false
				}

				0 -> {
					// The current value goes in as previousValue, so a repeated key is decoded
					// again and the result replaces the earlier value.
					productGroupGenderId =
						input.decodeNullableSerializableElement(
							descriptor,
							0,
							LongSerializer,
							productGroupGenderId
						)
					seenMask = seenMask or 1
					true
				}

				1 -> {
					clusterId =
						input.decodeNullableSerializableElement(
							descriptor,
							1,
							LongSerializer,
							clusterId
						)
					seenMask =  seenMask or 2
					true
				}

				2 -> {
					productGroupId = input.decodeNullableSerializableElement(
							descriptor,
							2,
							LongSerializer,
							productGroupId
						)
					seenMask =  seenMask or 4
					true
				}

				3 -> {
					genderId =
						input.decodeNullableSerializableElement(
							descriptor,
							3,
							LongSerializer,
							genderId
						)
					seenMask =  seenMask or 8
					true
				}

				4 -> {
					categoryId = input.decodeNullableSerializableElement(
							descriptor,
							4,
							LongSerializer,
							categoryId
						)
					seenMask =  seenMask or 16
					true
				}

				5 -> {
					// creationTime is element 5 and so uses bit 32, even though the constructor
					// takes it after treeId.
					creationTime =
						input.decodeNullableSerializableElement(
							descriptor,
							5,
							StringSerializer,
							creationTime
						)
					seenMask =  seenMask or 32
					true
				}

				6 -> {
					treeId =
						input.decodeNullableSerializableElement(
							descriptor,
							6,
							LongSerializer,
							treeId
						)
					seenMask =  seenMask or 64
					true
				}

				7 -> {
					urlPath =
						input.decodeNullableSerializableElement(
							descriptor,
							7,
							StringSerializer,
							urlPath
						)
					seenMask =  seenMask or 128
					true
				}

				else -> throw UnknownFieldException(
					elementIndex
				)
			}
		}

		input.endStructure(descriptor)
		// The arguments follow the secondary constructor, which takes treeId before creationTime.
		// The mask bits still follow element indices, so bit 32 keeps creationTime and bit 64
		// keeps treeId.
		return CustomerClusterDto(seenMask, productGroupGenderId, clusterId, productGroupId, genderId, categoryId, treeId, creationTime, urlPath)
	}

	override fun serialize(encoder: Encoder, value: CustomerClusterDto) {
		val urlPath = value.urlPath
		val treeId = value.treeId
		val creationTime = value.creationTime
		val categoryId = value.categoryId
		val genderId = value.genderId
		val productGroupId = value.productGroupId
		val clusterId = value.clusterId
		val productGroupGenderId = value.productGroupGenderId
		// Reads the descriptor once into a local for the eight writes below.
		val descriptor = descriptor

		val localComposite = encoder.beginStructure(descriptor)
		// Each element is written only when it is non-null or when shouldEncodeElementDefault is
		// true for its index, so null properties are normally absent from the output.
		if (localComposite.shouldEncodeElementDefault(descriptor, 0) || productGroupGenderId != null) {
			localComposite.encodeNullableSerializableElement(descriptor, 0, LongSerializer, productGroupGenderId)
		}
		if (localComposite.shouldEncodeElementDefault(descriptor, 1) || clusterId != null) {
			localComposite.encodeNullableSerializableElement(
				descriptor,
				1,
				LongSerializer,
				clusterId
			)
		}
		if (localComposite.shouldEncodeElementDefault(descriptor, 2) || productGroupId != null) {
			localComposite.encodeNullableSerializableElement(
				descriptor,
				2,
				LongSerializer,
				productGroupId
			)
		}
		if (localComposite.shouldEncodeElementDefault(descriptor, 3) || genderId != null) {
			localComposite.encodeNullableSerializableElement(
				descriptor,
				3,
				LongSerializer,
				genderId
			)
		}
		if (localComposite.shouldEncodeElementDefault(descriptor, 4) || categoryId != null) {
			localComposite.encodeNullableSerializableElement(
				descriptor,
				4,
				LongSerializer,
				categoryId
			)
		}
		if (localComposite.shouldEncodeElementDefault(descriptor, 5) || creationTime != null) {
			localComposite.encodeNullableSerializableElement(
				descriptor,
				5,
				StringSerializer,
				creationTime
			)
		}
		if (localComposite.shouldEncodeElementDefault(descriptor, 6) || treeId != null) {
			localComposite.encodeNullableSerializableElement(descriptor, 6, LongSerializer, treeId)
		}
		if (localComposite.shouldEncodeElementDefault(descriptor, 7) || urlPath != null) {
			localComposite.encodeNullableSerializableElement(
				descriptor,
				7,
				StringSerializer,
				urlPath
			)
		}
		// Closes the object opened by beginStructure and must come after the last element.
		localComposite.endStructure(descriptor)
	}
}
