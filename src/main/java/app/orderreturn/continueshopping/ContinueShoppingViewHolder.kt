package app.orderreturn.continueshopping

import androidx.recyclerview.widget.RecyclerView
import app.view.binding.ReturnComponentBinding
import com.lcw.feature.checkout.presentation.orderdetail.orderreturn.completereturn.component.continueshopping.ContinueShoppingComponentView

/**
 * Construction throws ClassCastException unless the binding's root view is a
 * ContinueShoppingComponentView.
 */
class ContinueShoppingViewHolder(
    val component: ReturnComponentBinding,
    val continueShoppingCallBack: ContinueShoppingCallBack
) : RecyclerView.ViewHolder(component.root as ContinueShoppingComponentView) {
    /** The row's binding under the name the return's adapter reads it by. */
    val binding: ReturnComponentBinding get() = component
}
