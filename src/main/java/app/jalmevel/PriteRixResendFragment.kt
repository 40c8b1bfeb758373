package app.jalmevel

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.belrator.android.R
import app.activation.OtpFragment
import com.lcw.feature.checkout.presentation.auth.otp.util.OtpType
import kotlinx.coroutines.launch

/**
 * The receiver info resend sheet of an order's digital card (the order detail's digital card row):
 * its binding ResendInfoBinder, its view model ReceiverInfoViewModel, which the order detail's view
 * model factory makes, with the order's receiver from the arguments.
 */
class PriteRixResendFragment : BottomSheetDialogFragment() {

    val viewModel: ReceiverInfoViewModel by viewModels(factoryProducer = { requireParentFragment().defaultViewModelProviderFactory })

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_prite_rix_resend_info, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = ResendInfoBinder.bind(view)
        val args = requireArguments()
        viewModel.onAction(OnInfoReceived(args.getString("phoneNumber").orEmpty(), args.getLong("orderId"), args.getString("email").orEmpty()))
        binding.ivClose.setOnClickListener { viewModel.onAction(OnDismiss) }
        binding.cancelButton.setOnClickListener { viewModel.onAction(OnDismiss) }
        binding.applyButton.setOnClickListener {
            viewModel.onAction(UpdateEmail(binding.emailEditText.text))
            viewModel.onAction(OnContactSelected(binding.etPhone.getPhoneNumber()))
            viewModel.onAction(OnSubmit)
        }
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    viewModel.priteRixViewState.collect { state ->
                        binding.tvCustomerInfos.text = state.buyerInfo
                        binding.buttonPhone.text = state.editReceiverPhoneNumber
                        binding.buttonEmail.text = state.editReceiverEmailAddress
                        binding.etPhone.setLabelText(state.receiverPhoneNumber)
                        binding.etPhone.setAreaCode(state.areaCode)
                    }
                }
                launch {
                    viewModel.uiState.collect { state ->
                        binding.etPhone.setPhoneNumber(state.phoneNumber.orEmpty())
                        binding.emailEditText.text = state.email.orEmpty()
                    }
                }
                viewModel.eventStream.collect { effect ->
                    when (effect) {
                        DismissDialog, NavigateBack -> dismiss()
                        is ShowToast -> Toast.makeText(requireContext(), effect.message, Toast.LENGTH_SHORT).show()
                        // The code's dialog of the resend (its type's ordinal 8); a confirmed code sends the receiver's info.
                        is ShowOtpEntry -> viewModel.uiState.value.let { receiver ->
                            OtpFragment.createOtpFragment(OtpType.EMAIL, receiver.email, null, null, receiver.phoneNumber.orEmpty(), null, null, null).apply {
                                requireArguments().putLong("orderId", receiver.orderId ?: -1L)
                                onComplete = { this@PriteRixResendFragment.dismiss() }
                            // Shown from the order detail, whose graph makes the code's view model (the dialog's owner is its parent).
                            }.show(requireParentFragment().childFragmentManager, "OtpFragment")
                        }
                    }
                }
            }
        }
    }

    /**
     * The contact sheet's result came back (norbevel.FragmentResultHandler kind 8): the apply
     * button can send the receiver's info again.
     */
    fun updateSubmitButton() {
        view?.findViewById<android.view.View>(R.id.applyButton)?.isEnabled = true
    }

    companion object {
        /** The sheet for the order [orderId], its receiver's phone number and e-mail in its arguments. */
        fun newInstance(orderId: Long, phoneNumber: String?, email: String?) = PriteRixResendFragment().apply {
            arguments = bundleOf("orderId" to orderId, "phoneNumber" to phoneNumber, "email" to email)
        }
    }
}
