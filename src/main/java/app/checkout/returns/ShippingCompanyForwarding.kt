package app.checkout.returns

import app.ui.actions.InfoWindowRenderer

/** The merged holder's kind 16: a shipping company chosen on the return option screen goes to its view model. */
fun InfoWindowRenderer.onShippingCompanySelected(shippingCompanyId: Long, shippingCompanyName: String, shippingCompanyImage: String) {
    (target as ReturnOptionViewModel?)?.onAction(ReturnCargoClick(shippingCompanyId, shippingCompanyName, shippingCompanyImage))
}
