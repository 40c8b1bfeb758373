/*
 * Holds one delivery-type row for a RecyclerView, keeping its binding, callback and localized
 * strings so the adapter can reach them through the holder.
 */
package app.checkout.deliverytype

import androidx.recyclerview.widget.RecyclerView
import app.locale.LocalizedStrings
import app.view.binding.ReturnComponentBinding
import com.lcw.feature.checkout.presentation.checkout.component.deliverytype.DeliveryTypeComponentView

/**
 * The binding's root is cast to DeliveryTypeComponentView before it reaches the superclass, so a
 * binding with any other root type throws ClassCastException.
 */
class DeliveryTypeViewHolder(
    val binding: ReturnComponentBinding,
    val deliveryTypeCallback: DeliveryTypeCallback,
    val stringResourceManager: LocalizedStrings,
) : RecyclerView.ViewHolder(binding.root as DeliveryTypeComponentView) {
    // The names CheckoutAdapter reads them by.
    val callback: DeliveryTypeCallback get() = deliveryTypeCallback
    val stringResources: LocalizedStrings get() = stringResourceManager
}
