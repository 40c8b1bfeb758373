/*
 * Converts OrderListResponse to and from a seven-key structure. Some key names differ from the
 * property names: orders fills orderDtoList, and consolidatedMessage fills
 * consolidatedMessageList. List elements use the lazily built serializers in
 * OrderListResponse.lazySerializers, which are stored as KSerializer<Any> and cast back to typed
 * lists on decode. Encoding first lets BaseResponse write status, then writes each remaining field
 * that is non-null or that the format's default setting requires.
 */
@file:OptIn(InternalSerializationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package checkout.orderlist

import app.network.model.ResponseStatusSerializer
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.IntSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer
import app.network.model.BaseResponse
import app.network.model.ResponseStatus

object OrderListResponseSerializer : GeneratedSerializer<OrderListResponse> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.lcw.feature.checkout.data.model.orderlist.OrderListResponse", this, 7).apply {
            // status must stay at index 0, because BaseResponse writes that element through this
            // descriptor.
            addElement("status", true)
            // The serial key is orders while the property is orderDtoList, so an input key named
            // orderDtoList is not matched to this field.
            addElement("orders", true)
            addElement("totalOrderCount", true)
            addElement("timeFilterList", true)
            addElement("quickFilterList", true)
            // Likewise the key consolidatedMessage fills consolidatedMessageList, which holds a
            // single nullable String.
            addElement("consolidatedMessage", true)
            addElement("orderHistoryPopupModel", true)
        }

    override fun childSerializers(): Array<KSerializer<*>> {
        // The !! below relies on entries 1, 3 and 4 being non-null; if any of them became null,
        // this method, deserialize and serialize would throw NullPointerException.
        val lazy = OrderListResponse.lazySerializers
        return arrayOf(
            ResponseStatusSerializer.nullable,
            lazy[1]!!.value.nullable,
            IntSerializer.nullable,
            lazy[3]!!.value.nullable,
            lazy[4]!!.value.nullable,
            StringSerializer.nullable,
            OrderHistoryPopupDtoSerializer.nullable
        )
    }

    override fun deserialize(decoder: Decoder): OrderListResponse {
        val structDecoder = decoder.beginStructure(descriptor)
        // The array is read once per call, and a lazy entry is resolved only when its key actually
        // appears in the input.
        val lazySerializers = OrderListResponse.lazySerializers
        var tmpSetStatus: ResponseStatus? = null
        var tmpSetOrders: List<OrderDto>? = null
        var tmpSetTotalOrderCount: Int? = null
        var tmpSetTimeFilterList: List<TimeFilterDto>? = null
        var tmpSetQuickFilterList: List<QuickFilterDto>? = null
        var tmpSetConsolidatedMessage: String? = null
        var tmpSetOrderHistoryPopupModel: OrderHistoryPopupDto? = null

        loop@ while (true) {
            when (val fieldIndex = structDecoder.decodeElementIndex(descriptor)) {
                0 -> {
                    tmpSetStatus = structDecoder.decodeNullableSerializableElement(descriptor, 0, ResponseStatusSerializer, tmpSetStatus)
                }
                1 -> {
                    // The lazy serializer is typed as KSerializer<Any>, so the result is cast
                    // back; the cast is unchecked and depends on entry 1 building a ListSerializer
                    // of OrderDto.
                    tmpSetOrders = structDecoder.decodeNullableSerializableElement(descriptor, 1, lazySerializers[1]!!.value, tmpSetOrders) as List<OrderDto>?
                }
                2 -> {
                    tmpSetTotalOrderCount = structDecoder.decodeNullableSerializableElement(descriptor, 2, IntSerializer, tmpSetTotalOrderCount)
                }
                3 -> {
                    tmpSetTimeFilterList = structDecoder.decodeNullableSerializableElement(descriptor, 3, lazySerializers[3]!!.value, tmpSetTimeFilterList) as List<TimeFilterDto>?
                }
                4 -> {
                    tmpSetQuickFilterList = structDecoder.decodeNullableSerializableElement(descriptor, 4, lazySerializers[4]!!.value, tmpSetQuickFilterList) as List<QuickFilterDto>?
                }
                5 -> {
                    tmpSetConsolidatedMessage = structDecoder.decodeNullableSerializableElement(descriptor, 5, StringSerializer, tmpSetConsolidatedMessage)
                }
                6 -> {
                    // The popup model uses OrderHistoryPopupDtoSerializer directly, not a lazy
                    // entry, which matches the null at index 6 of lazySerializers.
                    tmpSetOrderHistoryPopupModel = structDecoder.decodeNullableSerializableElement(descriptor, 6, OrderHistoryPopupDtoSerializer, tmpSetOrderHistoryPopupModel)
                }
                -1 -> break@loop
                else -> throw UnknownFieldException(fieldIndex)
            }
        }

        structDecoder.endStructure(descriptor)
        // Status goes through the constructor to BaseResponse, and keys absent from the input
        // leave their arguments null.
        return OrderListResponse(
            status = tmpSetStatus,
            orderDtoList = tmpSetOrders,
            totalOrderCount = tmpSetTotalOrderCount,
            timeFilterList = tmpSetTimeFilterList,
            quickFilterList = tmpSetQuickFilterList,
            consolidatedMessageList = tmpSetConsolidatedMessage,
            orderHistoryPopupModel = tmpSetOrderHistoryPopupModel
        )
    }

    override fun serialize(encoder: Encoder, value: OrderListResponse) {
        val structEncoder = encoder.beginStructure(descriptor)
        // Element 0 (status) is written by the base class.
        BaseResponse.`write$Self`(value, structEncoder, descriptor)
        // The remaining fields are written in index order after status, and each of elements 1 to
        // 6 follows the same rule: non-null, or defaults requested.
        val lazy = OrderListResponse.lazySerializers

        if (structEncoder.shouldEncodeElementDefault(descriptor, 1)
                || value.orderDtoList != null) {
            // Under default settings a null list is skipped, but an empty list is non-null and is
            // written as an empty collection.
            structEncoder.encodeNullableSerializableElement(descriptor, 1, lazy[1]!!.value, value.orderDtoList)
        }
        if (structEncoder.shouldEncodeElementDefault(descriptor, 2)
                || value.totalOrderCount != null) {
            structEncoder.encodeNullableSerializableElement(descriptor, 2, IntSerializer, value.totalOrderCount)
        }
        if (structEncoder.shouldEncodeElementDefault(descriptor, 3)
                || value.timeFilterList != null) {
            structEncoder.encodeNullableSerializableElement(descriptor, 3, lazy[3]!!.value, value.timeFilterList)
        }
        if (structEncoder.shouldEncodeElementDefault(descriptor, 4)
                || value.quickFilterList != null) {
            structEncoder.encodeNullableSerializableElement(descriptor, 4, lazy[4]!!.value, value.quickFilterList)
        }
        if (structEncoder.shouldEncodeElementDefault(descriptor, 5)
                || value.consolidatedMessageList != null) {
            structEncoder.encodeNullableSerializableElement(descriptor, 5, StringSerializer, value.consolidatedMessageList)
        }
        if (structEncoder.shouldEncodeElementDefault(descriptor, 6)
                || value.orderHistoryPopupModel != null) {
            structEncoder.encodeNullableSerializableElement(descriptor, 6, OrderHistoryPopupDtoSerializer, value.orderHistoryPopupModel)
        }
        structEncoder.endStructure(descriptor)
    }
}
