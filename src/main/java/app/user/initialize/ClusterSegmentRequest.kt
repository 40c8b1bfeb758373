package app.user.initialize

import kotlinx.serialization.Serializable

/**
 * For example, seen1 = 0 yields null even when customerId is 7.
 */
@Serializable(with = ClusterSegmentRequestSerializer::class)
data class ClusterSegmentRequest(val customerId: Long?) {
	// Used by the serializer: an element whose bit is missing from seen1 stays null.
	constructor(seen1: Int, customerId: Long?) : this(if ((seen1 and 1) == 0) null else customerId)
}
