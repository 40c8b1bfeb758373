/*
 * Holds the cluster-segment reply: a customer id, a list of CustomerClusterDto entries and two
 * personalization lists, on top of the status kept by BaseResponse. Each property takes its
 * constructor argument only when its bit in seen1 is on, and ClusterSegmentResponseSerializer sets
 * those bits while decoding. The companion's lazySerializers array supplies the list serializers,
 * which the serializer looks up by element index.
 */
package app.user.initialize

import app.network.model.BaseResponse
import app.network.model.ResponseStatus
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.Serializable

// Elements whose bit is missing from seen1 stay null.
@Serializable(with = ClusterSegmentResponseSerializer::class)
class ClusterSegmentResponse(
	seen1: Int,
	status: ResponseStatus?,
	customerId: Long?,
	customerClusterData: List<CustomerClusterDto>?,
	personalizedCategoryTreeIdList: List<Long>?,
	personalizedTagPatternList: List<String>?
) : BaseResponse(seen1, status) {
	/**
	 * Bit 2 belongs to element 1 because bit 1 goes to BaseResponse for status. For example, seen1
	 * = 5 (status and customerClusterData read) keeps customerClusterData and nulls customerId,
	 * since 5 and 2 is 0.
	 */
	val customerId: Long? = if ((seen1 and 2) == 0) null else customerId
	val customerClusterData: List<CustomerClusterDto>? = if ((seen1 and 4) == 0) null else customerClusterData
	val personalizedCategoryTreeIdList: List<Long>? = if ((seen1 and 8) == 0) null else personalizedCategoryTreeIdList
	val personalizedTagPatternList: List<String>? = if ((seen1 and 0x10) == 0) null else personalizedTagPatternList

	/**
	 * Equality compares only the four properties declared here, so two replies that differ only in
	 * status are equal.
	 */
	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (other !is ClusterSegmentResponse) return false
		if (customerId != other.customerId) return false
		if (customerClusterData != other.customerClusterData) return false
		if (personalizedCategoryTreeIdList != other.personalizedCategoryTreeIdList) return false
		if (personalizedTagPatternList != other.personalizedTagPatternList) return false
		return true
	}

	/**
	 * Combines the four properties with the factor 31 and counts a null as 0, so equal objects
	 * give equal hashes.
	 */
	override fun hashCode(): Int {
		var result = customerId?.hashCode() ?: 0
		result = result * 31 + (customerClusterData?.hashCode() ?: 0)
		result = result * 31 + (personalizedCategoryTreeIdList?.hashCode() ?: 0)
		result = result * 31 + (personalizedTagPatternList?.hashCode() ?: 0)
		return result
	}

	override fun toString(): String {
		return "ClusterSegmentResponse(customerId=" + customerId + ", customerClusterData=" + customerClusterData +
			", personalizedCategoryTreeIdList=" + personalizedCategoryTreeIdList +
			", personalizedTagPatternList=" + personalizedTagPatternList + ")"
	}

    companion object {
       // Serializers of the list elements, indexed by element position.
       val lazySerializers: Array<Lazy<KSerializer<Any?>>?>
       init {
            // PUBLICATION mode lets concurrent first reads each build a ListSerializer without
            // locking; the first value stored is the one every later caller sees.
            val customerClusterDataSerializer: Lazy<KSerializer<Any?>> = lazy(LazyThreadSafetyMode.PUBLICATION) { ListSerializer(CustomerClusterDtoSerializer) as KSerializer<Any?> }
            val categoryTreeIdListSerializer: Lazy<KSerializer<Any?>> = lazy(LazyThreadSafetyMode.PUBLICATION) { ListSerializer(Long.serializer()) as KSerializer<Any?> }
            val tagPatternListSerializer: Lazy<KSerializer<Any?>> = lazy(LazyThreadSafetyMode.PUBLICATION) { ListSerializer(String.serializer()) as KSerializer<Any?> }
            // Positions 0 and 1 are null because status and customerId use fixed serializers. The
            // serializer dereferences positions 2 to 4 with !!, so these must stay non-null and in
            // element order.
            lazySerializers = arrayOf<Lazy<KSerializer<Any?>>?>(
               null,
               null,
               customerClusterDataSerializer,
               categoryTreeIdListSerializer,
               tagPatternListSerializer
            )
        }
    }

}
