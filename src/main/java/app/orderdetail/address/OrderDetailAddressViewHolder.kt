/*
 * Defines a RecyclerView holder for an order-detail address row, keeping the binding and a
 * StoreActionLambda as public properties.
 */
package app.orderdetail.address

import androidx.recyclerview.widget.RecyclerView
import app.store2.StoreActionLambda
import app.view.binding.ReturnComponentBinding
import com.lcw.feature.checkout.presentation.orderdetail.component.address.OrderDetailAddressComponentView

internal class OrderDetailAddressViewHolder(
    val binding: ReturnComponentBinding,
    stringProvider: StoreActionLambda,
) : RecyclerView.ViewHolder(binding.root as OrderDetailAddressComponentView) {
    val stringProvider: StoreActionLambda = stringProvider
}
