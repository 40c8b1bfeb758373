/*
 * Keeps the binding for a list row whose root must be a BankSelectionComponentView (any other root
 * type throws ClassCastException at construction), along with a bank-selection callback and a TC
 * number validator.
 */
package checkout.callback

import androidx.recyclerview.widget.RecyclerView
import app.view.binding.ReturnComponentBinding
import app.validation.TextFieldValidator
import com.lcw.feature.checkout.presentation.checkout.component.bankselection.BankSelectionComponentView

class BankSelectionViewHolder(
    val binding: ReturnComponentBinding,
    val bankSelectionCallBack: BankSelectionCallback,
    val tcNoValidator: TextFieldValidator
) : RecyclerView.ViewHolder(binding.root as BankSelectionComponentView) {
    // The name CheckoutAdapter reads it by.
    val callback: BankSelectionCallback get() = bankSelectionCallBack
}
