/*
 * Holds a return component binding and a personal number callback for a RecyclerView row, and
 * exposes the callback under a second name.
 */
package checkout.personalnumber

import androidx.recyclerview.widget.RecyclerView
import app.view.binding.ReturnComponentBinding

class PersonalNumberViewHolder(
    val binding: ReturnComponentBinding,
    val personalNumberCallBack: PersonalNumberCallback
) : RecyclerView.ViewHolder(binding.root) {
    // The name CheckoutAdapter reads it by.
    val callBack: PersonalNumberCallback get() = personalNumberCallBack
}
