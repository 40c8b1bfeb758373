package analytics.events2

import analytics.event4.FirebaseEventSource

data class ViewProductListEvent(
    val src: String,
    val names: String
) : FirebaseEventSource {
    override fun sourceName(): String = "view_product_list"

    /**
     * names is sent whole as one string under "items".
     */
    override fun sourceParams(): Map<String, Any?> =
        mapOf("items" to names, "src" to src)
}
