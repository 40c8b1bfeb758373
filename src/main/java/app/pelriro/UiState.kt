/*
 * Data class wrapping one string, empty by default, compared by value.
 */
package app.pelriro

data class UiState(
    val state: String = ""
) {
}
