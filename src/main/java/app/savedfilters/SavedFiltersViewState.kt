/*
 * Holds the screen's display strings as one immutable value. appBarTitle and ok are computed
 * getters, so they always equal title and okay.
 */
package app.savedfilters

data class SavedFiltersViewState(
    val title: String,
    val save: String,
    val okay: String,
    val editFilterClickableText: String,
    val editFilterPopupTitle: String,
    val editFilterPopupDescription: String,
    val deleteSavedFilterPopupDescription: String,
    val accessFilter: String,
    val easyAccess: String,
    val easyAccessDescription: String,
    val noSavedFilter: String,
    val noSavedAccessFilter: String,
    val noSavedFilterMax: String,
    val startShopping: String,
    val giveUp: String,
    val continueText: String,
    val deleteText: String,
) {
    // The names the screen reads its title and pop-up button by.
    val appBarTitle: String get() = title
    /**
     * Getters have no backing fields, so equals and copy use only the constructor properties.
     */
    val ok: String get() = okay
}
