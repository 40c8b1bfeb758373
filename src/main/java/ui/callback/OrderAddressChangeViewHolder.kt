/*
 * RecyclerView row holder whose item view is the binding root cast to
 * OrderDetailChangeAddressComponentView, so any other root throws ClassCastException at
 * construction. It also keeps a callback and a StoreActionLambda.
 */
package ui.callback

import androidx.recyclerview.widget.RecyclerView
import app.store2.StoreActionLambda
import app.view.binding.ReturnComponentBinding
import com.lcw.feature.checkout.presentation.orderdetail.component.changeaddress.OrderDetailChangeAddressComponentView

class OrderAddressChangeViewHolder(
    val component: ReturnComponentBinding,
    val orderAddressChangeCallBack: ActionListener,
    val stringProvider: StoreActionLambda
) : RecyclerView.ViewHolder(component.root as OrderDetailChangeAddressComponentView)
