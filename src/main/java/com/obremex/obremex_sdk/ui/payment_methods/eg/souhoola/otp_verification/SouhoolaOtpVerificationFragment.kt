/*
 * Runs the Souhoola code-entry screen. It builds its view model before the base onCreate, binds it
 * to the inflated layout, reads the payment method from the arguments, and then listens to the
 * view model's flows while the view is ready. A paid answer opens the redirection page with the
 * transaction id and payment method. The result that page returns under its request key is passed
 * on to the success screen. If the arguments are missing, the flow ends with an error through the
 * result callback.
 */
package com.obremex.obremex_sdk.ui.payment_methods.eg.souhoola.otp_verification

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResultListener
import androidx.databinding.DataBindingUtil
import com.belrator.android.R
import com.obremex.obremex_sdk.domain.model.PaymentMethod
import app.payment.souhoola.otp.SouhoolaOtpViewModel
import kotlinx.coroutines.flow.collect
import app.ui.binding.SouhoolaOtpVerificationBinding
import org.koin.androidx.viewmodel.ext.android.viewModel
import ui.header.BaseSdkFragment
import ui.header.HeaderData
import app.util6.collectOnReady
import app.util6.collectViewEvents
import app.util6.finishWithError

class SouhoolaOtpVerificationFragment : BaseSdkFragment<SouhoolaOtpViewModel, SouhoolaOtpVerificationBinding>() {
    lateinit var paymentMethod: PaymentMethod

    override fun onCreate(savedInstanceState: Bundle?) {
        // Set before super.onCreate, so vm is already assigned by the time the base onCreate runs.
        vm = viewModel<SouhoolaOtpViewModel>().value
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.obremex_sdk_fragment_souhoola_otp_verification, container, false)
        // The binding follows the view's lifecycle rather than the fragment's, so bound live data
        // stops updating once the view is destroyed.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.apply {
            fragment = this@SouhoolaOtpVerificationFragment
            viewModel = vm
        }
        // The header is built from the intent's data and isBackable flag, with its third flag off.
        vm.header = HeaderData(intent.data, intent.isBackable, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewController = androidx.navigation.Navigation.findNavController(view)
        val args = arguments
        if (args != null && args.containsKey("payment_method")) {
            // The !! throws if the key exists but holds null, instead of falling through to the
            // error branch.
            paymentMethod = args.getParcelable("payment_method")!!
        } else {
            // This branch does not return, so execution goes on to start the collectors below.
            finishWithError(resultCallback)
        }

        collectViewEvents(vm.viewEvents)
        // Collected with no handler, these flows are only kept running while the view is ready.
        collectOnReady { vm.onSendLastFour.collect() }
        collectOnReady { vm.onRestartTimerInVerification.collect() }
        // The code's answer: paid, its redirection page opens (the provider's transaction comes back from it);
        // else the server's text shows.
        collectOnReady {
            vm.onPayComplete.collect { answer ->
                if (answer.success) navController.navigate(R.id.fragment_three_d_secure, bundleOf(
                    "three_d_url_key" to answer.data.redirectionUrl, "transaction_id" to answer.id, "payment_method" to paymentMethod))
                else Toast.makeText(requireContext(), answer.message, Toast.LENGTH_LONG).show()
            }
        }
        // The redirection page's transaction goes to the success screen, which hands it to the SDK's listener.
        setFragmentResultListener("WebViewResultRequestKey") { _, result ->
            navController.navigate(R.id.navigation_open_fragment_success, bundleOf("payResponse" to result.getString("urlKey")))
        }
    }
}
