/*
 * Shows a form that asks for height and weight and reacts to a view model that drives it through
 * three flows. Three coroutines each collect one flow while the view is at least STARTED. Two of
 * them pass state to overloaded renderUiState methods: one sets the inputs and validators, the
 * other sets the labels and the continue button. The third turns one-off effects into navigation
 * or dismissal. The view model's tempStore is emptied whenever the view is destroyed.
 */
package app.findbody.form

import app.analytics.AnalyticsLogger
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.quicklook.LayoutFragmentBase
import com.lcw.navigation.ScreenDestination
import app.config2.ConfigRepository
import databinding.FragmentExploreGarmentBinding
import app.flow4.EventBus
import explore.result.ExploreResultFragment
import ui.util.setDebouncedClickListener
import javax.inject.Inject
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import app.util.viewBinding
import app.text.spans.setSpannableText
import com.belrator.android.R
import com.lcw.uicomponent.edittext.LcwValidateEditText
import com.lcw.uicomponent.extensions.SpannableTextUiModel
import kotlinx.coroutines.CancellationException

class ExploreGarmentFragment : LayoutFragmentBase(20) {

    /**
     * Read only from onViewCreated and the render methods, which run while the view lifecycle is
     * at least STARTED.
     */
    val binding: FragmentExploreGarmentBinding by viewBinding(FragmentExploreGarmentBinding::bind)

    /**
     * viewModels() scopes the view model to this fragment, so it can outlive a destroyed view
     * while the fragment itself remains.
     */
    override val viewModel: ProductBodySizeViewModel by viewModels()

    override fun onDestroyView() {
        // This runs before super, on every view destruction, so values held in tempStore do not
        // carry over to a later view even when the view model does.
        viewModel.tempStore.clear()
        super.onDestroyView()
    }


    /**
     * Field-injected and read only when a NavigateToWebView effect arrives, so injection must be
     * done before any effect is collected.
     */
    @Inject
    lateinit var configManager: ConfigRepository

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.ivClose.setDebouncedClickListener(600L, FormActionLambda(this, 0))
        viewLifecycleOwner.lifecycleScope.launch {
            runCatching {
                // Any exception other than cancellation thrown while collecting ends this loop for
                // the rest of the view's life and is only reported.
                viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                    viewModel.uiState.collectLatest {
                       renderUiState(it)
                    }
                }
            }.onFailure {
                // Cancellation is rethrown so that normal cancellation, as when the view is
                // destroyed, ends the coroutine instead of being reported like a failure.
                if (it is CancellationException) throw it
                EventBus(this@ExploreGarmentFragment.tag ?: "").dispatchEvent(AnalyticsLogger)
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            runCatching {
                viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                    // The overload is picked at compile time from this flow's element type, so
                    // this collector and the first one update different views.
                    viewModel.sizeStateFlow.collectLatest {
                        renderUiState(it)
                    }
                }
            }.onFailure {
                if (it is CancellationException) throw it
                EventBus(this@ExploreGarmentFragment.tag ?: "").dispatchEvent(AnalyticsLogger)
            }
        }


        viewLifecycleOwner.lifecycleScope.launch {
            runCatching {
                viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                    // With collectLatest, a new effect cancels the handling of an earlier one if
                    // that handling has not finished.
                    viewModel.effectFlow.collectLatest {
                        when (it) {
                            is NavigateToWebView -> {
                                // The clarification URL is read from the config repository each
                                // time this effect arrives; it is not kept in the fragment.
                                navigator.navigate(
                                    navController,
                                    ScreenDestination.WebViewBottomSheet(
                                        it.title, configManager.fetchAppUrls().clarificationUrl, false
                                    )
                                )
                            }


                            is NavigateResultForExploreGarment -> {
                                // The result sheet is added through the parent's manager, so it
                                // remains after this fragment is popped and dismissed below.
                                ExploreResultFragment().show(
                                    parentFragmentManager,
                                    ExploreResultFragment.TAG
                                )
                                parentFragmentManager.popBackStack()
                                dismiss()
                            }

                            is CheckoutArgs -> {
                                // A checkout effect only closes the form and navigates nowhere.
                                dismiss()
                            }
                        }
                    }
                }
            }.onFailure {
                if (it is CancellationException) throw it
                EventBus(this@ExploreGarmentFragment.tag ?: "").dispatchEvent(AnalyticsLogger)
            }
        }
    }


    /** Binds the form's inputs: the continue button's text, both fields with their validators and the clarification link. */
    private fun renderUiState(state: ExploreGarmentViewState) {
        // Each emission sets the button text again from the state's string manager.
        binding.btnContinue.text = state.stringResourceManager.getString(R.string.findMyBody)
        // A null validator skips configuring the height field for this emission, so the field
        // keeps whatever setup it already had.
        state.heightValidator?.let { validator ->
            LcwValidateEditText.configure(
                binding.etHeight,
                inputText = state.etHeight,
                validator = validator,
                validationCallback = ValidationToggleLambda(this, 0),
            )
        }
        // Set up the same way as height; the callback is built with index 1 instead of 0, which
        // tells the two fields apart.
        state.weightValidator?.let { validator ->
            LcwValidateEditText.configure(
                binding.etWeight,
                inputText = state.etWeight,
                validator = validator,
                validationCallback = ValidationToggleLambda(this, 1),
            )
        }
        // The clarification text and its link are rebuilt on each emission, and FormActionLambda
        // kind 1 receives taps on it.
        val strings = state.stringResourceManager
        binding.tvLightningInfoText.setSpannableText(
            SpannableTextUiModel(
                strings.getString(R.string.letMeKnowPrivacyPolicy),
                strings.getString(R.string.customerPrivacyPolicy),
                R.color.lcwNewBlack,
            ),
            FormActionLambda(this, 1),
        )
    }

    /** Binds the statement, the field names and units, and the continue button once both fields are valid. */
    private fun renderUiState(state: ExploreGarmentState) {
        // GONE rather than INVISIBLE, so a hidden statement takes no space in the layout.
        binding.tvLightningInfoText.visibility = if (state.clarificationVisibility) View.VISIBLE else View.GONE
        binding.tvTitle.text = state.bodySizeTitle
        binding.tvDescription.text = state.bodySizeContent
        binding.tvHeight.text = state.tvHeight
        binding.tvWeight.text = state.tvWeight
        binding.tvCm.text = state.tvCm
        binding.tvKg.text = state.tvKg
        if (state.btnClickable) {
            // Both fields are validated first, so each shows its own error (FormActionLambda kind 2).
            binding.btnContinue.setDebouncedClickListener(600L, FormActionLambda(this, 2))
        }
    }

    companion object
}
