package app.checkout.address7

import androidx.core.os.bundleOf
import androidx.core.view.doOnPreDraw
import com.lcw.navigation.AppNavigator
import com.lcw.uicomponent.slidedown.LcwSlideDownMessageView
import com.belrator.android.R
import fragmentresult.deliverFragmentResult

internal class AddressEventHandler(
    private val variant: Int,
    private val fragment: OrderDetailEditAddressFragment
) {
    /**
     * Variant picks the cast: 0 view state, 1 UI state, anything else list event. An input of the
     * wrong type throws ClassCastException.
     */
    fun handle(input: Any) {
        when (variant) {
            0 -> handleViewState(input as AddressViewState)
            1 -> handleUiState(input as AddressUiState)
            else -> handleEvent(input as AddressListEvent)
        }
    }

    private fun handleViewState(e1: AddressViewState) {
        fragment.binding.header.setup(e1.headerTitle, onBackClick = {
            fragment.requireActivity().onBackPressedDispatcher.onBackPressed()
        })
        val tabLayout = fragment.binding.tabLayout
        // Deferred to pre-draw so the tabs and their custom views exist and selectedTabPosition is
        // current before highlighting.
        tabLayout.doOnPreDraw {
            OrderDetailEditAddressFragment.Companion.highlightSelectedTab(fragment, tabLayout.selectedTabPosition)
        }
    }

    private fun handleUiState(e1: AddressUiState) {
        OrderDetailEditAddressFragment.Companion.highlightSelectedTab(fragment, e1.selectedTabIndex)
    }

    private fun handleEvent(e1: AddressListEvent) {
        when (e1) {
            AddressListEvent.SAVED -> {
                // The result is delivered while this fragment is still current, and only then is
                // the screen popped.
                deliverFragmentResult(bundleOf(Pair("ADDRESS_RESULT_KEY", true)), fragment, "ADDRESS_RESULT_TAG")
                (fragment.navigator as AppNavigator).navigateUp(fragment.analyticsComponent)
            }

            is ShowError -> {
                LcwSlideDownMessageView.showMessage(fragment.binding.messageView, fragment.stringResourceManager.getString(
                    R.string.addressUpdated))
            }
        }
    }
}
