package app.comments

/**
 * The texts of the all-comments screen, resolved once by its view model, each also under the name
 * the screen's binder and effect handler read it by.
 */
data class AllCommentsViewState(
    val allComments: String,
    val addToCart: String,
    val makeEvaluation: String,
    val makeFilter: String,
    val sortBy: String,
    val summaryReview: String,
    val smaller: String,
    val equal: String,
    val bigger: String,
    val showPhotoComments: String,
    val reviewSummary: String,
    val withPhotoEvaluation: String,
    val loginRequired: String,
    val basketSuccessTitle: String,
    val basketSuccessColor: String,
    val basketSuccessSize: String,
    val basketSuccessContinue: String,
    val basketSuccessGoToBasket: String,
    val emptyText: String,
) {
    val tvAppBarTitle: String get() = allComments
    val sort: String get() = sortBy
    val filter: String get() = makeFilter
    val whatIsReviewSummary: String get() = summaryReview
    val smallSizeLabel: String get() = smaller
    val exactSizeLabel: String get() = equal
    val bigSizeLabel: String get() = bigger
    val btnMakeEvaluation: String get() = makeEvaluation
    val btnAddToCart: String get() = addToCart
    val continueShopping: String get() = basketSuccessContinue
    val tvLoadingBeforeVote: String get() = loginRequired
}

/** Which of the screen's states a [UiStateBinder] binds: the texts or the loaded comments. */
enum class UiStateCase { CURRENT_STATE, VIEW_STATE }
