/*
 * Serializable weekly schedule with one optional string per weekday, each null when not supplied.
 */
package checkout.address

@kotlinx.serialization.Serializable
data class ScheduleTimeDto(
    val monday: String? = null,
    val tuesday: String? = null,
    val wednesday: String? = null,
    val thursday: String? = null,
    val friday: String? = null,
    val saturday: String? = null,
    val sunday: String? = null
)
