/*
 * Response model that adds a nullable list of nullable StoreDto entries on top of BaseResponse.
 * BaseResponse receives the same seen1 mask and the status, while this class handles only bit 2,
 * the storeList element.
 */
package checkout.address

import app.file.LongStringAppender
import app.network.model.BaseResponse
import app.network.model.ResponseStatus
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.nullable

@Serializable(with = StoreListResponseSerializer::class)
class StoreListResponse(seen1: Int, status: ResponseStatus?, storeList: List<StoreDto?>?) : BaseResponse(seen1, status) {
    val storeList: List<StoreDto?>?

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is StoreListResponse) return false
        if (this.storeList != other.storeList) return false
        return true
    }

    override fun hashCode(): Int = storeList?.hashCode() ?: 0
    override fun toString(): String = LongStringAppender.joinList("StoreListResponse(storeList=", ")", storeList)
    init {
        // Bit 2 corresponds to descriptor index 1. When storeList was absent from the input, the
        // field is null rather than the argument that was passed.
        if (seen1 and 2 == 0) {
            this.storeList = null
        } else this.storeList = storeList
    }

    /**
     * With PUBLICATION mode, concurrent first reads may each build the list serializer, but only
     * one result is kept and returned from then on.
     */
    companion object {
        // element serializers by descriptor index; only storeList (index 1) needs one
        val serializers = arrayOf<Lazy<KSerializer<Any>>?>(null, lazy(LazyThreadSafetyMode.PUBLICATION) { ListSerializer(StoreDto.serializer().nullable) as KSerializer<Any> })
    }
}
