/*
 * Lists card installment options and tracks one selected row. A tap reports the option's
 * installment quantity to the listener. It then notifies the old and new rows with payload 1,
 * which routes them through the payload overload of onBindViewHolder. That overload refreshes only
 * their selected state instead of doing a full rebind.
 */
package app.checkout.payment

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import com.lcw.feature.checkout.databinding.ItemPaymentInstalllmentBinding
import com.lcw.feature.checkout.domain.model.checkout.creditcard.CreditCardPaymentOptionUiModel
import app.diff2.DiffCallback
import app.masterpass.MasterPassSelectionAction
import ui.util.setDebouncedClickListener

class InstallmentAdapter(val listener: MasterPassSelectionAction) :
    ListAdapter<CreditCardPaymentOptionUiModel, InstallmentViewHolder>(DiffCallback(
        {old, new -> old.id == new.id}, {old, new -> old == new}
    )){ var selectedPosition = -1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): InstallmentViewHolder {
        return InstallmentViewHolder(
            this, ItemPaymentInstalllmentBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun onBindViewHolder(holder: InstallmentViewHolder, position: Int) {
        val installment: CreditCardPaymentOptionUiModel = getItem(position)
        holder.binding.tvInstallmentTitle.text = installment.name
        holder.binding.tvInstallmentDescription.text = installment.installmentDescription
        // The card view's selected state drives its look. Both bind overloads set it from this
        // same comparison with selectedPosition.
        holder.binding.cvInstallment.isSelected = position == selectedPosition
        holder.binding.root.setDebouncedClickListener(600L) {
            listener.onInstallmentSelected(installment.installmentQuantity)
            val previousSelectedPosition = selectedPosition
            selectedPosition = position
            notifyItemChanged(previousSelectedPosition, 1)
            notifyItemChanged(selectedPosition, 1)
        }

    }

    override fun onBindViewHolder(holder: InstallmentViewHolder, position: Int, payloads: MutableList<Any>) {
        //  If the payloads list is  empty, we need to bind the view normally
        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, position, payloads)
        } else {
            // If the selection state has changed, update the view accordingly
            holder.binding.cvInstallment.isSelected = position == selectedPosition
        }
    }

}
