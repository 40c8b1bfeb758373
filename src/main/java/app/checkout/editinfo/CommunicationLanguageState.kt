package app.checkout.editinfo

data class CommunicationLanguageState(
    val languageList: ArrayList<BottomListItemState>,
    val selectionCancel: String,
    val selectionApply: String,
    val selectionTitle: String,
    val sortingAlgorithmText: String
) : ProfileEffect {

    /** The form the edit-user-info view model builds it in: the sheet's texts first, then the languages. */
    constructor(
        selectionCancel: String,
        selectionApply: String,
        selectionTitle: String,
        sortingAlgorithmText: String,
        languageList: ArrayList<BottomListItemState>,
    ) : this(languageList, selectionCancel, selectionApply, selectionTitle, sortingAlgorithmText)

    // an always empty selectedSortKey still takes part in the hash and the text form
    override fun hashCode(): Int {
        // 961 is 31 × 31: one step for languageList and one for the selectedSortKey slot that adds
        // nothing.
        var result = languageList.hashCode() * 961
        result = (result + selectionCancel.hashCode()) * 31
        result = (result + selectionApply.hashCode()) * 31
        result = (result + selectionTitle.hashCode()) * 31
        return result + sortingAlgorithmText.hashCode()
    }

    /**
     * The text names ShowCommunicationLanguage, not this class.
     */
    override fun toString(): String =
        "ShowCommunicationLanguage(languageList=$languageList, selectedSortKey=, selectionCancel=$selectionCancel, selectionApply=$selectionApply, selectionTitle=$selectionTitle, sortingAlgorithmText=$sortingAlgorithmText)"
}
