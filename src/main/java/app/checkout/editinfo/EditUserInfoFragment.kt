/*
 * Hosts the edit-user-info form and wires it both ways to EditUserInfoViewModel. Each click, focus
 * loss, checkbox toggle and birth date edit becomes an event for viewModel.handleUserEvent, and
 * the save button gathers every field into one OnSaveClick. Name, surname and email text changes,
 * plus the view model's effects, state and text state, are collected in the view lifecycle scope.
 * Each collected value goes to a new UserInfoEventCollector whose type code picks how it is
 * handled. System back is sent to the view model instead of popping the screen, and leaving with a
 * result goes through finishWithResult.
 */
package app.checkout.editinfo

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import contactform.BaseHiltFragment
import app.util.viewBinding
import ui.util.setDebouncedClickListener
import app.view.textChanges
import app.view.binding.FragmentEditUserInfoBinding
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.launch

class EditUserInfoFragment : BaseHiltFragment(24) {

    val binding by viewBinding(FragmentEditUserInfoBinding::bind)
    /**
     * UserInfoEventCollector also reads this directly, using state.value and textState.value for
     * values the emitted item does not carry.
     */
    override val viewModel: EditUserInfoViewModel by viewModels()

    /** The navigation controller that the screen and its event collector navigate with. */
    val navController: NavController
        get() = analyticsComponent

    /**
     * Posts userInfoUpdated = true under the key "UserInfoFragment" before navigating up, so the
     * result is already posted when this screen leaves. The collector calls this after the OTP
     * dialog completes and on ShowFinish.
     */
    fun finishWithResult() {
        setFragmentResult(
            "UserInfoFragment",
            bundleOf("userInfoUpdated" to true)
        )
        navigator.navigateUp(navController)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The callback is enabled from creation, so a system back press does not pop the screen by
        // itself. Instead it is sent to the view model as OnBackPressed, the same event the
        // header's back button sends.
        requireActivity().onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                viewModel.handleUserEvent(OnBackPressed)
            }
        })

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.dataPermissionLayout.setDebouncedClickListener(delayMillis = 600L) {
            viewModel.handleUserEvent(OnDataPermissionClick)
        }

        binding.birthDateField.setDebouncedClickListener(delayMillis = 600L) {
            viewModel.handleUserEvent(OnBirthDateClick)
        }
        // nameHint sends the same event as communicationLanguage, and the collector fills nameHint
        // with the model's communication language.
        binding.nameHint.setDebouncedClickListener(delayMillis = 600L) {
            viewModel.handleUserEvent(OnCommunicationLanguageClick)
        }
        binding.communicationLanguage.setDebouncedClickListener(delayMillis = 600L) {
            viewModel.handleUserEvent(OnCommunicationLanguageClick)
        }

        // afterTextChanged fires for every change, including the setText the collector runs on
        // each state. So OnBirthDateChange is also sent when a state rewrites the date.
        binding.birthDateField.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

            override fun afterTextChanged(s: Editable?) {
                viewModel.handleUserEvent(OnBirthDateChange(s.toString()))
            }
        })

        // Name text changes go through collector type 0 as OnNameChange. The focus listener below
        // separately sends OnNameFocusLoss with the text at that moment.
        viewLifecycleOwner.lifecycleScope.launch {
            binding.nameField.textChanges().collectLatest {
                UserInfoEventCollector(0, this@EditUserInfoFragment).emit(it)
            }
        }

        // Only focus loss sends an event, carrying the field's current text. The phone, surname
        // and name listeners below follow the same rule.
        binding.emailField.setOnFocusChangeListener { view, isFocused ->
            if (!isFocused) {
                viewModel.handleUserEvent(
                    OnEmailFocusLoss(
                      email = binding.emailField.text.toString()
                    )
                )
            }
        }


        binding.phoneField.setFocusChangeListener { view, isFocused   ->
            if (!isFocused) {
                viewModel.handleUserEvent(
                    OnPhoneFocusLoss(
                        phoneField = binding.phoneField.getPhoneNumber(),
                        areaCode = binding.phoneField.getPrefix(),
                    )
                )
            }
        }
        binding.surnameField.setOnFocusChangeListener { view, isFocused  ->
            if (!isFocused) {
                viewModel.handleUserEvent(
                    OnSurnameFocusLoss(
                        surname = binding.surnameField.text.toString(),
                    )
                )
            }
        }
        binding.nameField.setOnFocusChangeListener { view, isFocused  ->
            if (!isFocused) {
                viewModel.handleUserEvent(
                    OnNameFocusLoss(
                        name = binding.nameField.text.toString(),
                    )
                )
            }
        }
        // A CompoundButton reports programmatic isChecked changes as well as taps. So when the
        // collector copies a state's permissions onto these boxes, each box whose value actually
        // changes sends its permission event back.
        binding.smsCheckBox.setOnCheckedChangeListener { buttonView, isChecked ->
            viewModel.handleUserEvent(
                OnSmsPermissionChange(
                    isChecked = isChecked
                )
            )
        }
        binding.emailCheckBox .setOnCheckedChangeListener { buttonView, isChecked ->
            viewModel.handleUserEvent(
                OnEmailPermissionChange(
                    isChecked = isChecked
                )
            )

        }
        binding.callCheckBox.setOnCheckedChangeListener { buttonView, isChecked ->
            viewModel.handleUserEvent(
                OnCallPermissionChange(
                    isChecked = isChecked
                )
            )

        }
        binding.dataCheckBox.setOnCheckedChangeListener { buttonView, isChecked ->
            viewModel.handleUserEvent(
                OnDataPermissionChange(
                    isChecked = isChecked
                )
            )

        }


        // Surname uses collector type 1 and email uses type 2. A mismatched code would fail the
        // cast in UserInfoEventCollector.emit.
        viewLifecycleOwner.lifecycleScope.launch {
            binding.surnameField.textChanges().collectLatest {
                UserInfoEventCollector(1, this@EditUserInfoFragment).emit(it)
            }
        }



        viewLifecycleOwner.lifecycleScope.launch {
            binding.emailField.textChanges().collectLatest {
                UserInfoEventCollector(2, this@EditUserInfoFragment).emit(it)
            }
        }


        // Snapshots all ten form values at click time. OnUnsavedInfoDialogSaveClick is built from
        // the same views in the same order.
        binding.saveButton.setDebouncedClickListener(delayMillis = 600L) {
            viewModel.handleUserEvent(
                OnSaveClick(
                    email = binding.emailField.text.toString(),
                    areaCode = binding.phoneField.getPrefix(),
                    phoneNumber = binding.phoneField.getPhoneNumber(),
                    name = binding.nameField.text.toString(),
                    surname = binding.surnameField.text.toString(),
                    birthDate = binding.birthDateField.text.toString(),
                    isEmailPermission = binding.emailCheckBox.isChecked,
                    isSmsPermission = binding.smsCheckBox.isChecked,
                    isCallPermission = binding.callCheckBox.isChecked,
                    isDataPermission = binding.dataCheckBox.isChecked
                )
            )
        }

        // Null effects are dropped before reaching collector type 3. Effects are not gated by
        // flowWithLifecycle, so they are handled whenever the view exists, even while stopped.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.effects.mapNotNull { it }
                .collectLatest {
                    UserInfoEventCollector(3, this@EditUserInfoFragment).emit(it)
                }
        }

        // flowWithLifecycle uses the fragment's lifecycle with its default STARTED state. State is
        // therefore rendered (type 4) only while started, and collection restarts each time the
        // fragment starts again.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.state.flowWithLifecycle(lifecycle = lifecycle).collectLatest {
                UserInfoEventCollector(4, this@EditUserInfoFragment).emit(it)
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            // Type 5 falls into the collector's else branch, which renders the text state.
            viewModel.textState.flowWithLifecycle(lifecycle).collectLatest {
                UserInfoEventCollector(5, this@EditUserInfoFragment).emit(it)
            }
        }
    }

}
