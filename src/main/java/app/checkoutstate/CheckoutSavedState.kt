package app.checkoutstate

import com.lcw.feature.product.domain.model.commentSummary.CommentExpandableFilterUiModel

/** The app-wide store of what the checkout screens keep between each other while the app runs. */
class CheckoutSavedState {
    /** What one screen leaves for the next, by key (the category a list opens, its names, ...). */
    val values: MutableMap<String, Any?> = HashMap()

    /** The same map, under the name the evaluation camera writes it by. */
    val data: MutableMap<String, Any?> get() = values

    /** The same map, under the name the address list writes it by. */
    val savedValues: MutableMap<String, Any?> get() = values

    /** The same map, under the name the category row's tap writes it by. */
    val arguments: MutableMap<String, Any?> get() = values

    /** The same map, under the name the add-store-address screen reads the saved addresses by. */
    val items: MutableMap<String, Any?> get() = values

    /** The value kept under [key], as the type its reader expects. */
    @Suppress("UNCHECKED_CAST")
    operator fun <T> get(key: String): T? = values[key] as T?

    /** get, under the name the product return-exchange screen's lazy read reads it by. */
    fun readValue(key: String): Any? = values[key]

    /** Keeps [value] under [key] for the next screen. */
    operator fun set(key: String, value: Any?) {
        values[key] = value
    }

    fun put(key: String, value: Any?) {
        values[key] = value
    }

    /** put, under the name the order return screen keeps its selected items by. */
    fun cacheFields(key: String, value: Any?) = put(key, value)

    fun remove(key: String) {
        values.remove(key)
    }

    /** The comments' filter list that the comments screen leaves for its filter screen. */
    val commentFilters: List<CommentExpandableFilterUiModel>
        get() = this["KEY_EXPANDABLE_FILTER_LIST"] ?: emptyList()

    fun clear() = values.clear()

    /** The product list's name for [clear]. */
    fun release() = clear()
}
