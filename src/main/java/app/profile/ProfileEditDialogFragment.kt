/*
 * Dialog for editing an existing profile or creating a new one. It reads the profile, its list
 * position and a create flag from its arguments and passes them to the view model in an Init
 * intent. After that, every click and every name edit is forwarded as an intent. State and effects
 * come back on two collectors tied to the view lifecycle. Both collectors share one
 * ProfileEditFlowCollector, which draws the state and carries out the effects.
 */
package app.profile

import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.masterpass.otp.BaseDialogFragment
import app.util.viewBinding
import com.lcw.feature.precheckout.domain.model.pelriRo.ProfileUiModel
import com.lcw.feature.precheckout.presentation.databinding.DsProfileEditDialogFragmentBinding
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class ProfileEditDialogFragment :
    BaseDialogFragment(1) {

    val viewModel by viewModels<ProfileEditViewModel>()
    val binding by viewBinding(DsProfileEditDialogFragmentBinding::bind)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // From API 33 the typed getParcelable is used, and older versions fall back to the untyped
        // call with a safe cast. The model is null when there are no arguments or the value is
        // missing.
        val model = arguments?.let { args ->
            if (Build.VERSION.SDK_INT >= 33) {
                args.getParcelable(KEY_PROFILE, ProfileUiModel::class.java)
            } else {
                @Suppress("DEPRECATION")
                args.getParcelable(KEY_PROFILE) as? ProfileUiModel
            }
        }
        // Bundle.getInt returns 0 for a missing key, so position is null only when the arguments
        // themselves are null.
        val position =
            arguments?.getInt(PROFILE_POSITION_KEY)
        // Comparing with true turns missing arguments into false.
        val isFromCreateProfile =
            arguments?.getBoolean(IS_PROFILE_FROM_CREATE) == true
        viewModel.handleIntent(
            ProfileEditIntent.Init(
                model,
                position,
                isFromCreateProfile
            )
        )

        // One collector for state and effects, so a state render can clear the create error an
        // effect showed.
        val collector = ProfileEditFlowCollector(this@ProfileEditDialogFragment)

        // STATE COLLECTION
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection stops below STARTED and restarts on each return.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // renderState does not suspend, so collectLatest never cuts a render short.
                viewModel.uiState.collectLatest { collector.renderState(it) }
            }
        }

        // EFFECT COLLECTION
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Effects go to the same collector instance that renders state.
                viewModel.effect.collectLatest { collector.invoke(it) }
            }
        }

        binding.btnClose.setOnClickListener {
            // Closes the dialog without setting any fragment result.
            dismiss()
        }

        binding.btnDelete.setOnClickListener {
            viewModel.handleIntent(ProfileEditIntent.OnDeleteClicked)
        }

        binding.btnSave.setOnClickListener {
            viewModel.handleIntent(ProfileEditIntent.OnSaveClicked)
        }

        // Fires on every edit, including the setText that renderState makes. renderState only
        // calls setText when the text differs, which stops this from looping.
        binding.etProfileName.doAfterTextChanged {
            viewModel.handleIntent(ProfileEditIntent.UpdateName(it.toString()))
        }

        binding.ivMale.setOnClickListener {
            viewModel.handleIntent(ProfileEditIntent.OnMaleSelected)
        }

        binding.ivFemale.setOnClickListener {
            viewModel.handleIntent(ProfileEditIntent.OnFemaleSelected)
        }
    }

    /** One state and one effect, as the state collector (stateCollector) hands them on: ProfileEditFlowCollector's. */
    fun renderState(state: ViewState) = ProfileEditFlowCollector(this).renderState(state)
    /**
     * Like renderState above, each call creates a fresh collector, so the error-restore fields are
     * not shared with the collector used in onViewCreated.
     */
    suspend fun handleEvent(event: ProfileEditEvent) = ProfileEditFlowCollector(this).invoke(event)

    companion object {
        // The collector builds its result bundle with these same two strings written as literals,
        // so renaming a constant here does not change the result keys.
        const val KEY_PROFILE = "DS_PROFILE"
        const val PROFILE_POSITION_KEY = "DS_PROFILE_POSITION"
        const val IS_PROFILE_FROM_CREATE = "IS_FROM_CREATE_PROFILE"
        // Result key for a saved or created profile. The bundle holds the profile and its
        // position.
        const val FRAGMENT_RESULT_KEY = "PROFILE_EDIT_RESULT"
        // Result key for deletion. Its bundle is empty, so the key alone signals the request.
        const val DELETE_PROFILE_RESULT_KEY = "DELETE_PROFILE"
    }
}
