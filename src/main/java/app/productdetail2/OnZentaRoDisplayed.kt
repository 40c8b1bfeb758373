package app.productdetail2

import com.lcw.feature.product.domain.model.zentaro.ZentaRoUiModel

/** The personalised products widget came into view with its model. */
data class OnZentaRoDisplayed(val zentaRoUiModel: ZentaRoUiModel) : ProductEvent
