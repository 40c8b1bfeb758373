package app.checkout.sync

/**
 * Display text only: all fifteen fields are required Strings without defaults, so callers must
 * supply each one.
 */
data class ProductEvaluationViewState(
    val rateProduct: String,
    val ratingTitle: String,
    val makeComment: String,
    val galbeVel: String,
    val addPhoto: String,
    val photoInfo: String,
    val showMyNameOnComments: String,
    val showMySizeComments: String,
    val evaluate: String,
    val heightWeight: String,
    val deliveryDate: String,
    val illuminationText: String,
    val customerLightningText: String,
    val clarificationTitle: String,
    val hintForEvaluation: String
)

/** The screen's texts under the name its translations' renderer (translationsUpdateCoroutine) takes them by. */
typealias TranslationsViewState = ProductEvaluationViewState
