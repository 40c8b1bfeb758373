/*
 * Routes one value from the address-editing screen to the matching UI update on the given
 * fragment. The variant fixed at construction decides whether the input is read as a view state, a
 * UI state or an effect. The input is cast without a check, so a value of the wrong type for the
 * variant throws ClassCastException.
 */
package app.checkout.address7

import androidx.core.os.bundleOf
import androidx.core.view.doOnPreDraw
import com.lcw.uicomponent.slidedown.LcwSlideDownMessageView
import androidx.fragment.app.setFragmentResult

internal class AddressEventHandler(
    private val variant: Int,
    private val fragment: OrderDetailEditAddressFragment
) {
    fun handle(input: Any) {
        when (variant) {
            0 -> handleViewState(input as ViewState)
            1 -> handleUiState(input as UiState)
            else -> handleEvent(input as AddressEffect)
        }
    }

    private fun handleViewState(e1: ViewState) {
        // The header's back button goes through the activity's back dispatcher, so any registered
        // back callbacks still run.
        fragment.binding.header.setHeaderContent(e1.headerTitle, onBackClickListener = {
            fragment.requireActivity().onBackPressedDispatcher.onBackPressed()
        })
        val tabLayout = fragment.binding.tabLayout
        // The tabs may not be laid out yet, so highlighting waits for the next pre-draw and then
        // uses the tab layout's own selected position.
        tabLayout.doOnPreDraw {
            OrderDetailEditAddressFragment.Companion.highlightSelectedTab(fragment, tabLayout.selectedTabPosition)
        }
    }

    private fun handleUiState(e1: UiState) {
        OrderDetailEditAddressFragment.Companion.highlightSelectedTab(fragment, e1.selectedTabIndex)
    }

    private fun handleEvent(e1: AddressEffect) {
        when (e1) {
            AddressListEvent -> {
                // The result is set before navigating up, so the previous screen finds it waiting
                // when it resumes.
                fragment.setFragmentResult("ADDRESS_RESULT_TAG", bundleOf(Pair("ADDRESS_RESULT_KEY", true)))
                fragment.navigator.navigateUp(fragment.analyticsComponent)
            }

            is ShowError -> {
                LcwSlideDownMessageView.showMessage(fragment.binding.messageView, e1.message)
            }
        }
    }
}
