package editfavorite

/**
 * Holds already-formatted texts and flags, so rendering needs no further lookup; the text color is
 * a plain Int.
 */
data class EditFavoriteViewState(val title: String,
                                 val subTitle: String,
                                 val selectAllText: String,
                                 val removeAllSelectionText: String,
                                 val removeAllSelectionTextColor: Int,
                                 val addToCollectionButtonText: String,
                                 val deleteToSelectionButtonText: String,
                                 val isAnySelectedProductExist: Boolean,
                                 val selectAllCheckBoxIsChecked: Boolean) {
    /**
     * The view model's names for the colour of the cancel-selection text and the two flags: the
     * cancel-selection text shows while any favourite is selected, the check box is on while all are.
     */
    constructor(
        toolTipBackgroundColorRes: Int,
        title: String,
        subTitle: String,
        selectAllText: String,
        removeAllSelectionText: String,
        addToCollectionButtonText: String,
        deleteToSelectionButtonText: String,
        deSelectAllVisible: Boolean,
        selectAllVisible: Boolean,
    ) : this(title, subTitle, selectAllText, removeAllSelectionText, toolTipBackgroundColorRes,
        addToCollectionButtonText, deleteToSelectionButtonText, deSelectAllVisible, selectAllVisible)

    /** copy under the view model's names. */
    fun copy(
        toolTipBackgroundColorRes: Int,
        selectAllText: String = this.selectAllText,
        deleteToSelectionButtonText: String = this.deleteToSelectionButtonText,
        deSelectAllVisible: Boolean = isAnySelectedProductExist,
        selectAllVisible: Boolean = selectAllCheckBoxIsChecked,
    ): EditFavoriteViewState = copy(
        selectAllText = selectAllText,
        removeAllSelectionTextColor = toolTipBackgroundColorRes,
        deleteToSelectionButtonText = deleteToSelectionButtonText,
        isAnySelectedProductExist = deSelectAllVisible,
        selectAllCheckBoxIsChecked = selectAllVisible,
    )
}
