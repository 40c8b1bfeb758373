/*
 * Lists credit card installment options and marks one as selected. Each tap passes the option and
 * its current adapter position to itemsProvider. The caller then calls selectPosition, which
 * stores the index and rebinds the old and new rows with a payload. Full binds set the name,
 * description and selected state, while payload binds set only the selected state.
 */
package checkout.creditcard

import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.view.binding.BottomSheetBinding
import views.ViewLookup as ViewBindingUtils
import com.lcw.feature.checkout.domain.model.checkout.creditcard.CreditCardPaymentOptionUiModel
import com.lcw.widget.LcwCardView
import com.lcw.widget.LcwConstraintLayout
import com.lcw.widget.LcwTextView
import com.belrator.android.R
import textunit.LayoutInflaterUtils
import ui.util.setDebouncedClickListener
import app.diff2.DiffCallback

/**
 * Both diff checks use full equality, so a changed option counts as a removed row plus an inserted
 * row, not an updated one.
 */
internal class CreditCardInstallmentAdapter(
    val itemsProvider: (CreditCardPaymentOptionUiModel, Int) -> Unit,
) :
    ListAdapter<CreditCardPaymentOptionUiModel, CreditCardInstallmentViewHolder>(
        DiffCallback({ oldItem, newItem -> oldItem == newItem }, { oldItem, newItem -> oldItem == newItem })
    ) {
    // -1 matches no real position, so every row binds unselected until selectPosition runs.
    var selectedPosition = -1

    /** The option callback under the name the merged click task (app.ui.adapter.DeferredTask kind 9) calls it by. */
    val listener: (CreditCardPaymentOptionUiModel, Int) -> Unit
        get() = itemsProvider

    override fun onBindViewHolder(holder: CreditCardInstallmentViewHolder, position: Int) {
        val item = getItem(position)
        with(holder.binding) {
            (stickyContainer as LcwTextView).text = item.name
            (sheetContainer as LcwTextView).text = item.installmentDescription
            // Set on every full bind, so a recycled row does not keep the selected state of the
            // option it showed before.
            bottomSheet.isSelected = position == selectedPosition
            // A tap hands the option and its position to the card form, which records the position
            // (selectPosition) once the form is valid. Clicks within 600 ms are dropped.
            root.setDebouncedClickListener(600L, action = {
                val currentPosition = holder.bindingAdapterPosition
                if (currentPosition != RecyclerView.NO_POSITION) {
                    // The position is read at tap time, not captured at bind, so a row moved since
                    // binding reports its current item; NO_POSITION, for a row being removed, is
                    // ignored.
                    itemsProvider(getItem(currentPosition), currentPosition)
                }
            })
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CreditCardInstallmentViewHolder {
        val view = LayoutInflaterUtils.inflate(parent, R.layout.item_credit_card_installment, parent, false)
        // id of the view that is checked next, used in the error message if it is missing
        var missingId = R.id.cvInstallment
        val cvInstallment = ViewBindingUtils.findChildViewById(R.id.cvInstallment, view) as LcwCardView?
        if (cvInstallment != null) {
            missingId = R.id.tvInstallmentDescription
            val tvInstallmentDescription =
                ViewBindingUtils.findChildViewById(R.id.tvInstallmentDescription, view) as LcwTextView?
            if (tvInstallmentDescription != null) {
                missingId = R.id.tvInstallmentTitle
                val tvInstallmentTitle =
                    ViewBindingUtils.findChildViewById(R.id.tvInstallmentTitle, view) as LcwTextView?
                if (tvInstallmentTitle != null) {
                    return CreditCardInstallmentViewHolder(
                        this,
                        BottomSheetBinding(
                            view as LcwConstraintLayout,
                            cvInstallment,
                            tvInstallmentDescription,
                            tvInstallmentTitle,
                            0
                        )
                    )
                }
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    /** Records the chosen row and rebinds the rows whose selected state changed. */
    fun selectPosition(position: Int) {
        val previous = selectedPosition
        selectedPosition = position
        // The earlier row is rebound only if one was selected: going from -1 to 3 rebinds only row
        // 3, and going from 2 to 5 rebinds rows 2 and 5.
        if (previous >= 0) notifyItemChanged(previous, PAYLOAD_SELECTION)
        notifyItemChanged(position, PAYLOAD_SELECTION)
    }

    override fun onBindViewHolder(
        holder: CreditCardInstallmentViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        // With no payload this is a full bind, and the base three-argument version hands it to the
        // two-argument onBindViewHolder above.
        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, position, payloads)
        } else {
            // Only the selected state is refreshed; the texts and click listener from the full
            // bind stay as they are.
            holder.binding.bottomSheet.isSelected = position == selectedPosition
        }
    }

    private companion object {
        /**
         * Any non-empty payload is handled the same way; this value only marks the change as
         * partial.
         */
        const val PAYLOAD_SELECTION = "selection"
    }
}
