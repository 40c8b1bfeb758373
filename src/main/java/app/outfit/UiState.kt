/*
 * Holds a single string field named state, empty by default.
 */
package app.outfit

data class UiState(
    val state: String = ""
)
