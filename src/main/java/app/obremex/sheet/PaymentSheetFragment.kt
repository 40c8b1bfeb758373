/*
 * Shows a payment flow inside a bottom sheet dialog, whose inner navigation graph starts at a
 * screen chosen from the fragment arguments. onCreate applies the sheet theme and gets the
 * activity-scoped sharedViewModel, which onCreateView later reads for saved cards. onCreateView
 * inflates the layout, picks the start destination and hands the graph and an argument bundle to
 * the embedded NavHostFragment. onViewCreated then forces the sheet fully open.
 */
package app.obremex.sheet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import app.ui.binding.BaseFragmentContainerBinding
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.belrator.android.R
import com.obremex.obremex_sdk.domain.model.PaymentMethod
import state.SharedStateViewModel as AddressListEvent

class PaymentSheetFragment : BottomSheetDialogFragment() {
    lateinit var binding: BaseFragmentContainerBinding

    lateinit var sharedViewModel: AddressListEvent

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setStyle(
            BottomSheetDialogFragment.STYLE_NORMAL,
            R.style.ObremexSdkAppBottomSheetDialogTheme
        )

        // Scoped to the activity, so this fragment shares one AddressListEvent instance, including
        // its savedCards, with the other fragments of that activity.
        sharedViewModel = ViewModelProvider(requireActivity())[AddressListEvent::class.java]
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {


        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.obremex_sdk_fragment_obremex_sdk_bottom_sheet,
            container,
            false
        )

        binding.setLifecycleOwner(viewLifecycleOwner)

        // Null when arguments are missing or hold no such key; the choice of start destination
        // then falls through to fragment_home.
        val singlePaymentMethod = arguments?.getParcelable<PaymentMethod>("singlePaymentMethod")

        var bundle = Bundle()

        // Pass the object to the Bundle
        bundle.putParcelable("payment_method", singlePaymentMethod)


        // The layout must contain a NavHostFragment with this id, or the cast throws.
        val navHostFragment = childFragmentManager.findFragmentById(R.id.obremex_sdk_fragment_container) as NavHostFragment
        val navController = navHostFragment.navController
        val navInflater = navController.navInflater
        val navGraph = navInflater.inflate(R.navigation.obremex_sdk_nav_graph)

        // Pick the first screen from the requested single screen or the payment method type
        val startDestination = when (arguments?.getString("displaySingleScreen")) {
            "Failure" -> {
                // The failure screen gets the sheet's whole original arguments instead of the
                // payment_method bundle, and falls back to that bundle only when arguments are
                // null.
                bundle = arguments ?: bundle
                R.id.fragment_fail
            }
            "Success" -> R.id.fragment_success
            else -> when (singlePaymentMethod?.type?.lowercase()) {
                "premium6" -> R.id.fragment_premium
                "easypaisadirect" -> R.id.easyPaisaFragment
                "souhoolav3" -> R.id.fragment_souhoola
                "tamara" -> R.id.tamaraFragment
                "wallet" -> R.id.fragment_pay_wallet
                "card-installment" -> R.id.fragment_bank_installment
                "jazzcash" -> R.id.fragment_jazzcash
                "postpay" -> R.id.fragment_post_pay
                "card" -> if (sharedViewModel.savedCards.isNullOrEmpty()) R.id.fragment_new_card else R.id.fragment_pay_card
                "nift" -> R.id.fragment_nift
                "valu" -> R.id.fragment_pay_valu
                "oblevia" -> R.id.fragment_oblevia
                "sympl" -> R.id.fragment_pay_wallet
                "tabby" -> R.id.fragment_tabby
                "e-wallet" -> R.id.fragment_pay_wallet
                else -> R.id.fragment_home
            }
        }
        // Without a single-screen request, the type is lowercased before matching, so "JazzCash"
        // selects fragment_jazzcash. Card goes to fragment_new_card when savedCards is null or
        // empty, and to fragment_pay_card otherwise.
        navGraph.setStartDestination(startDestination)
        // The bundle becomes the start destination's arguments, so the chosen screen receives
        // payment_method, or the original arguments for Failure.
        navController.setGraph(navGraph, bundle)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val bottomSheet = view.parent as View
        val behavior = BottomSheetBehavior.from(bottomSheet)
        // Opens the sheet at full height at once rather than in a collapsed state.
        behavior.state = BottomSheetBehavior.STATE_EXPANDED


    }




}
