/*
 * Holds a reply whose payload is a list decoded element by element with OptionSerializer, on top
 * of the status kept by BaseResponse. The data property takes its argument only when bit 2 of
 * seen1 is on. The companion's lazySerializers array gives FavoriteOptionListResponseSerializer
 * the list serializer at index 1.
 */
package app.user.initialize

import app.network.model.BaseResponse
import app.network.model.ResponseStatus
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.Serializable

// The data element stays null when its bit is missing from seen1.
@Serializable(with = FavoriteOptionListResponseSerializer::class)
class FavoriteOptionListResponse (seen1: Int, status: ResponseStatus?, data : List<Any>? ) : BaseResponse(seen1, status) {
    val data: List<Any>? = if ((seen1 and 2) == 0) null else data

    /**
     * Equality and hash depend on data alone, so two replies with equal lists are equal whatever
     * their status.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FavoriteOptionListResponse) return false
        return data == other.data
    }

    override fun hashCode(): Int {
        return data?.hashCode() ?: 0
    }

    override fun toString(): String {
        return "FavoriteOptionListResponse(data=" + data + ")"
    }

    companion object {
        // Serializers of the list elements, indexed by element position.
        val lazySerializers: Array<Lazy<KSerializer<Any?>>?>
        init {
            val dataSerializer : Lazy<KSerializer<Any?>> = lazy(LazyThreadSafetyMode.PUBLICATION) { ListSerializer(OptionSerializer) as KSerializer<Any?> }
            // Index 0 is null because status uses ResponseStatusSerializer directly; index 1 is
            // read with !! and must stay set.
            lazySerializers = arrayOf<Lazy<KSerializer<Any?>>?>(
                null, dataSerializer
            )
        }
    }
}
