package orderreturn.cargo

import app.checkout.ui.CompleteReturnViewModel
import app.checkout.ui.OnCargoClick
import app.checkout.ui.OnReturnCargoClick
import app.checkout.ui.OnShowQRCode
import com.lcw.feature.checkout.domain.model.orderdetail.QrResultUiModel
import text.listener.TextListener

/**
 * Forwards cargo and text callbacks to the view model as actions. While viewModel is null, every
 * callback is ignored.
 */
class ReturnCargoPresenterBridge(
    /** What the screen does with a title and its text (opens the page, shows the address): the fragment hands it in. */
    val actionClick: (title: String, text: String) -> Unit = { _, _ -> },
) : ReturnCargoCallback, TextListener {

    var viewModel: CompleteReturnViewModel? = null

    override fun onReturnCargoClick() {
        viewModel?.handleAction(OnReturnCargoClick)
    }

    /**
     * The received url is passed on unchanged as the cargo click target.
     */
    override fun onMessage(url: String) {
        viewModel?.handleAction(OnCargoClick(url))
    }

    override fun onQrCodeClick(qrCodeItem: QrResultUiModel, refundCode: String) {
        viewModel?.handleAction(OnShowQRCode(qrCodeItem, refundCode))
    }

}
