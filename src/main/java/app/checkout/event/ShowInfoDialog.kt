/*
 * Action carrying a recommendation info model and optional button text; BasketFragment's effect
 * handler has no case for it.
 */
package app.checkout.event

import com.lcw.feature.checkout.domain.model.basket.RecommendationInfoModelUiModel

data class ShowInfoDialog(
        val recommendationInfoModelUiModel: RecommendationInfoModelUiModel,
        val infoButton: String?
): CheckoutAction
