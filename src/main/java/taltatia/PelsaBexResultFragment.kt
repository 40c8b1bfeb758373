/*
 * Shows the result of a created wish list, rendering state and one-shot effects that come from
 * PelsaBexResultViewModel. The clarification and copy controls forward their clicks to the view
 * model's handleAction, while the OK button pops the back stack directly. Three coroutines in the
 * view lifecycle scope collect the view state, the UI state and the events flow. Each collection
 * is gated on the fragment's lifecycle being at least CREATED. The UI state decides which views
 * are visible and what the two lists hold, and each event either shows a toast or navigates.
 */
package taltatia

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import app.message.ui.MessageListAdapter
import app.message.ui.ShareIconAdapter
import app.locale.LocalizedStrings
import app.quicklook.LayoutFragmentBase
import app.view.binding.FragmentPelsaBexResultBinding
import app.util.viewBinding
import app.ui.extension.toast
import com.belrator.android.R
import com.lcw.feature.checkout.domain.model.basket.wishlist.CreateWishListResponseUiModel
import javax.inject.Inject
import kotlinx.coroutines.launch
import ui.util.setDebouncedClickListener

internal class PelsaBexResultFragment : LayoutFragmentBase() {

    private val binding by viewBinding(FragmentPelsaBexResultBinding::bind)
    override val viewModel: PelsaBexResultViewModel by viewModels()

    @Inject
    lateinit var stringResources: LocalizedStrings
    /**
     * These adapters are lazy properties of the fragment, not of the binding, so each is created
     * once per fragment instance and reused if the view is recreated.
     */
    private val infoAdapter by lazy { MessageListAdapter(ResultLambda(this, 0), ActionHandler(this)) }
    private val shareAdapter by lazy { ShareIconAdapter(ResultLambda(this, 1), ResultLambda(this, 2)) }

    override fun onCreateView(inflater: android.view.LayoutInflater, container: android.view.ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.fragment_pelsa_bex_result, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.apply {
            okButton.setDebouncedClickListener {
                findNavController().popBackStack()
            }
            clarificationText.setDebouncedClickListener {
                viewModel.handleAction(OnClarificationButtonClicked)
            }
            copyButton.setDebouncedClickListener {
                viewModel.handleAction(CopyButtonClicked)
            }
            infoRecyclerView.adapter = infoAdapter
            shareRecyclerView.adapter = shareAdapter
        }

        // Each flow runs in its own coroutine, so one collect that never completes does not hold
        // up the others, and all three jobs end with the view lifecycle scope.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.viewStateFlow.flowWithLifecycle(lifecycle, Lifecycle.State.CREATED)
                .collect { renderViewState(it) }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.sharedUiState.flowWithLifecycle(lifecycle, Lifecycle.State.CREATED)
                .collect { renderUiState(it) }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.events.flowWithLifecycle(lifecycle, Lifecycle.State.CREATED)
                .collect { handleUiEffect(it) }
        }
    }

    private fun renderViewState(viewState: PelsaBexResultViewState) {
        with(binding) {
            okButton.text = viewState.okButtonText
        }
    }

    private fun renderUiState(uiState: PelsaBexResultUIState) {
        with(binding) {
            // The content group stays hidden while the URL is blank, which is the case in the
            // initial empty state and whenever the view model had no result to fill in.
            contentGroup.isVisible = uiState.wishListUrl.isNotBlank()
            clarificationText.isVisible = uiState.isClarificationTextEnabled
            urlTextView.text = uiState.wishListUrl
            infoAdapter.submitList(uiState.infoMessages)
            shareAdapter.submitList(uiState.shareItemList)
        }
    }

    companion object {
        /** The result sheet of the made wish list [pelsaBexResult], under the key its view model reads. */
        fun newInstance(pelsaBexResult: CreateWishListResponseUiModel) = PelsaBexResultFragment().apply {
            arguments = androidx.core.os.bundleOf("KEY_BUY_FOR_ME_RESULT_UI_MODEL" to pelsaBexResult)
        }
    }

    private fun handleUiEffect(uiEffect: UiEffect) {
        when (uiEffect) {
            // The copied-URL toast text is looked up from the injected strings when the toast is
            // shown.
            AddressSelectionResult.ShowCopiedToastMessage -> {
                val message = stringResources.getString(R.string.copiedTextToast)
                requireContext().toast(message)
            }
            is BasketSessionContext.NavigateToRequestSellerCreationScreen -> {
                // The view model only sends this effect, and the fragment performs the navigation
                // itself.
                findNavController().navigate(PelsaBexResultFragmentDirections.actionAddApingHomeFragmentToSellerIlanisIlaniVermeFragment())
            }
            else -> Unit
        }
    }
}
