/*
 * Holds a return row's ReturnComponentBinding with the ShipmentActionListener and stringProvider
 * it is built with, adding nothing to RecyclerView.ViewHolder.
 */
package app.checkout.events

import androidx.recyclerview.widget.RecyclerView
import app.store2.StoreActionLambda
import app.view.binding.ReturnComponentBinding

class OrderShipmentViewHolder(
    val component: ReturnComponentBinding,
    val callBack: ShipmentActionListener,
    val stringProvider: StoreActionLambda
) : RecyclerView.ViewHolder(component.root) {

}
