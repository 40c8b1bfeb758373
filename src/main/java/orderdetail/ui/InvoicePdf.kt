/*
 * Order-detail effect carrying invoice PDF text; equal texts give equal effects.
 */
package orderdetail.ui

internal data class InvoicePdf(val invoicePdfText: String) : OrderDetailEffect
