package com.lcw.feature.checkout.presentation.checkout.component.bankselection

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.viewbinding.ViewBindings
import app.view.binding.ProductBoxBinding
import com.lcw.widget.LcwConstraintLayout
import com.lcw.widget.LcwImageView
import com.lcw.widget.LcwRecyclerView
import com.lcw.widget.LcwTextView
import com.lcw.widget.LcwView
import com.belrator.android.R
import android.widget.TextView
import app.validation.TextFieldValidator
import checkout.callback.BankSelectionCallback
import com.lcw.feature.checkout.presentation.checkout.model.BankSelectionUiModel

/**
 * Inflates view_bank_selection into this layout and wraps its children in a ProductBoxBinding. A
 * missing child view makes construction throw.
 */
internal class BankSelectionComponentView(
    context: Context,
    attrs: AttributeSet?
) : LcwConstraintLayout(context, attrs, 0) {

    val binding: ProductBoxBinding = bindViews()

    private fun bindViews(): ProductBoxBinding {
        LayoutInflater.from(context).inflate(R.layout.view_bank_selection, this)

        val clBankSelectionContent = requireChildView<LcwConstraintLayout>(R.id.clBankSelectionContent)
        // clBankSelectionImage and viewLine are checked for presence only. They are not passed
        // into the binding.
        requireChildView<LcwConstraintLayout>(R.id.clBankSelectionImage)
        val clBankSelectionTitle = requireChildView<LcwConstraintLayout>(R.id.clBankSelectionTitle)
        val ivSelectBankLogo = requireChildView<LcwImageView>(R.id.ivSelectBankLogo)
        val ivSelectBankView = requireChildView<LcwImageView>(R.id.ivSelectBankView)
        val rvBankList = requireChildView<LcwRecyclerView>(R.id.rvBankList)
        val tvBankSelectionCount = requireChildView<LcwTextView>(R.id.tvBankSelectionCount)
        val tvBankSelectionTitle = requireChildView<LcwTextView>(R.id.tvBankSelectionTitle)
        requireChildView<LcwView>(R.id.viewLine)

        // Arguments are positional, so their order must match the ProductBoxBinding constructor. A
        // swap between views of the same type would still compile.
        return ProductBoxBinding(
            this,
            clBankSelectionContent,
            clBankSelectionTitle,
            ivSelectBankLogo,
            ivSelectBankView,
            rvBankList,
            tvBankSelectionCount,
            tvBankSelectionTitle
        )
    }

    // Looks up a view among the children by id and fails like a generated view binding when it is missing.
    private fun <T : View> requireChildView(id: Int): T =
        ViewBindings.findChildViewById<T>(this, id)
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(id))

    /**
     * Shows the loan bank step: its title and its number. The bank rows' list takes [callback] and
     * [validator] through its adapter (LoanBankAdapter, not in the build yet), so the rows are not
     * filled here.
     */
    @Suppress("UNUSED_PARAMETER")
    fun bind(model: BankSelectionUiModel, callback: BankSelectionCallback, validator: TextFieldValidator) {
        (binding.brandText as TextView).text = model.bankSelectionTitle
        (binding.firstPriceText as TextView).text = if (model.titleCount >= 0) model.titleCount.toString() else ""
    }
}
