/*
 * Converts ShoppingCartSummaryResponse to and from kotlinx.serialization formats through a
 * descriptor of four optional elements: status, the cart count, the favourite-list count and the
 * list id. deserialize accepts the elements in any order and sets one bit in a mask for each
 * element it reads. It passes that mask to the response constructor, which nulls any field whose
 * bit is missing. serialize first calls BaseResponse.writeSelf and then writes the three values.
 * Element indexes 0–3 must agree across the descriptor, childSerializers, deserialize and
 * serialize.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.serializers

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import app.network.model.BaseResponse
import app.network.model.ResponseStatus
import app.network.model.ResponseStatusSerializer

@OptIn(InternalSerializationApi::class)
internal object ShoppingCartSummaryResponseSerializer : GeneratedSerializer<ShoppingCartSummaryResponse> {
	override val descriptor: SerialDescriptor
	
	init {
		val serialDescriptor = PluginGeneratedSerialDescriptor("com.lcw.feature.user.data.model.ecommercesummary.ShoppingCartSummaryResponse", this, 4)
		// Each element is added as optional (true), so input that lacks any of them still decodes
		// without an error.
		serialDescriptor.addElement("status", true)
		serialDescriptor.addElement("shoppingCartItemCount", true)
		serialDescriptor.addElement("favListItemCount", true)
		serialDescriptor.addElement("favoriteListId", true)
		
		descriptor = serialDescriptor
	}
	
	override fun childSerializers(): Array<KSerializer<*>> {
		// The serializers are returned in element index order, and each one is nullable so that
		// explicit nulls in the input decode.
		val statusSerializer = ResponseStatusSerializer.nullable
		val intSerializer = Int.serializer()
		
		return arrayOf<KSerializer<*>>(statusSerializer,intSerializer.nullable,intSerializer.nullable,Long.serializer().nullable)
	}
	
	override fun deserialize(decoder: Decoder): ShoppingCartSummaryResponse {
		val descriptor = this.descriptor
		val input = decoder.beginStructure(descriptor)
		
		var i = 0
		var status: ResponseStatus? = null
		var shoppingCartItemCount: Int? = null
		var favListItemCount: Int? = null
		var favoriteListId: Long? = null
		var decoding = true
		
		while (decoding) {
			// The loop stops at -1 (decoding done). Any index above 3 throws
			// UnknownFieldException.
			val index = input.decodeElementIndex(descriptor)
			
			if (index != -1) {
				when (index) {
					0 -> {
						status = input.decodeNullableSerializableElement(descriptor, 0, ResponseStatusSerializer, status)
						// Each index sets its own bit: 0→1, 1→2, 2→4, 3→8. For example, input with
						// only status and favoriteListId gives i = 9, so the constructor keeps the
						// id and leaves both counts null.
						i = i or 1
					}
					
					1 -> {
						shoppingCartItemCount = input.decodeNullableSerializableElement(descriptor, 1, Int.serializer(), shoppingCartItemCount)
						i = i or 2
					}
					
					2 -> {
						favListItemCount = input.decodeNullableSerializableElement(descriptor, 2, Int.serializer(), favListItemCount)
						i = i or 4
					}
					
					3 -> {
						favoriteListId = input.decodeNullableSerializableElement(descriptor, 3, Long.serializer(), favoriteListId)
						i = i or 8
					}
					
					else -> throw UnknownFieldException(index)
				}
			} else {
				decoding = false
			}
		}
		
		// endStructure is called once all elements have been read and before the response is
		// built.
		input.endStructure(descriptor)
		
		return ShoppingCartSummaryResponse(i,status,shoppingCartItemCount,favListItemCount,favoriteListId)
	}
	
	override fun serialize(encoder: Encoder, value: ShoppingCartSummaryResponse) {
		val favoriteListId = value.favoriteListId
		val favListItemCount = value.favListItemCount
		val shoppingCartItemCount = value.shoppingCartItemCount
		val descriptor = this.descriptor
		val output = encoder.beginStructure(descriptor)
		
		// Index 0 (status) is never encoded in this method. BaseResponse.writeSelf is called on
		// the same output before indexes 1–3, so the written order follows the descriptor.
		BaseResponse.writeSelf(value, output, descriptor)
		
		// A null count is written only when the format asks for defaults to be encoded. Otherwise
		// it is left out and decodes back to null because its bit stays clear.
		if (output.shouldEncodeElementDefault(descriptor, 1) || shoppingCartItemCount !== null) {
			output.encodeNullableSerializableElement(descriptor, 1, Int.serializer(), shoppingCartItemCount)
		}
		
		if (output.shouldEncodeElementDefault(descriptor, 2) || favListItemCount !== null) {
			output.encodeNullableSerializableElement(descriptor, 2, Int.serializer(), favListItemCount)
		}
		
		if (output.shouldEncodeElementDefault(descriptor, 3) || favoriteListId !== null) {
			output.encodeNullableSerializableElement(descriptor, 3, Long.serializer(), favoriteListId)
		}
		
		output.endStructure(descriptor)
	}
}
