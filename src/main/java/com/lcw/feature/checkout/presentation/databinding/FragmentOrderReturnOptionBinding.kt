package com.lcw.feature.checkout.presentation.databinding

import android.view.View
import androidx.viewbinding.ViewBinding
import com.belrator.android.R
import androidx.constraintlayout.widget.ConstraintLayout
import com.lcw.feature.view.header.HeaderComponentView
import com.lcw.widget.LcwConstraintLayout
import com.lcw.widget.LcwEditText
import com.lcw.widget.LcwImageView
import com.lcw.widget.LcwNestedScrollView
import com.lcw.feature.view.progressbutton.LcwProgressButton
import com.lcw.widget.LcwRecyclerView
import com.lcw.feature.view.spinner.LcwSpinnerView
import com.lcw.widget.LcwTextView
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView

/**
 * View binding of layout/fragment_order_return_option.xml: the views OrderReturnOptionBinder hands over
 * (in its order), and ReturnOptionFragment's names for them; the views the fragment reads that the
 * binder has no counterpart for (the header images, the refund method spinner and the refund plan
 * list) are looked up by their own ids.
 */
class FragmentOrderReturnOptionBinding(
    private val rootView: LcwConstraintLayout,
    @JvmField val btnAddressLayoutWithData: LinearLayout,
    @JvmField val btnNextReturnComplete: LcwProgressButton,
    @JvmField val clCargo: LcwConstraintLayout,
    @JvmField val clContainer: LcwConstraintLayout,
    @JvmField val clIban: LcwConstraintLayout,
    @JvmField val clNationalIdSelection: LcwConstraintLayout,
    @JvmField val clNewIban: LcwConstraintLayout,
    @JvmField val clRefundMessage: LcwConstraintLayout,
    @JvmField val clRefundMethod: LcwConstraintLayout,
    @JvmField val clReturnMethod: LcwConstraintLayout,
    @JvmField val clReturnStore: ConstraintLayout,
    @JvmField val clSelectedNationalIdMethod: LcwConstraintLayout,
    @JvmField val clSelectedRefundPlan: LcwConstraintLayout,
    @JvmField val clSelectedReturnMethod: LcwConstraintLayout,
    @JvmField val clSelectedReturnPaymentMethod: LcwConstraintLayout,
    @JvmField val etNationalId: LcwEditText,
    @JvmField val headerComponentView: HeaderComponentView,
    @JvmField val ivEditReturnProducts: LcwImageView,
    @JvmField val ivSelectedCargoIcon: LcwImageView,
    @JvmField val ivSelectedNationalIdMethod: LcwImageView,
    @JvmField val ivSelectedRefundPlan: LcwImageView,
    @JvmField val ivSelectedReturnMethod: LcwImageView,
    @JvmField val nsvOrderReturn: LcwNestedScrollView,
    @JvmField val rvCargo: LcwRecyclerView,
    @JvmField val rvIban: LcwRecyclerView,
    @JvmField val rvRefundMethod: LcwRecyclerView,
    @JvmField val rvRefundPlan: LcwRecyclerView,
    @JvmField val rvReturnOption: LcwRecyclerView,
    @JvmField val rvReturnOptionMessage: LcwRecyclerView,
    @JvmField val rvReturnStore: RecyclerView,
    @JvmField val rvSimulationResult: LcwRecyclerView,
    @JvmField val svNationalList: LcwSpinnerView,
    @JvmField val tvCargoTitle: LcwTextView,
    @JvmField val tvNationalIdError: LcwTextView,
    @JvmField val tvNationalIdHeader: LcwTextView,
    @JvmField val tvNationalIdSelectionDesc: LcwTextView,
    @JvmField val tvNationalIdSelectionTitle: LcwTextView,
    @JvmField val tvNewIban: LcwTextView,
    @JvmField val tvProductsReturnTitle: LcwTextView,
    @JvmField val tvRefundMessage: LcwTextView,
    @JvmField val tvRefundMessageTitle: LcwTextView,
    @JvmField val tvReturnMethodTitle: LcwTextView,
    @JvmField val tvSelectCountry: LcwTextView,
    @JvmField val tvSelectedNationalIdDesc: LcwTextView,
    @JvmField val tvSelectedNationalIdTitle: LcwTextView,
    @JvmField val tvSelectedRefundPlanTitle: LcwTextView,
    @JvmField val tvSelectedReturnMethodDesc: LcwTextView,
    @JvmField val tvSelectedReturnMethodTitle: LcwTextView,
    @JvmField val tvSelectedReturnPaymentMethodTitle: LcwTextView,
    @JvmField val tvStoreAddress: LcwTextView
) : ViewBinding {
    override fun getRoot(): LcwConstraintLayout = rootView

    /** The layout's root, as the return screen's deferred update (app.tasks2.DispatchRunnable kind 24) posts on it. */
    val contentView: View get() = rootView

    val header: HeaderComponentView get() = headerComponentView
    val layoutRoot: LcwConstraintLayout get() = clContainer
    val submitButton: LcwProgressButton get() = btnNextReturnComplete
    val rvReturnMethods: LcwRecyclerView get() = rvReturnOption
    val rvReturnMethodMessages: LcwRecyclerView get() = rvReturnOptionMessage
    val rvShippingCompanies: LcwRecyclerView get() = rvCargo
    val rvStoreAddresses: RecyclerView get() = rvReturnStore
    val rvBankAccounts: LcwRecyclerView get() = rvIban
    val rvRefundPlanItems: LcwRecyclerView get() = rvRefundPlan
    val rvRefundMethods: LcwRecyclerView get() = rvRefundMethod
    @JvmField val rvRefundPlans: LcwRecyclerView = rootView.requiredView(R.id.rvRefundPlans)
    @JvmField val logoImage: LcwImageView = rootView.requiredView(R.id.logoImage)
    @JvmField val badgeImage: LcwImageView = rootView.requiredView(R.id.badgeImage)
    @JvmField val closeImage: LcwImageView = rootView.requiredView(R.id.closeImage)
    @JvmField val arrowImage: LcwImageView = rootView.requiredView(R.id.arrowImage)
    @JvmField val spinnerView: LcwSpinnerView = rootView.requiredView(R.id.spinnerView)

    companion object {
        @JvmStatic
        fun bind(view: View): FragmentOrderReturnOptionBinding = app.checkout.returns.OrderReturnOptionBinder.binder(view)
    }
}
