/*
 * Holds a return-component binding plus a back callback and a StoreActionLambda for one
 * RecyclerView row.
 */
package app.orderdetail.back

import androidx.recyclerview.widget.RecyclerView
import app.store2.StoreActionLambda
import app.view.binding.ReturnComponentBinding
import com.lcw.feature.checkout.presentation.orderdetail.component.back.OrderDetailBackComponentView

/**
 * Construction throws ClassCastException unless the binding's root is an
 * OrderDetailBackComponentView.
 */
class OrderDetailBackViewHolder(
    val component: ReturnComponentBinding,
    val orderDetailComeBackCallBack: OrderDetailComeBackCallBack,
    val stringProvider: StoreActionLambda
) : RecyclerView.ViewHolder(component.root as OrderDetailBackComponentView)
