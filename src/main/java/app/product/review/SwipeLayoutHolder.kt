/*
 * Holds one inflated evaluation row and the adapter that created it.
 */
package app.product.review

import androidx.recyclerview.widget.RecyclerView
import app.view.binding.PaymentMethodBinding

class SwipeLayoutHolder(val handler: WaitingEvaluationAdapter, val binding: PaymentMethodBinding) :
    RecyclerView.ViewHolder(binding.root)
