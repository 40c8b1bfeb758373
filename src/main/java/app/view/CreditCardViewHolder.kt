package app.view

import androidx.recyclerview.widget.RecyclerView
import app.view.binding.ReturnComponentBinding

/** The credit card form row of the checkout list (CheckoutAdapter view type 8); pageView is the checkout screen. */
class CreditCardViewHolder(
    val binding: ReturnComponentBinding,
    val pageView: PageView,
) : RecyclerView.ViewHolder(binding.root)
