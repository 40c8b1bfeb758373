package app.jalmevel

import android.Manifest
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.belrator.android.R
import app.activation.OtpFragment
import app.view.binding.FragmentPriteRixResendInfoBinding
import com.lcw.feature.checkout.presentation.auth.otp.util.OtpType
import kotlinx.coroutines.launch

/**
 * The receiver info resend sheet of an order's digital card (the order detail's digital card row):
 * its binding ResendInfoBinder, its view model ReceiverInfoViewModel, which the order detail's view
 * model factory makes, with the order's receiver from the arguments.
 */
class PriteRixResendFragment : BottomSheetDialogFragment() {

    val viewModel: ReceiverInfoViewModel by viewModels(factoryProducer = { requireParentFragment().defaultViewModelProviderFactory })

    /** The contacts permission's answer (ContactResultHandler kind 0) and the picked phone entry (kind 1). */
    @Suppress("UNCHECKED_CAST")
    private val contactPermission = registerForActivityResult(ActivityResultContracts.RequestPermission(), ContactResultHandler(this, 0) as ActivityResultCallback<Boolean>)
    @Suppress("UNCHECKED_CAST")
    private val contactPicker = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), ContactResultHandler(this, 1) as ActivityResultCallback<ActivityResult>)

    lateinit var binding: FragmentPriteRixResendInfoBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_prite_rix_resend_info, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = ResendInfoBinder.bind(view)
        val args = requireArguments()
        viewModel.onAction(OnInfoReceived(args.getString("phoneNumber").orEmpty(), args.getLong("orderId"), args.getString("email").orEmpty()))
        binding.ivClose.setOnClickListener { viewModel.onAction(OnDismiss) }
        binding.cancelButton.setOnClickListener { viewModel.onAction(OnDismiss) }
        binding.ivContactButton.setOnClickListener { contactPermission.launch(Manifest.permission.READ_CONTACTS) }
        binding.applyButton.setOnClickListener {
            viewModel.onAction(UpdateEmail(binding.emailEditText.text))
            viewModel.onAction(OnContactSelected(binding.etPhone.getPhoneNumber()))
            viewModel.onAction(OnSubmit)
        }
        // The view state, the receiver's info and the effects, each collected while the view is started
        // (LifecycleCollector kinds 0 to 2, which hand each value to ResendEffectCollector).
        for (kind in 0..2) {
            viewLifecycleOwner.lifecycleScope.launch { LifecycleCollector(this@PriteRixResendFragment, this@PriteRixResendFragment, kind).collect() }
        }
    }

    /** The sheet's labels and the country's area code. */
    fun render(state: PriteRixResendInfoViewState) {
        binding.tvCustomerInfos.text = state.buyerInfo
        binding.buttonPhone.text = state.editReceiverPhoneNumber
        binding.buttonEmail.text = state.editReceiverEmailAddress
        binding.etPhone.setLabelText(state.receiverPhoneNumber)
        binding.etPhone.setAreaCode(state.areaCode)
    }

    /** The receiver's phone number and e-mail. */
    fun render(state: PriteRixResendInfoUiState) {
        binding.etPhone.setPhoneNumber(state.phoneNumber.orEmpty())
        binding.emailEditText.text = state.email.orEmpty()
    }

    /** A one-time effect: the sheet closes, a message, the contact picker or the code's dialog. */
    fun handle(effect: ReceiverUiEffect) {
        when (effect) {
            DismissDialog, NavigateBack -> dismiss()
            is ShowToast -> Toast.makeText(requireContext(), effect.message, Toast.LENGTH_SHORT).show()
            is LaunchContactPicker -> contactPicker.launch(effect.intent)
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
