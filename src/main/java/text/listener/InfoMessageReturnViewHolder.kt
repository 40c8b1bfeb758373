package text.listener

import androidx.recyclerview.widget.RecyclerView
import app.view.binding.ReturnComponentBinding
import com.lcw.feature.checkout.presentation.orderdetail.orderreturn.completereturn.component.infomessage.InfoMessageReturnComponentView

/**
 * Construction throws ClassCastException unless the binding root is an
 * InfoMessageReturnComponentView.
 */
class InfoMessageReturnViewHolder(
    val component: ReturnComponentBinding,
    val infoMessageCallBack: TextListener
) : RecyclerView.ViewHolder(component.root as InfoMessageReturnComponentView) {
    /** The row's binding under the name the return's adapter reads it by. */
    val binding: ReturnComponentBinding get() = component
}
