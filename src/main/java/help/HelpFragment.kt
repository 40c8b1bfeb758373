/*
 * Shows the help screen and turns taps into view-model calls. Three flows from the view model are
 * collected for the view's lifetime. The full view state sets every row's text and visibility, and
 * the UI state shows or hides the update area. The event flow delivers effects that updateUI
 * carries out as navigation, a consent sheet or an external store link. The view model is scoped
 * to the fragment and outlives each view, so its tempStore is cleared whenever the view is
 * destroyed.
 */
package help

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import app.checkout.address.HiltBaseFragment
import dagger.hilt.android.AndroidEntryPoint
import databinding.FragmentHelpBinding
import app.util.viewBinding
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import app.analytics.fragment.navController
import app.consent.AppConsentBottomSheetFragment
import com.lcw.navigation.ScreenDestination
import ui.util.setDebouncedClickListener

@AndroidEntryPoint
class HelpFragment : HiltBaseFragment(22) {

    /**
     * The binding is read only in onViewCreated and in collectors tied to viewLifecycleOwner, so
     * it is not touched after the view is gone.
     */
    private val binding by viewBinding(FragmentHelpBinding::bind)

    override val viewModel: HelpViewModel by viewModels()

    override fun onDestroyView() {
        // The view model survives the view, so clearing tempStore here means a recreated view
        // starts with it empty.
        viewModel.tempStore.clear()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Collection follows viewLifecycleOwner, so it stops with the view. Each emission
        // reapplies every visibility and text, so the screen always matches the latest full state.
        viewModel.viewState.collectWithLifecycle(viewLifecycleOwner) { state: HelpViewState ->
            val binding = binding

            val isIlluminationTextEnabledState = state.isIlluminationTextEnabled
            val isMpIlluminationTextEnabledState = state.isMpIlluminationTextEnabled
            val isConsumerProtectionEnabledState = state.isConsumerProtectionEnabled
            val isCookieSettingsEnabledState = state.isCookieSettingsEnabled
            val isNearbyStoresEnabledState = state.isNearbyStoresEnabled

            // Each flag shows or hides a row together with its companion view. For example,
            // isCookieSettingsEnabled = false sets both llAppConsent and appConsentView to GONE,
            // which also removes them from the layout.
            binding.illuminationTextsLinearLayout.visibility = if (isIlluminationTextEnabledState) View.VISIBLE else View.GONE
            binding.nearStoresLinearLayout.visibility = if (isNearbyStoresEnabledState) View.VISIBLE else View.GONE
            binding.nearStoresLine.visibility = if (isNearbyStoresEnabledState) View.VISIBLE else View.GONE
            binding.llAppConsent.visibility = if (isCookieSettingsEnabledState) View.VISIBLE else View.GONE
            binding.appConsentView.visibility = if (isCookieSettingsEnabledState) View.VISIBLE else View.GONE
            binding.llConsumerProduction.visibility = if (isConsumerProtectionEnabledState) View.VISIBLE else View.GONE
            binding.consumerProductionView.visibility = if (isConsumerProtectionEnabledState) View.VISIBLE else View.GONE
            // This reads state.isIlluminationTextEnabled directly, which is the same value as
            // isIlluminationTextEnabledState.
            binding.illuminationView.visibility = if (state.isIlluminationTextEnabled) View.VISIBLE else View.GONE
            binding.illuminationTextsMarketPlaceLinearLayout.visibility = if (isMpIlluminationTextEnabledState) View.VISIBLE else View.GONE
            binding.illuminationTextsMarketPlaceView.visibility = if (isMpIlluminationTextEnabledState) View.VISIBLE else View.GONE

            // The numbered view ids do not follow the order of the state fields, and this block is
            // the only map between them. For example, faqText goes to thirdText and
            // contactInformationText goes to firstText.
            binding.twelfthText.text = state.helpTitle
            binding.thirdText.text = state.faqText
            binding.tenthText.text = state.sizeTableText
            binding.twentiethText.text = state.washingSuggestionsText
            binding.eleventhText.text = state.termsOfUseText
            binding.secondText.text = state.dataPrivacyPolicyText
            binding.sixthText.text = state.clarificationTextsText
            binding.fifthText.text = state.clarificationTextsMarketPlaceText
            binding.ninthText.text = state.nearStoresText
            binding.firstText.text = state.contactInformationText
            binding.sixteenthText.text = state.updateMessageText
            binding.buttonView.text = state.updateButtonText
            binding.eighteenthText.text = state.versionText
            binding.seventeenthText.text = state.versionName
            binding.thirteenthText.text = state.appConsentText
            binding.fourteenthText.text = state.consumerProtectionText
        }

        // This flow is separate from viewState, and only isUpdateAvailable is used from it to
        // toggle the whole update area.
        viewModel.uiState.collectWithLifecycle(viewLifecycleOwner) { state: HelpUiState ->
            val binding = binding

            binding.updateLinearLayout.visibility = if (state.isUpdateAvailable) View.VISIBLE else View.GONE
        }
        // Events arrive as lists, and updateUI handles each list in order.
        viewModel.eventsSource.collectWithLifecycle(viewLifecycleOwner) { events: List<HelpViewEvent> ->
            updateUI(events)
        }

        // Every handler uses the same 600L interval. Clicks call the view model; the fragment
        // itself navigates only in updateUI and in the firstRow handler.
        binding.thirdRow.setDebouncedClickListener(600L) {
            viewModel.doNavigateToMoreScreen()
        }
        binding.tenthRow.setDebouncedClickListener(600L) {
            viewModel.doNavigateToSizeTable()
        }
        binding.nineteenthRow.setDebouncedClickListener(600L) {
            viewModel.doNavigateToWashingSuggestion()
        }
        binding.eleventhRow.setDebouncedClickListener(600L) {
            viewModel.doNavigateToTermsOfUse()
        }
        binding.secondRow.setDebouncedClickListener(600L) {
            viewModel.doNavigateToPrivacySettings()
        }
        // This row is also hidden when isIlluminationTextEnabled is false, and a GONE view
        // receives no taps, so its click only fires while the flag is on.
        binding.illuminationTextsLinearLayout.setDebouncedClickListener(600L) {
            viewModel.doNavigateToClarificationTexts()
        }
        binding.llAppConsent.setDebouncedClickListener(600L) {
            viewModel.doNavigateToPersonalInfo()
        }
        binding.llConsumerProduction.setDebouncedClickListener(600L) {
            viewModel.openConsumerProtection()
        }
        binding.illuminationTextsMarketPlaceLinearLayout.setDebouncedClickListener(600L) {
            viewModel.doNavigateToClarificationTextsMarketPlace()
        }
        binding.nearStoresLinearLayout.setDebouncedClickListener(600L) {
            viewModel.doNavigateToNearStores()
        }
        // The contact information opens its screen, then the view model keeps its model (NavigationAction kind 4).
        binding.firstRow.setDebouncedClickListener(600L) {
            NavigationAction(this@HelpFragment, 4).invoke()
        }
        binding.buttonView.setDebouncedClickListener(600L) {
            viewModel.doNavigateToAppStore()
        }
        binding.imageView.setDebouncedClickListener(600L) {
            viewModel.doTryRate()
        }
    }

    /** Carries out the view model's effects: navigation, the consent sheet, the store page. */
    private fun updateUI(events: List<HelpViewEvent>) {
        // Events are handled in list order. An event matching no branch is skipped, since this
        // when is a statement with no else.
        events.forEach { event ->
            when (event) {
                is NavigateToWebView -> navigator.navigateToDestination(
                    navController, ScreenDestination.WebViewBottomSheet(event.title, event.url)
                )
                is NavigateToClarifications -> navigator.navigateToDestination(
                    navController, ScreenDestination.ClarificationText(event.type.value)
                )
                is NearStoresEvent -> navigator.navigateToDestination(navController, ScreenDestination.NearStores)
                is DismissEvent -> navigator.navigateUp(navController)
                is OpenConsumerProtectionEvent -> navigator.navigateToTopLevel(navController, ScreenDestination.ConsumerProtection)
                is OpenSupportEvent -> AppConsentBottomSheetFragment().apply { isCancelable = true }
                    .show(childFragmentManager, "AppConsentBottomSheet")
                is OpenAppStore -> try {
                    // Opens the URL with ACTION_VIEW. If no app can handle it,
                    // ActivityNotFoundException is caught and the tap has no visible effect.
                    startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(event.url)))
                } catch (_: ActivityNotFoundException) {
                }
            }
        }
    }
}
