/*
 * Checkout effect that carries the stock message model for the no-stock dialog.
 */
package app.checkout6

import com.lcw.feature.checkout.domain.model.basket.StockMessageUiModel

data class ShowNoStockDialog(
    val stockMessage: StockMessageUiModel
) : CheckoutEffect
