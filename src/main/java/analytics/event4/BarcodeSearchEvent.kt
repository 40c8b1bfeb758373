/*
 * Holds a barcode-search analytics event whose four fields are all nullable and default to null.
 * The two-argument constructor fixes the name and the environment type.
 */
package analytics.event4

import kotlinx.serialization.Serializable

@Serializable
data class BarcodeSearchEvent constructor(
    val eventName: String? = null,
    val eventTime: String? = null,
    val environmentType: String? = null,
    val barcode: String? = null
) : EvamEvent() {
    companion object;
    /**
     * Sets the name to "BarcodeSearchEvent" and the environment type to "android".
     */
    constructor(eventTime: String, barcode: String):
            this("BarcodeSearchEvent", eventTime, "android", barcode)
}
