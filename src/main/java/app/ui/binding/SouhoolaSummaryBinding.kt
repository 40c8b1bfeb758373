/*
 * Binds the installment transaction summary screen. From the view model it fills the installment
 * amount, fee, total and months texts, an included header binding and an included total-amount
 * binding, and it wires the done button to onClick. invalidateAll sets bit 4, the view-model block
 * runs under mask 6 and the fragment is passed to the header under mask 5. executeBindings takes
 * and clears the bits under the lock, builds every label in one block and then runs both included
 * bindings. Each label joins the currency-text string resource to a value.
 */
package app.ui.binding

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import com.belrator.android.R
import com.obremex.obremex_sdk.data.model.response.souhoola3.InstallmentsPlan
import com.obremex.obremex_sdk.ui.utils.SDKCustomButton
import callback.ClickCallback
import listeners.ClickListener
import app.payment.souhoola.summary.SouhoolaTransactionSummaryViewModel
import app.util10.CompatUtil
import ui.header.HeaderData

/**
 * The bindings array comes from mapBindings: slots 1 to 5 are the texts and the button, slot 0 is
 * the root layout, and slots 7 and 8 are the includes.
 */
class SouhoolaSummaryBinding private constructor(
    root: View,
    bindings: Array<Any?>,
) : SouhoolaTransactionSummaryBinding(
    /* dataBindingComponent = */ null,
    /* root = */
    root,
    /* doneButton = */ bindings[5] as SDKCustomButton,
    /* amountText = */ bindings[4] as TextView,
    /* feeText = */ bindings[1] as TextView,
    /* totalText = */ bindings[3] as TextView,
    /* dateText = */ bindings[2] as TextView,
), ClickCallback {

    /**
     * -1 marks every bit dirty until the invalidateAll call in init sets 4.
     */
    private var dirtyFlags: Long = -1L

    private val headerBinding: MainHeaderBinding

    private val totalAmountBinding: AmountSummaryBinding

    private val clickListener: ClickListener

    /**
     * mapBindings collects 9 slots, and includedLayouts marks slots 7 and 8 as includes.
     */
    constructor(root: View) : this(root, mapBindings(null, root, 9, includedLayouts, null))

    init {
        doneButton.tag = null
        headerBinding = bindings[7] as MainHeaderBinding
        setContainedBinding(headerBinding)
        (bindings[0] as LinearLayout).tag = null
        totalAmountBinding = bindings[8] as AmountSummaryBinding
        setContainedBinding(totalAmountBinding)
        amountText.tag = null
        feeText.tag = null
        totalText.tag = null
        dateText.tag = null
        setRootTag(root)
        // The done button's clicks reach onClick through this listener, which executeBindings
        // attaches when bit 4 is set.
        clickListener = ClickListener(this, 1, 1)
        invalidateAll()
    }

    /**
     * sourceId is ignored, and a click before a fragment is set does nothing.
     */
    override fun onClick(sourceId: Int) {
        val fragment = this.fragment
        if (fragment != null) {
            val viewModel = fragment.O1()
            // The view model sends the code (a Souhoola3SendOTPRequest of the method's key) with
            // loading shown while it runs.
            viewModel.confirm(fragment.paymentMethod.key)
        }
    }

    override fun setVariable(variableId: Int, value: Any?): Boolean = false

    override fun onFieldChange(
        localFieldId: Int,
        observable: Any?,
        fieldId: Int,
    ): Boolean {
        return false
    }

    /**
     * The screen has pending work if this binding or either included binding still has dirty bits.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (dirtyFlags != 0L) {
                return true
            }
        }
        if (headerBinding.hasPendingBindings()) {
            return true
        }
        if (totalAmountBinding.hasPendingBindings()) {
            return true
        }
        return false
    }

    /**
     * Invalidating the included bindings here too makes a full rebind reach the header and the
     * total-amount views.
     */
    override fun invalidateAll() {
        synchronized(this) {
            dirtyFlags = 4L
        }

        headerBinding.invalidateAll()
        totalAmountBinding.invalidateAll()

        requestRebind()
    }

    override fun setLifecycleOwner(lifecycleOwner: LifecycleOwner?) {
        super.setLifecycleOwner(lifecycleOwner)
        headerBinding.setLifecycleOwner(lifecycleOwner)
        totalAmountBinding.setLifecycleOwner(lifecycleOwner)
    }

    override fun executeBindings() {
        var dirtyFlags: Long
        // Taking and clearing the bits under the lock keeps a value set during binding for the
        // next pass.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags
            this.dirtyFlags = 0L
        }
        val fragment = this.fragment
        val viewModel = this.viewModel
        val viewModelDirty = dirtyFlags and 6L
        var amountIsEmpty = false
        var feeLabel: String? = null
        var amount: String? = null
        var totalTitle: String? = null
        var totalValue: String? = null
        var totalLabel: String? = null
        var amountLabel: String? = null
        var monthsLabel: String? = null
        var header: HeaderData? = null

        if (viewModelDirty != 0L) {
            var plan: InstallmentsPlan? = null
            var total: String? = null
            // With no view model every label stays null, and the months and amount labels fall
            // back to the zero defaults below.
            if (viewModel != null) {
                // The plan's admin fees, the financed amount and the amount to pay with its
                // currency, as the view model holds them.
                plan = viewModel.installmentsPlan
                header = viewModel.headerData
                amount = plan.adminFees.toString()
                totalTitle = viewModel.currency
                total = viewModel.financedAmount
                totalValue = viewModel.formatPrice
            }

            // Without a plan the amount label reads as the currency text plus "0.0" and the months
            // label uses 0.
            var installmentAmount = 0.0
            var months = 0
            if (plan != null) {
                installmentAmount = plan.installment.toDouble()
                months = plan.tenure
            }

            // amount holds the admin fees as text; whether it is empty decides which fee label is
            // used.
            if (amount != null) {
                amountIsEmpty = amount.isEmpty()
            }

            if (viewModelDirty != 0L) {
                // Bit 0x10 means the fees are empty and bit 8 means they are not; bit 8 is read
                // just below to build the fee text.
                dirtyFlags = if (amountIsEmpty) dirtyFlags or 0x10L else dirtyFlags or 8L
            }

            // The total text uses financedAmount, while formatPrice and currency go to the
            // included total-amount binding.
            totalLabel =
                totalText.resources.getString(R.string.obremex_sdk_item_installment_plan_currency_text) + " " + total
            val installmentAmountText = installmentAmount.toString()
            // Example: tenure 6 gives the currency text plus " 6", and then the month-text string
            // is appended.
            val monthsValue =
                dateText.resources.getString(R.string.obremex_sdk_item_installment_plan_currency_text) + " " + months
            amountLabel =
                amountText.resources.getString(R.string.obremex_sdk_item_installment_plan_currency_text) + " " + installmentAmountText
            monthsLabel = monthsValue + " " +
                dateText.resources.getString(R.string.obremex_sdk_item_installment_plan_month_text)
        }

        // Example: admin fees of 25.0 give amount "25.0", which is not empty, so bit 8 is set and
        // this builds the currency text plus " 25.0".
        val feesLabel = if ((dirtyFlags and 8L) != 0L) {
            feeText.resources.getString(R.string.obremex_sdk_item_installment_plan_currency_text) + " " + amount
        } else {
            null
        }

        val bindingDirty = dirtyFlags and 6L
        if (bindingDirty != 0L) {
            // Empty fees show the currency text plus " 0" in place of an empty value.
            feeLabel = if (amountIsEmpty) {
                feeText.resources.getString(R.string.obremex_sdk_item_installment_plan_currency_text) + " 0"
            } else {
                feesLabel
            }
        }

        // The click listener is attached only on a full invalidation, which init triggers.
        if ((dirtyFlags and 4L) != 0L) {
            doneButton.setOnClickListener(clickListener)
        }

        if ((dirtyFlags and 5L) != 0L) {
            headerBinding.setFragment(fragment)
        }

        // Every view-model-driven value is pushed in one step, including header data for the
        // included header.
        if (bindingDirty != 0L) {
            headerBinding.setHeaderData(header)
            totalAmountBinding.setCurrencyText(totalTitle)
            totalAmountBinding.setAmountText(totalValue)
            CompatUtil.setTextIfChanged(amountText, amountLabel)
            CompatUtil.setTextIfChanged(feeText, feeLabel)
            CompatUtil.setTextIfChanged(totalText, totalLabel)
            CompatUtil.setTextIfChanged(dateText, monthsLabel)
        }

        // The included bindings run last, so they apply the values set on them in this pass.
        executeBindingsOn(headerBinding)
        executeBindingsOn(totalAmountBinding)
    }

    companion object {
        // Included Layouts
        private val includedLayouts = ViewDataBinding.IncludedLayouts(
            9,
        ).apply {
            setIncludes(
                /* index = */0,
                /* names = */
                arrayOf("obremex_sdk_main_header", "obremex_sdk_total_amount"),
                /* indexes = */
                intArrayOf(7, 8),
                /* layoutIds */
                intArrayOf(R.layout.obremex_sdk_main_header, R.layout.obremex_sdk_total_amount),
            )
        }
    }
}
