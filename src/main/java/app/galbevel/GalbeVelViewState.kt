/*
 * Holds the title and confirm-button text that GalbeVelViewModel reads once.
 */
package app.galbevel

data class GalbeVelViewState(val tvTitle: String, val btnConfirm: String)
