package app.checkout.paymenttype

import androidx.recyclerview.widget.RecyclerView
import app.checkout.paymentmethod.PaymentMethodCallback
import app.view.binding.ReturnComponentBinding

/** The payment type row of the checkout list (CheckoutAdapter view type 4). */
class PaymentTypeViewHolder(
    val binding: ReturnComponentBinding,
    val callback: PaymentMethodCallback,
) : RecyclerView.ViewHolder(binding.root)
