/*
 * Keeps a return-component binding as a RecyclerView row, casting its root to
 * OrderDetailPaymentMethodComponentView, and exposes the given string provider as a public field.
 */
package checkout.orderdetail.paymentmethod

import androidx.recyclerview.widget.RecyclerView

import app.view.binding.ReturnComponentBinding

import com.lcw.feature.checkout.presentation.orderdetail.component.paymentinfo.OrderDetailPaymentMethodComponentView

import kotlin.jvm.functions.Function1

import app.store2.StoreActionLambda as StringProvider

class PaymentMethodViewHolder(
    val binding: ReturnComponentBinding,
    stringProvider: StringProvider
) : RecyclerView.ViewHolder(binding.root as OrderDetailPaymentMethodComponentView) {
    val stringProvider: StringProvider = stringProvider
}
