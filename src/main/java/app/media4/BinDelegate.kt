package app.media4

import android.widget.ImageView
import app.checkout.model.PayuCardInfoUiModel
import app.checkout6.CheckoutViewModel
import app.checkout6.OnBinNumber
import app.checkout6.OnCreditCardInstallmentClick
import app.checkout6.ShowCvvInfoTooltip

/**
 * The checkout screen's card number row: the card's first digits, its info and its errors go to
 * [viewModel]; nothing is sent while it is null.
 */
class BinDelegate {
    var viewModel: CheckoutViewModel? = null

    fun showTitle(binNumber: String) {
        viewModel?.onAction(OnBinNumber(binNumber))
    }

    fun showImage(imageView: ImageView?) {
        viewModel?.onAction(ShowCvvInfoTooltip(imageView))
    }

    fun showError(errorMessage: String) {
        viewModel?.showError(errorMessage)
    }

    fun bind(cardInfo: PayuCardInfoUiModel?) {
        cardInfo ?: return
        viewModel?.onAction(OnCreditCardInstallmentClick(cardInfo))
    }
}
