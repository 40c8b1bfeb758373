/*
 * Groups the screen's fixed display texts and an integer-keyed map of adapter strings.
 */
package app.address2

data class ViewState(
    val headerTitle: String,
    val findNearestStoreText: String,
    val saveText: String,
    val searchHintText: String,
    val mapTitle: String,
    val listTitle: String,
    val adapterStringMap: Map<Int, String>
)
