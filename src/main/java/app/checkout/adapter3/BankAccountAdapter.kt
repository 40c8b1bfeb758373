/*
 * Binds a list of bank accounts into selectable rows. Each row shows a bank logo when one is
 * given, an account label and a checked state taken from the model. Its tap and delete targets
 * hand a copy of the row's model to BankAccountCallback. The adapter holds no selection of its
 * own, so a change of selection shows only after a new list is submitted and diffed.
 */
package app.checkout.adapter3

import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.ImageView
import androidx.recyclerview.widget.ListAdapter
import app.checkout.callbacks.BankAccountCallback
import app.diff2.DiffCallback
import app.image6.loadImage
import com.lcw.feature.checkout.domain.model.orderdetail.orderreturn.returnpaymentoption.BankAccountListUiModel
import com.belrator.android.R
import app.view.binding.ComponentViewBinding
import app.view.gone
import textunit.LayoutInflaterUtils
import ui.util.setDebouncedClickListener

class BankAccountAdapter(
    val callback: BankAccountCallback
) : ListAdapter<BankAccountListUiModel, CartItemViewHolder>(

    // Items by equality, contents by IBAN.
    DiffCallback<BankAccountListUiModel>({ old, new -> old == new }, { old, new -> old.ibanNumber == new.ibanNumber })

) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CartItemViewHolder {
        val binding = ComponentViewBinding
            .inflate(
                LayoutInflaterUtils.f(
                    parent,
                    R.layout.item_refund_iban_number,
                    parent,
                    false
                )
            )
        return CartItemViewHolder(this, binding)
    }

    override fun onBindViewHolder(holder: CartItemViewHolder, position: Int) {
        val itemData = getItem(position)
        with(holder) {
            binding.apply {
                itemData.apply {
                    // An empty URL hides the logo and clears its drawable, so a recycled row never
                    // shows the previous bank's image.
                    if (bankImageUrl.isNotEmpty()) {
                        fourthView.gone(false)
                        (fourthView as ImageView).loadImage(bankImageUrl)
                    } else {
                        fourthView.gone(true)
                        (fourthView as ImageView).setImageDrawable(null)
                    }
                    // Falls back in order: maskedIban if non-empty, else ibanNumber if non-empty,
                    // else accountNumber as it is, even when that is empty.
                    primaryText.text = maskedIban.takeIf { it.isNotEmpty() }
                        ?: ibanNumber.takeIf { it.isNotEmpty() }
                                ?: accountNumber
                    secondView.setDebouncedClickListener {
                        // Sends copy() of the row's model, not the list's own instance.
                        callback.onBankAccountClick(itemData.copy())
                    }
                    secondView.isSelected = isSelected
                    (fifthView as CompoundButton).isChecked = isSelected
                    thirdView.setDebouncedClickListener { callback.onDeleteBankAccount(itemData.copy()) }
                }

            }
        }
    }
}
