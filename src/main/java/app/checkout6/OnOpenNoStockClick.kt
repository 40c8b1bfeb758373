/*
 * UI event carrying the stock message model for a no-stock click.
 */
package app.checkout6

import com.lcw.feature.checkout.domain.model.basket.StockMessageUiModel

data class OnOpenNoStockClick(val stockMessage: StockMessageUiModel) : UiEvent
