package app.calberel

/**
 * Delivered to onViewState through CalbeRelCollector variant 1.
 */
data class CalbeRelViewState(val header: String, val title: String, val listAdapterStrings: List<String>)
