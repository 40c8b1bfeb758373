package app.activation

import com.lcw.feature.checkout.presentation.user.model.EditUserInfoUiModel
import android.os.Bundle
import android.text.InputFilter
import android.view.View
import androidx.core.os.bundleOf
import com.lcw.feature.checkout.presentation.auth.otp.util.OtpType
import com.lcw.feature.user.domain.auth.usecase.RegisterUseCase
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.masterpass.otp.BaseDialogFragment
import app.masterpass.otp.OtpCountdown
import app.ui.focus.FocusHandler
import app.locale.LocalizedStrings
import result.ListEvent
import ui.util.clearText
import ui.util.distinctRepeatOnLifecycle
import ui.util.setDebouncedClickListener
import ui.util.toggleSoftKeyboard
import app.util.viewBinding
import com.lcw.widget.LcwEditText
import com.belrator.android.R
import javax.inject.Inject
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/**
 * The value passed to the base class is not interpreted here.
 */
class OtpFragment : BaseDialogFragment(11) {

    val binding by viewBinding(OtpBindingFactory.BINDING)

    /**
     * Scoped to this dialog, so each dialog gets its own view model instance;
     * it is made with this dialog's arguments (the code's type, phone and form), which it reads.
     */
    val viewModel: OtpViewModel by viewModels(
        ownerProducer = { this },
        extrasProducer = { defaultViewModelCreationExtras }
    )

    @Inject lateinit var stringResourceManager: LocalizedStrings

    lateinit var editTexts: ArrayList<LcwEditText>
    private var timer: OtpCountdown? = null

    /** Set by the screen that shows the dialog; runs once the code is confirmed. */
    var onComplete: (() -> Unit)? = null

    override fun onDestroyView() {
        // Stops the countdown so it no longer calls back into this fragment once its view is gone.
        timer?.cancel(); super.onDestroyView() }


    override fun onStart() {
        super.onStart()
        dialog?.window?.decorView?.setOnTouchListener(com.mirovia.turkiye.view.ViewTouchListener(this, 3))
    }
    /* ---------- lifecycle ---------- */

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Back press and outside taps cannot dismiss the dialog; only the two buttons below do.
        isCancelable = false

        // List order sets the index each field's handlers receive, and the first entry gets
        // initial focus.
        editTexts = binding.run { arrayListOf(digit1, digit2, digit3, digit4, digit5) }
        binding.timerProgress.max = 18000

        editTexts.forEachIndexed { i, edt ->
            edt.filters = arrayOf<InputFilter>(app.activation.DigitPasteFilter(i, this@OtpFragment))
            edt.addTextChangedListener(app.activation.OtpDigitWatcher(i, edt, this@OtpFragment, binding))
            edt.setOnKeyListener(app.activation.DigitBackspaceListener(edt, i, this@OtpFragment))
            edt.onFocusChangeListener = FocusHandler(1, this@OtpFragment, binding)
        }

        // The 600 ms debounce keeps rapid taps from dismissing twice; loss-allowing dismissal also
        // works after state is saved.
        binding.actionButton.setDebouncedClickListener(600L) { dismissAllowingStateLoss() }
        binding.closeButton.setDebouncedClickListener(600L) { dismissAllowingStateLoss() }
        // Send again asks the server for a new code; the dialog stays open.
        binding.btnSendAgain.setDebouncedClickListener(600L, DismissDialogAction(0, this))

        with(viewLifecycleOwner.lifecycleScope) {
            launch { distinctRepeatOnLifecycle<ListEvent>(viewModel.errorEvent) { it.message?.let(viewModel::showError) } }
            launch {
                distinctRepeatOnLifecycle<EffectKind>(viewModel.otpFlowKind) {
                    when (it) {
                        // A successful resend clears the fields and restarts the countdown.
                        EffectKind.ResendSuccess     -> setupViewState(view)

                        EffectKind.OtpCheckoutSuccess, EffectKind.OtpSuccess -> {
                            // The completion callback runs only if one was set, and always before
                            // navigation.
                            onComplete?.invoke()
                            viewModel.successNav()
                        }

                        else                         -> Unit
                    }
                }
            }
            // The texts: where the code went and its error (uiState), the title and the resend label (viewState).
            launch { OtpLifecycleCollector(1, this@OtpFragment, this@OtpFragment)() }
            launch { OtpLifecycleCollector(2, this@OtpFragment, this@OtpFragment)() }
            // The action button is shown only while the view model reports a submittable code.
            launch { viewModel.otpSubmitValue.collectLatest { isValid ->
                binding.actionButton.visibility = if (isValid) View.VISIBLE else View.GONE
            } }
        }

        setupViewState(view)
    }



    fun setupViewState(view: View) = with(binding) {
        timerProgress.apply {
            setTrackColor(requireContext().getColor(R.color.lcwNewBorderGray))
            setIndicatorColor(requireContext().getColor(R.color.lcwNewBlack))
        }
        timerText.apply {
            setTextColor(requireContext().getColor(R.color.lcwNewBlack))
            contentDescription = stringResourceManager.formatString(R.string.codeEntryTimeRemaining, t18000ms)
        }
        editTexts.forEach {
            it.clearText()
            it.isEnabled = true
        }
        // Posted so focus and the keyboard are requested after the view is attached.
        view.post {
            editTexts.first().apply { requestFocus(); requireActivity().toggleSoftKeyboard(this) }
        }
        binding.actionButton.visibility = View.GONE
        timer?.cancel();
        // The previous countdown is cancelled first, so repeated resends never leave two timers
        // running.
        timer = OtpCountdown(this@OtpFragment, 2).also { it.start() }
    }


    companion object {
        const val t18000ms  = "180000"

        /**
         * The dialog for a code sent to [username] or to [phoneNumberArea] [phoneNumber]; the
         * values go in its arguments under their names, [bundle] under "registerParams".
         */
        fun createOtpFragment(
            otpType: OtpType?,
            username: String?,
            password: String?,
            phoneNumberArea: String?,
            phoneNumber: String,
            phoneRegex: String?,
            bundle: RegisterUseCase.Params?,
            isIlluminatingText: Boolean?
        ) = OtpFragment().apply {
            arguments = bundleOf(
                "otpType" to otpType,
                "username" to username,
                "password" to password,
                "phoneNumberArea" to phoneNumberArea,
                "phoneNumber" to phoneNumber,
                "phoneRegex" to phoneRegex,
                "registerParams" to bundle,
                "isIlluminatingText" to isIlluminatingText
            )
        }

        /**
         * The dialog for a password change: the code goes to [countryCode] [phoneNumber]; the new
         * password goes in as its password, the current one under "oldPassword".
         */
        fun createOtpFragment(
            otpType: OtpType?,
            countryCode: String,
            phoneNumber: String,
            phonePattern: String,
            newPassword: String,
            oldPassword: String
        ) = createOtpFragment(otpType, null, newPassword, countryCode, phoneNumber, phonePattern, null, null).apply {
            requireArguments().putString("oldPassword", oldPassword)
        }

        /**
         * The dialog as the change-password flow's OTP event opens it (MultiActionSuspendLambda
         * case 21): the code went to [target]; the new password and the flow's [token] go in its
         * arguments.
         */
        fun newInstance(otpType: OtpType?, password: CharSequence?, target: String?, token: String?) =
            createOtpFragment(otpType, null, password?.toString(), null, target.orEmpty(), null, null, null).apply {
                requireArguments().putString("token", token)
            }

        /**
         * The dialog for the customer's update (the edit-user-info form): the code goes to
         * [areaCode] [phone]; the changed model goes under "editUserInfoUiModel", where the view
         * model reads it.
         */
        fun create(type: OtpType, email: String, phone: String, areaCode: String, phonePattern: String, modifiedUserInfoUiModel: EditUserInfoUiModel) =
            createOtpFragment(type, email, null, areaCode, phone, phonePattern, null, null).apply {
                requireArguments().putParcelable("editUserInfoUiModel", modifiedUserInfoUiModel)
            }
    }


}
