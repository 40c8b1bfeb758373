/*
 * Carries the hint text that the selection sheet shows in its search field.
 */
package app.addressselect

data class SearchViewState(
    val searchText: String,
) {

    override fun toString() = "ViewState(searchText=$searchText)"
}
