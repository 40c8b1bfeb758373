/*
 * Holds one state string, which is empty by default when none is given.
 */
package pelriro.profile

data class UiState(
    val state: String = ""
)
