package app.masterpass.util

/** A Masterpass step that handles the back press itself (the merged reference's kind 9 calls it). */
interface MasterpassFlow {
    fun onBackPressed()
}
