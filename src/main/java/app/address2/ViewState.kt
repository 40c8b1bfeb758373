package app.address2

import coroutines.CoroutineScope

/**
 * Equality compares all seven fields, adapterStringMap included.
 */
data class ViewState(
    val headerTitle: String,
    val findNearestStoreText: String,
    val saveText: String,
    val searchHintText: String,
    val mapTitle: String,
    val listTitle: String,
    val adapterStringMap: CoroutineScope
)
