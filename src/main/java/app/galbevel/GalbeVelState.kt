/*
 * Holds the page url that GalbeVelViewModel exposes through uiState.
 */
package app.galbevel

data class GalbeVelState(val url: String)
