/*
 * Turns an already inflated root view into a FragmentOrderReturnOptionBinding. It finds each
 * required child through ViewLookup.findChildViewById and casts it to the type the layout is
 * expected to hold. Lookups run in a fixed order within one call, and the first one that finds
 * nothing ends the call with a NullPointerException whose message carries that ID's resource name.
 * Some children are only checked for presence and type, while the rest are kept in locals and
 * passed, together with the root, to the binding constructor at the end. The class holds no
 * fields, so the single shared instance in the companion can serve every call.
 */
package app.checkout.returns

import android.view.View
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import views.ViewLookup
import com.lcw.feature.checkout.presentation.databinding.FragmentOrderReturnOptionBinding
import com.lcw.feature.view.header.HeaderComponentView
import com.lcw.feature.view.progressbutton.LcwProgressButton
import com.lcw.feature.view.spinner.LcwSpinnerView
import com.lcw.widget.LcwCardView
import com.lcw.widget.LcwConstraintLayout
import com.lcw.widget.LcwEditText
import com.lcw.widget.LcwImageView
import com.lcw.widget.LcwNestedScrollView
import com.lcw.widget.LcwRecyclerView
import com.lcw.widget.LcwTextView
import com.lcw.widget.LcwView
import com.belrator.android.R

// Binds the order return option layout; the first missing required child view fails with its resource name.
class OrderReturnOptionBinder : (View) -> FragmentOrderReturnOptionBinding {

    /**
     * Implementing invoke lets an instance be used directly as a (View) ->
     * FragmentOrderReturnOptionBinding function, for example binder(view). Inside run, this is the
     * root view, so resources in each error message comes from that view. Nothing is cached: each
     * call repeats every lookup and builds a new binding. Because the constructor runs only after
     * the last check, a call either returns a binding with every reference filled or throws, never
     * a partly filled one.
     */
    override fun invoke(view: View): FragmentOrderReturnOptionBinding = view.run {
        // Every lookup line follows one pattern. A null lookup result passes the nullable cast and
        // reaches the elvis, which throws with the resource name. A non-null view of another class
        // fails the cast with a ClassCastException before the elvis runs. This first pair only
        // asserts that addNewStoreAddressImageView and addNewStoreAddressTextView exist with those
        // types; their values are dropped and never reach the binding.
        ViewLookup.findChildViewById(R.id.addNewStoreAddressImageView, this) as LcwImageView? ?: throw NullPointerException("Missing required view with ID: ${resources.getResourceName(R.id.addNewStoreAddressImageView)}")
        ViewLookup.findChildViewById(R.id.addNewStoreAddressTextView, this) as LcwTextView? ?: throw NullPointerException("Missing required view with ID: ${resources.getResourceName(R.id.addNewStoreAddressTextView)}")
        // Kept values start here, and LinearLayout is the demanded type, so any LinearLayout
        // subclass under this ID passes. Because lookups run top to bottom, the message names the
        // earliest missing ID. For example, if both clCargo and rvIban are absent, the exception
        // names clCargo and rvIban is never searched.
        val btnAddressLayoutWithData = ViewLookup.findChildViewById(R.id.btnAddressLayoutWithData, this) as LinearLayout? ?: throw NullPointerException("Missing required view with ID: ${resources.getResourceName(R.id.btnAddressLayoutWithData)}")
        val btnNextReturnComplete = ViewLookup.findChildViewById(R.id.btnNextReturnComplete, this) as LcwProgressButton? ?: throw NullPointerException("Missing required view with ID: ${resources.getResourceName(R.id.btnNextReturnComplete)}")
        val clCargo = ViewLookup.findChildViewById(R.id.clCargo, this) as LcwConstraintLayout? ?: throw NullPointerException("Missing required view with ID: ${resources.getResourceName(R.id.clCargo)}")
        val clContainer = ViewLookup.findChildViewById(R.id.clContainer, this) as LcwConstraintLayout? ?: throw NullPointerException("Missing required view with ID: ${resources.getResourceName(R.id.clContainer)}")
        val clIban = ViewLookup.findChildViewById(R.id.clIban, this) as LcwConstraintLayout? ?: throw NullPointerException("Missing required view with ID: ${resources.getResourceName(R.id.clIban)}")
        val clNationalIdSelection = ViewLookup.findChildViewById(R.id.clNationalIdSelection, this) as LcwConstraintLayout? ?: throw NullPointerException("Missing required view with ID: ${resources.getResourceName(R.id.clNationalIdSelection)}")
        val clNewIban = ViewLookup.findChildViewById(R.id.clNewIban, this) as LcwConstraintLayout? ?: throw NullPointerException("Missing required view with ID: ${resources.getResourceName(R.id.clNewIban)}")
        val clRefundMessage = ViewLookup.findChildViewById(R.id.clRefundMessage, this) as LcwConstraintLayout? ?: throw NullPointerException("Missing required view with ID: ${resources.getResourceName(R.id.clRefundMessage)}")
        val clRefundMethod = ViewLookup.findChildViewById(R.id.clRefundMethod, this) as LcwConstraintLayout? ?: throw NullPointerException("Missing required view with ID: ${resources.getResourceName(R.id.clRefundMethod)}")
        val clReturnMethod = ViewLookup.findChildViewById(R.id.clReturnMethod, this) as LcwConstraintLayout? ?: throw NullPointerException("Missing required view with ID: ${resources.getResourceName(R.id.clReturnMethod)}")
        // Unlike its neighbours, clReturnStore is cast to the plain ConstraintLayout type, so any
        // view of that class or a subclass passes here, and the local handed to the constructor is
        // typed as ConstraintLayout.
        val clReturnStore = ViewLookup.findChildViewById(R.id.clReturnStore, this) as ConstraintLayout? ?: throw NullPointerException("Missing required view with ID: ${resources.getResourceName(R.id.clReturnStore)}")
        val clSelectedNationalIdMethod = ViewLookup.findChildViewById(R.id.clSelectedNationalIdMethod, this) as LcwConstraintLayout? ?: throw NullPointerException("Missing required view with ID: ${resources.getResourceName(R.id.clSelectedNationalIdMethod)}")
        val clSelectedRefundPlan = ViewLookup.findChildViewById(R.id.clSelectedRefundPlan, this) as LcwConstraintLayout? ?: throw NullPointerException("Missing required view with ID: ${resources.getResourceName(R.id.clSelectedRefundPlan)}")
        val clSelectedReturnMethod = ViewLookup.findChildViewById(R.id.clSelectedReturnMethod, this) as LcwConstraintLayout? ?: throw NullPointerException("Missing required view with ID: ${resources.getResourceName(R.id.clSelectedReturnMethod)}")
        val clSelectedReturnPaymentMethod = ViewLookup.findChildViewById(R.id.clSelectedReturnPaymentMethod, this) as LcwConstraintLayout? ?: throw NullPointerException("Missing required view with ID: ${resources.getResourceName(R.id.clSelectedReturnPaymentMethod)}")
        // clSimulationResult and cvGoToReturnComplete on the next line are checked only for
        // presence and type and are not passed to the binding, yet a layout lacking either still
        // fails the whole call.
        ViewLookup.findChildViewById(R.id.clSimulationResult, this) as LcwConstraintLayout? ?: throw NullPointerException("Missing required view with ID: ${resources.getResourceName(R.id.clSimulationResult)}")
        ViewLookup.findChildViewById(R.id.cvGoToReturnComplete, this) as LcwCardView? ?: throw NullPointerException("Missing required view with ID: ${resources.getResourceName(R.id.cvGoToReturnComplete)}")
        val etNationalId = ViewLookup.findChildViewById(R.id.etNationalId, this) as LcwEditText? ?: throw NullPointerException("Missing required view with ID: ${resources.getResourceName(R.id.etNationalId)}")
        val headerComponentView = ViewLookup.findChildViewById(R.id.headerComponentView, this) as HeaderComponentView? ?: throw NullPointerException("Missing required view with ID: ${resources.getResourceName(R.id.headerComponentView)}")
        val ivEditReturnProducts = ViewLookup.findChildViewById(R.id.ivEditReturnProducts, this) as LcwImageView? ?: throw NullPointerException("Missing required view with ID: ${resources.getResourceName(R.id.ivEditReturnProducts)}")
        // ivNewIban is verified but not kept, while the sibling IDs clNewIban and tvNewIban are
        // kept. Removing a check line like this one changes only which layouts are accepted, not
        // what the binding holds.
        ViewLookup.findChildViewById(R.id.ivNewIban, this) as LcwImageView? ?: throw NullPointerException("Missing required view with ID: ${resources.getResourceName(R.id.ivNewIban)}")
        val ivSelectedCargoIcon = ViewLookup.findChildViewById(R.id.ivSelectedCargoIcon, this) as LcwImageView? ?: throw NullPointerException("Missing required view with ID: ${resources.getResourceName(R.id.ivSelectedCargoIcon)}")
        val ivSelectedNationalIdMethod = ViewLookup.findChildViewById(R.id.ivSelectedNationalIdMethod, this) as LcwImageView? ?: throw NullPointerException("Missing required view with ID: ${resources.getResourceName(R.id.ivSelectedNationalIdMethod)}")
        val ivSelectedRefundPlan = ViewLookup.findChildViewById(R.id.ivSelectedRefundPlan, this) as LcwImageView? ?: throw NullPointerException("Missing required view with ID: ${resources.getResourceName(R.id.ivSelectedRefundPlan)}")
        val ivSelectedReturnMethod = ViewLookup.findChildViewById(R.id.ivSelectedReturnMethod, this) as LcwImageView? ?: throw NullPointerException("Missing required view with ID: ${resources.getResourceName(R.id.ivSelectedReturnMethod)}")
        ViewLookup.findChildViewById(R.id.ivSelectedReturnPayment, this) as LcwImageView? ?: throw NullPointerException("Missing required view with ID: ${resources.getResourceName(R.id.ivSelectedReturnPayment)}")
        val nsvOrderReturn = ViewLookup.findChildViewById(R.id.nsvOrderReturn, this) as LcwNestedScrollView? ?: throw NullPointerException("Missing required view with ID: ${resources.getResourceName(R.id.nsvOrderReturn)}")
        val rvCargo = ViewLookup.findChildViewById(R.id.rvCargo, this) as LcwRecyclerView? ?: throw NullPointerException("Missing required view with ID: ${resources.getResourceName(R.id.rvCargo)}")
        val rvIban = ViewLookup.findChildViewById(R.id.rvIban, this) as LcwRecyclerView? ?: throw NullPointerException("Missing required view with ID: ${resources.getResourceName(R.id.rvIban)}")
        val rvRefundMethod = ViewLookup.findChildViewById(R.id.rvRefundMethod, this) as LcwRecyclerView? ?: throw NullPointerException("Missing required view with ID: ${resources.getResourceName(R.id.rvRefundMethod)}")
        val rvRefundPlan = ViewLookup.findChildViewById(R.id.rvRefundPlan, this) as LcwRecyclerView? ?: throw NullPointerException("Missing required view with ID: ${resources.getResourceName(R.id.rvRefundPlan)}")
        val rvReturnOption = ViewLookup.findChildViewById(R.id.rvReturnOption, this) as LcwRecyclerView? ?: throw NullPointerException("Missing required view with ID: ${resources.getResourceName(R.id.rvReturnOption)}")
        val rvReturnOptionMessage = ViewLookup.findChildViewById(R.id.rvReturnOptionMessage, this) as LcwRecyclerView? ?: throw NullPointerException("Missing required view with ID: ${resources.getResourceName(R.id.rvReturnOptionMessage)}")
        // rvReturnStore is the only list here cast to the plain RecyclerView type rather than
        // LcwRecyclerView, matching the looser cast used for clReturnStore. Changing either cast
        // to a type the constructor parameter cannot accept stops the call from compiling.
        val rvReturnStore = ViewLookup.findChildViewById(R.id.rvReturnStore, this) as RecyclerView? ?: throw NullPointerException("Missing required view with ID: ${resources.getResourceName(R.id.rvReturnStore)}")
        val rvSimulationResult = ViewLookup.findChildViewById(R.id.rvSimulationResult, this) as LcwRecyclerView? ?: throw NullPointerException("Missing required view with ID: ${resources.getResourceName(R.id.rvSimulationResult)}")
        val svNationalList = ViewLookup.findChildViewById(R.id.svNationalList, this) as LcwSpinnerView? ?: throw NullPointerException("Missing required view with ID: ${resources.getResourceName(R.id.svNationalList)}")
        val tvCargoTitle = ViewLookup.findChildViewById(R.id.tvCargoTitle, this) as LcwTextView? ?: throw NullPointerException("Missing required view with ID: ${resources.getResourceName(R.id.tvCargoTitle)}")
        // tvIbanTitle is asserted and dropped, while clIban and rvIban are kept.
        ViewLookup.findChildViewById(R.id.tvIbanTitle, this) as LcwTextView? ?: throw NullPointerException("Missing required view with ID: ${resources.getResourceName(R.id.tvIbanTitle)}")
        val tvNationalIdError = ViewLookup.findChildViewById(R.id.tvNationalIdError, this) as LcwTextView? ?: throw NullPointerException("Missing required view with ID: ${resources.getResourceName(R.id.tvNationalIdError)}")
        val tvNationalIdHeader = ViewLookup.findChildViewById(R.id.tvNationalIdHeader, this) as LcwTextView? ?: throw NullPointerException("Missing required view with ID: ${resources.getResourceName(R.id.tvNationalIdHeader)}")
        val tvNationalIdSelectionDesc = ViewLookup.findChildViewById(R.id.tvNationalIdSelectionDesc, this) as LcwTextView? ?: throw NullPointerException("Missing required view with ID: ${resources.getResourceName(R.id.tvNationalIdSelectionDesc)}")
        val tvNationalIdSelectionTitle = ViewLookup.findChildViewById(R.id.tvNationalIdSelectionTitle, this) as LcwTextView? ?: throw NullPointerException("Missing required view with ID: ${resources.getResourceName(R.id.tvNationalIdSelectionTitle)}")
        val tvNewIban = ViewLookup.findChildViewById(R.id.tvNewIban, this) as LcwTextView? ?: throw NullPointerException("Missing required view with ID: ${resources.getResourceName(R.id.tvNewIban)}")
        val tvProductsReturnTitle = ViewLookup.findChildViewById(R.id.tvProductsReturnTitle, this) as LcwTextView? ?: throw NullPointerException("Missing required view with ID: ${resources.getResourceName(R.id.tvProductsReturnTitle)}")
        val tvRefundMessage = ViewLookup.findChildViewById(R.id.tvRefundMessage, this) as LcwTextView? ?: throw NullPointerException("Missing required view with ID: ${resources.getResourceName(R.id.tvRefundMessage)}")
        val tvRefundMessageTitle = ViewLookup.findChildViewById(R.id.tvRefundMessageTitle, this) as LcwTextView? ?: throw NullPointerException("Missing required view with ID: ${resources.getResourceName(R.id.tvRefundMessageTitle)}")
        val tvReturnMethodTitle = ViewLookup.findChildViewById(R.id.tvReturnMethodTitle, this) as LcwTextView? ?: throw NullPointerException("Missing required view with ID: ${resources.getResourceName(R.id.tvReturnMethodTitle)}")
        val tvSelectCountry = ViewLookup.findChildViewById(R.id.tvSelectCountry, this) as LcwTextView? ?: throw NullPointerException("Missing required view with ID: ${resources.getResourceName(R.id.tvSelectCountry)}")
        val tvSelectedNationalIdDesc = ViewLookup.findChildViewById(R.id.tvSelectedNationalIdDesc, this) as LcwTextView? ?: throw NullPointerException("Missing required view with ID: ${resources.getResourceName(R.id.tvSelectedNationalIdDesc)}")
        val tvSelectedNationalIdTitle = ViewLookup.findChildViewById(R.id.tvSelectedNationalIdTitle, this) as LcwTextView? ?: throw NullPointerException("Missing required view with ID: ${resources.getResourceName(R.id.tvSelectedNationalIdTitle)}")
        val tvSelectedRefundPlanTitle = ViewLookup.findChildViewById(R.id.tvSelectedRefundPlanTitle, this) as LcwTextView? ?: throw NullPointerException("Missing required view with ID: ${resources.getResourceName(R.id.tvSelectedRefundPlanTitle)}")
        val tvSelectedReturnMethodDesc = ViewLookup.findChildViewById(R.id.tvSelectedReturnMethodDesc, this) as LcwTextView? ?: throw NullPointerException("Missing required view with ID: ${resources.getResourceName(R.id.tvSelectedReturnMethodDesc)}")
        val tvSelectedReturnMethodTitle = ViewLookup.findChildViewById(R.id.tvSelectedReturnMethodTitle, this) as LcwTextView? ?: throw NullPointerException("Missing required view with ID: ${resources.getResourceName(R.id.tvSelectedReturnMethodTitle)}")
        // The payment-method text views on this line and the next two are checked and discarded.
        // From that group, only tvSelectedReturnPaymentMethodTitle below is kept.
        ViewLookup.findChildViewById(R.id.tvSelectedReturnPaymentMethod, this) as LcwTextView? ?: throw NullPointerException("Missing required view with ID: ${resources.getResourceName(R.id.tvSelectedReturnPaymentMethod)}")
        ViewLookup.findChildViewById(R.id.tvSelectedReturnPaymentMethodAmount, this) as LcwTextView? ?: throw NullPointerException("Missing required view with ID: ${resources.getResourceName(R.id.tvSelectedReturnPaymentMethodAmount)}")
        ViewLookup.findChildViewById(R.id.tvSelectedReturnPaymentMethodOwnerName, this) as LcwTextView? ?: throw NullPointerException("Missing required view with ID: ${resources.getResourceName(R.id.tvSelectedReturnPaymentMethodOwnerName)}")
        val tvSelectedReturnPaymentMethodTitle = ViewLookup.findChildViewById(R.id.tvSelectedReturnPaymentMethodTitle, this) as LcwTextView? ?: throw NullPointerException("Missing required view with ID: ${resources.getResourceName(R.id.tvSelectedReturnPaymentMethodTitle)}")
        val tvStoreAddress = ViewLookup.findChildViewById(R.id.tvStoreAddress, this) as LcwTextView? ?: throw NullPointerException("Missing required view with ID: ${resources.getResourceName(R.id.tvStoreAddress)}")
        // The divider views from here to the last lookup are all presence-and-type checks of
        // LcwView with no kept value, so they only add failure cases before the binding is built.
        ViewLookup.findChildViewById(R.id.viewSelectedLine, this) as LcwView? ?: throw NullPointerException("Missing required view with ID: ${resources.getResourceName(R.id.viewSelectedLine)}")
        ViewLookup.findChildViewById(R.id.viewSelectedNationalIdLine, this) as LcwView? ?: throw NullPointerException("Missing required view with ID: ${resources.getResourceName(R.id.viewSelectedNationalIdLine)}")
        ViewLookup.findChildViewById(R.id.viewSelectedRefundPlanLine, this) as LcwView? ?: throw NullPointerException("Missing required view with ID: ${resources.getResourceName(R.id.viewSelectedRefundPlanLine)}")
        ViewLookup.findChildViewById(R.id.viewSelectedReturnPaymentLine, this) as LcwView? ?: throw NullPointerException("Missing required view with ID: ${resources.getResourceName(R.id.viewSelectedReturnPaymentLine)}")
        // Arguments are positional, so their order must match the constructor's parameter order.
        // Two same-typed neighbours such as tvNationalIdHeader and tvNationalIdSelectionDesc could
        // be swapped without a compile error and would then bind the wrong views. The root is cast
        // to LcwConstraintLayout here, after all child checks, so a root of another class throws a
        // ClassCastException only once every child has been found.
        FragmentOrderReturnOptionBinding(
            this as LcwConstraintLayout,
            btnAddressLayoutWithData,
            btnNextReturnComplete,
            clCargo,
            clContainer,
            clIban,
            clNationalIdSelection,
            clNewIban,
            clRefundMessage,
            clRefundMethod,
            clReturnMethod,
            clReturnStore,
            clSelectedNationalIdMethod,
            clSelectedRefundPlan,
            clSelectedReturnMethod,
            clSelectedReturnPaymentMethod,
            etNationalId,
            headerComponentView,
            ivEditReturnProducts,
            ivSelectedCargoIcon,
            ivSelectedNationalIdMethod,
            ivSelectedRefundPlan,
            ivSelectedReturnMethod,
            nsvOrderReturn,
            rvCargo,
            rvIban,
            rvRefundMethod,
            rvRefundPlan,
            rvReturnOption,
            rvReturnOptionMessage,
            rvReturnStore,
            rvSimulationResult,
            svNationalList,
            tvCargoTitle,
            tvNationalIdError,
            tvNationalIdHeader,
            tvNationalIdSelectionDesc,
            tvNationalIdSelectionTitle,
            tvNewIban,
            tvProductsReturnTitle,
            tvRefundMessage,
            tvRefundMessageTitle,
            tvReturnMethodTitle,
            tvSelectCountry,
            tvSelectedNationalIdDesc,
            tvSelectedNationalIdTitle,
            tvSelectedRefundPlanTitle,
            tvSelectedReturnMethodDesc,
            tvSelectedReturnMethodTitle,
            tvSelectedReturnPaymentMethodTitle,
            tvStoreAddress
        )
    }

    companion object {
        /**
         * One instance is enough because invoke reads only its argument. Callers can pass binder
         * wherever a (View) -> FragmentOrderReturnOptionBinding is expected.
         */
        val binder = OrderReturnOptionBinder()
    }
}
