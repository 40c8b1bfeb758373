package app.rating

import app.checkout.sync.ProductEvaluationViewModel

/**
 * The product evaluation screen's holder of its view model for the rating bar (kind 15 of the
 * shrinker's merged holder; [flag] is its unused second argument). The fragment sets [viewModel]
 * once its view exists.
 */
class StarRatingHolder(val kind: Int, val flag: Boolean) {
    var viewModel: ProductEvaluationViewModel? = null
}
