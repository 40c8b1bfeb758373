package orderreturn.cargo

import app.checkout.ui.CompleteReturnViewModel
import app.checkout.ui.OnCargoClick
import app.checkout.ui.OnReturnCargoClick
import app.checkout.ui.OnShowQRCode
import com.lcw.feature.checkout.domain.model.orderdetail.QrResultUiModel
import text.listener.TextListener

/**
 * Forwards cargo and text callbacks to the presenter as actions. While presenter is null, every
 * callback is ignored.
 */
class ReturnCargoPresenterBridge : ReturnCargoCallback, TextListener {

    var presenter: CompleteReturnViewModel? = null

    override fun onReturnCargoClick() {
        presenter?.handleAction(OnReturnCargoClick)
    }

    /**
     * The received url is passed on unchanged as the cargo click target.
     */
    override fun onMessage(url: String) {
        presenter?.handleAction(OnCargoClick(url))
    }

    override fun onShowQrCode(qrCodeItem: QrResultUiModel, refundCode: String) {
        presenter?.handleAction(OnShowQRCode(qrCodeItem, refundCode))
    }

}
