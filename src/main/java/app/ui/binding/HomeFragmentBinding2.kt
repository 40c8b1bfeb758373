/*
 * Binds the home payment screen: a scroll view with a PayButton, a pay button, a recycler view, a
 * progress bar, an optional rule row and two included layouts for the header and the amount
 * summary. A bit mask in mDirtyFlags records what changed. onFieldChange and invalidateAll set
 * bits, and executeBindings clears the mask under a lock, recomputes only the values whose bits
 * are set, pushes them to the views and then runs the included bindings. The view model's loading
 * and selected-method flows drive the progress bar and whether the pay button is enabled. A pay
 * click reaches onClick, which picks a navigation destination from the selected method's name.
 */
package app.ui.binding

import android.os.Bundle
import android.os.Parcelable
import android.util.SparseIntArray
import android.view.View
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.ScrollView
import android.widget.TextView
import androidx.databinding.ViewDataBindings
import androidx.databinding.ViewDataBindingKtx
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.wallet.button.PayButton
import com.belrator.android.R
import com.obremex.obremex_sdk.domain.model.PaymentMethod
import com.obremex.obremex_sdk.ui.utils.SDKCustomButton
import app.binding.ItemRuleBinding
import callback.ClickCallback
import listeners.ClickListener
import app.home.callbacks.ViewModelState
import views.ViewLookup
import java.util.Locale
import ui.header.HeaderData

/**
 * The parent receives the mapped views at slots 10, 4 and 11 and the optional rule row at slot 5,
 * so these slot numbers must agree with the tables built in the companion.
 */
class HomeFragmentBinding2 private constructor(view: View, bindings: Array<Any?>) :
    HomeFragmentBinding(
        null,
        view,
        bindings[10] as PayButton,
        bindings[4] as SDKCustomButton,
        bindings[11] as RecyclerView,
        bindOr(bindings[5])
    ),
    ClickCallback {
    /**
     * Starts at -1, so every bit is set until init calls invalidateAll, which sets it to the
     * full-rebind bit 16. Bit 1 follows the loading flow and bit 2 the selected method; bit 4
     * gates setFragment, and bit 8 gates the header data and amounts read from the view model.
     */
    @JvmField
    var mDirtyFlags: Long = -1L
    @JvmField
    val mainHeader: MainHeaderBinding
    @JvmField
    val totalAmount: AmountSummaryBinding
    @JvmField
    val progressBar: ProgressBar
    /**
     * Built with this binding as its callback, so a pay click ends in onClick with source id 1.
     */
    @JvmField
    val payClickCallback: ClickListener

    /**
     * Maps the inflated tree into 12 slots, using the included layouts and the ID table from the
     * companion.
     */
    constructor(view: View) : this(view, ViewDataBindings.mapBindings(null, view, 12, sIncludes, sViewsWithIds))

    init {
        // Views located by mapping have their tags cleared here, and the root is tagged by
        // setRootTag below.
        button.tag = null
        (bindings[0] as ScrollView).tag = null
        (bindings[1] as LinearLayout).tag = null
        mainHeader = bindings[7] as MainHeaderBinding
        // Registers the included header as a child binding; the amount summary is registered the
        // same way next.
        setContainedBinding(mainHeader)
        totalAmount = bindings[8] as AmountSummaryBinding
        setContainedBinding(totalAmount)
        progressBar = bindings[2] as ProgressBar
        progressBar.tag = null
        (bindings[3] as LinearLayout).tag = null
        // The secured-by row is optional in the layout; when present it is bound once here and not
        // touched again.
        val securedByView = bindings[6]
        if (securedByView != null) {
            SecuredByBinding.bindSecuredBy(securedByView as View)
        }
        setRootTag(view)
        payClickCallback = ClickListener(this, 1, 1)
        // Must stay last, because invalidateAll calls into mainHeader and totalAmount, so both
        // must already be assigned.
        invalidateAll()
    }

    /**
     * Forwards the owner to both included bindings, so their own registrations follow the same
     * lifecycle.
     */
    override fun setLifecycleOwner(lifecycleOwner: LifecycleOwner?) {
        super.setLifecycleOwner(lifecycleOwner)
        mainHeader.setLifecycleOwner(lifecycleOwner)
        totalAmount.setLifecycleOwner(lifecycleOwner)
    }

    override fun executeBindings() {
        // Reads and clears the mask in one locked step; a change that arrives during binding sets
        // fresh bits that the next pass handles.
        var dirtyFlags = synchronized(this) {
            val flags = this.mDirtyFlags
            this.mDirtyFlags = 0L
            flags
        }
        val fragment = this.fragment
        val viewModel = this.viewModel
        var targetValue = false
        var headerData: HeaderData? = null
        val visibility: Int
        val amountEstimation: String?
        val string: String?
        if ((dirtyFlags and 0x1bL) != 0L) {
            if ((dirtyFlags and 0x19L) != 0L) {
                val loading = viewModel?.loading
                // Registers the loading flow as local field 0, so its updates come back through
                // onFieldChange as bit 1.
                ViewDataBindingKtx.updateStateFlowRegistration(this, 0, loading)
                val value = loading?.value as Boolean?
                val booleanValue = value ?: false
                // Example: loading true sets 64 and gives visibility 0; false or a null flow sets
                // 32 and gives 8.
                dirtyFlags = dirtyFlags or if (booleanValue) 64L else 32L
                visibility = if (!booleanValue) 8 else 0
            } else {
                visibility = 0
            }
            if ((dirtyFlags and 0x18L) != 0L && viewModel != null) {
                headerData = viewModel.headerData
                amountEstimation = viewModel.formatPrice
                string = viewModel.currency
            } else {
                headerData = null
                amountEstimation = null
                string = null
            }
            if ((dirtyFlags and 0x1aL) != 0L) {
                val selected = viewModel?.selectedPaymentMethod
                // Registered as local field 1, which onFieldChange maps to bit 2.
                ViewDataBindingKtx.updateStateFlowRegistration(this, 1, selected)
                val paymentMethod = selected?.value as PaymentMethod?
                val isMissing = paymentMethod == null
                dirtyFlags = dirtyFlags or if (isMissing) 256L else 128L
                // Example: a null selection sets 256 and leaves the pay button disabled; any
                // selected method sets 128 and enables it.
                targetValue = !isMissing
            }
        } else {
            visibility = 0
            string = null
            amountEstimation = null
        }
        if ((dirtyFlags and 0x1aL) != 0L) {
            this.button.isEnabled = targetValue
        }
        // Bit 16 is set only by invalidateAll, so the click listener is attached on full rebinds.
        if ((dirtyFlags and 0x10L) != 0L) {
            this.button.setOnClickListener(this.payClickCallback)
            // The header title is looked up but not handed to the header binding.
            root.resources.getString(R.string.obremex_sdk_new_card_title)
        }
        if ((dirtyFlags and 0x14L) != 0L) {
            this.mainHeader.setFragment(fragment)
        }
        if ((dirtyFlags and 0x18L) != 0L) {
            this.mainHeader.setHeaderData(headerData)
            this.totalAmount.setCurrencyText(string)
            this.totalAmount.setAmountText(amountEstimation)
        }
        if ((dirtyFlags and 0x19L) != 0L) {
            this.progressBar.visibility = visibility
        }
        // The children run after their inputs were set above, so they bind the new header data and
        // amounts in this same pass.
        executeBindingsOn(this.mainHeader)
        executeBindingsOn(this.totalAmount)
    }

    /**
     * Sets only bit 16, which every mask in executeBindings includes, then invalidates both
     * children and schedules a rebind.
     */
    override fun invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 16L
        }
        this.mainHeader.invalidateAll()
        this.totalAmount.invalidateAll()
        requestRebind()
    }

    /**
     * Pending while this mask is nonzero or either included binding still has work.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (this.mDirtyFlags != 0L) {
                return true
            }
        }
        return if (this.mainHeader.hasPendingBindings()) {
            true
        } else if (this.totalAmount.hasPendingBindings()) {
            true
        } else {
            false
        }
    }

    /**
     * Only field 0 of a registered flow counts: local 0 (loading) sets bit 1, and local 1
     * (selected method) sets bit 2. Any other pair returns false.
     */
    override fun onFieldChange(localFieldId: Int, value: Any?, fieldId: Int): Boolean {
        if (localFieldId != 0) {
            if (localFieldId == 1) {
                if (fieldId == 0) {
                    synchronized(this) {
                        this.mDirtyFlags = this.mDirtyFlags or 2L
                        return true
                    }
                }
            }
        } else {
            if (fieldId == 0) {
                synchronized(this) {
                    this.mDirtyFlags = this.mDirtyFlags or 1L
                    return true
                }
            }
        }
        return false
    }

    override fun setVariable(variableId: Int, value: Any?): Boolean = false

    /**
     * Does nothing without a fragment. The selected method goes into the bundle under
     * "payment_method". Its name, lowercased with Locale.ROOT so that "Card" matches "card",
     * chooses the destination; a null method or an unlisted name navigates nowhere.
     */
    override fun onClick(sourceId: Int) {
        val fragment = this.fragment ?: return
        val paymentMethod: PaymentMethod?
        val bundle = Bundle()
        bundle.putParcelable("payment_method", fragment.requireViewModel().selectedPaymentMethod.value as Parcelable?)
        paymentMethod = fragment.requireViewModel().selectedPaymentMethod.value as PaymentMethod?
        when (paymentMethod?.name?.lowercase(Locale.ROOT)) {
            "card" -> if (!fragment.sharedViewModel().savedCards.isNullOrEmpty()) {
                // A non-empty saved-card list opens the saved-card screen; a null or empty list
                // opens new card entry.
                fragment.navController().navigate(R.id.navigation_open_card_from_home, bundle)
            } else {
                fragment.navController().navigate(R.id.navigation_open_new_card_from_home, bundle)
            }
            "card-installment" -> fragment.navController().navigate(R.id.navigation_open_bank_installment_from_home, bundle)
            "jazzcash" -> fragment.navController().navigate(R.id.navigation_open_jazzcash_from_home, bundle)
            "easypaisadirect" -> fragment.navController().navigate(R.id.navigation_open_easypaisa_from_home, bundle)
            "souhoolav3" -> fragment.navController().navigate(R.id.navigation_open_souhoola_from_home, bundle)
            "sympl", "e-wallet", "wallet" -> fragment.navController().navigate(R.id.navigation_open_wallet_from_home, bundle)
            "postpay" -> fragment.navController().navigate(R.id.navigation_open_post_pay_from_home, bundle)
            "valu" -> fragment.navController().navigate(R.id.navigation_open_valu_from_home, bundle)
            "tamara" -> fragment.navController().navigate(R.id.navigation_open_tamara_from_home, bundle)
            "tabby" -> fragment.navController().navigate(R.id.navigation_open_tabby_from_home, bundle)
            "nift" -> fragment.navController().navigate(R.id.navigation_open_nift_from_home, bundle)
            "oblevia" -> fragment.navController().navigate(R.id.navigation_open_oblevia_from_home, bundle)
            "premium6" -> fragment.navController().navigate(R.id.navigation_open_premium_from_home, bundle)
        }
    }

    companion object {
        @JvmField
        val sIncludes: Any
        @JvmField
        val sViewsWithIds: SparseIntArray

        /**
         * Builds the optional rule row. It returns null when the slot is empty; otherwise a
         * tv_or_text child is required, and if it is absent the method throws with that ID's
         * resource name.
         */
        private fun bindOr(view: Any?): ItemRuleBinding? {
            if (view == null) {
                return null
            }
            val orView = view as View
            val tvOrText = ViewLookup.findViewByIdRecursive(R.id.tv_or_text, orView) as TextView?
            if (tvOrText == null) {
                val resourceName = orView.resources.getResourceName(R.id.tv_or_text)
                throw NullPointerException("Missing required view with ID: " + resourceName)
            }
            return ItemRuleBinding(22, orView as LinearLayout, tvOrText)
        }

        init {
            // The header and amount layouts are included into slot 1 and fill slots 7 and 8, the
            // slots init reads as the two child bindings.
            sIncludes = ViewDataBindings.includedLayouts(
                12, 1, arrayOf(
                    "obremex_sdk_main_header", "obremex_sdk_total_amount"
                ), intArrayOf(7, 8), intArrayOf(
                    R.layout.obremex_sdk_main_header, R.layout.obremex_sdk_total_amount
                )
            )
            // Gives views without a binding tag fixed slots; 5, 10 and 11 are the slots the
            // constructor hands to the parent.
            sViewsWithIds = SparseIntArray()
            sViewsWithIds.put(R.id.tv_or_text, 5)
            sViewsWithIds.put(R.id.tv_total_amount_egp, 9)
            sViewsWithIds.put(R.id.home_btn_pay_google, 10)
            sViewsWithIds.put(R.id.rv_pay_options, 11)
        }
    }
}
