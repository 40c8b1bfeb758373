/*
 * Applies results to the owning fragment. A view state refreshes the header title and routes back
 * presses to onBackClick. A PdfEffect launches its intent through getInvoiceResult.
 */
package orderdetail.ui

import app.pdf.PdfEffect

class InvoiceResultSuspend(private val owner: OrderDetailFragment) {

    internal fun invoke(orderDetailState: OrderDetailViewState) {
        owner.binding.hvOrderDetail.updateHeader(
            orderDetailState.title,
            { owner.onBackClick() }
        )
    }

    internal fun invoke(invoicePdf: PdfEffect) {
        owner.apply {
            val intent = invoicePdf.intent
            getInvoiceResult.launch(intent)
        }
    }
}
