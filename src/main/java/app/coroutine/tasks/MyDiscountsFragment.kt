/*
 * Shows the user's coupon list and acts on one-shot events from MyDiscountsViewModel.
 * onViewCreated turns taps on the back icon and the bottom button into view-model actions and
 * attaches the coupon adapter. It then starts three collectors tied to the view lifecycle:
 * viewState fills titles and visibility, _state feeds the coupon list to the adapter, and events
 * drives navigation, clipboard copy and toasts. Coupon and deeplink taps raised by the adapter
 * arrive through the StageListener methods and pass on through clickNavigator.
 */
package app.coroutine.tasks

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import app.codec2.IntParser
import app.deeplink2.DeeplinkRouter
import app.ui.extension.toast
import com.belrator.android.R
import com.lcw.feature.checkout.presentation.databinding.FragmentMyDiscountsBinding
import com.lcw.navigation.ScreenDestination
import contactform.BaseHiltFragment
import coupon.CouponAdapter
import di.FragmentDependencies
import javax.inject.Inject
import kotlinx.coroutines.launch
import navigation.Navigator
import app.util.viewBinding
import ui.util.setDebouncedClickListener

/**
 * StageListener clicks go through clickNavigator, whose target is set in onViewCreated and cleared in
 * onDestroyView.
 */
class MyDiscountsFragment : BaseHiltFragment(7), StageListener {

    @Inject
    lateinit var fragmentDependencies: FragmentDependencies

    /** Routes app links; BaseHiltFragment sets it from the graph's deep-link router. */
    @Inject
    lateinit var listener: DeeplinkRouter

    // Forwards coupon and deeplink clicks to the view model while the view exists.
    private val clickNavigator = Navigator(25, false)

    private val binding by viewBinding(FragmentMyDiscountsBinding::bind)

    override val viewModel: MyDiscountsViewModel by viewModels()

    /**
     * Built on first use in onViewCreated, once viewModel can be reached. The one instance is kept
     * for the fragment's whole life and reattached to each new RecyclerView, with this fragment as
     * its listener.
     */
    private val adapter = lazy { CouponAdapter(viewModel.viewState.value.stringResourceManager, this) }

    override fun onDeeplinkClicked(deeplinkUrl: String) {
        clickNavigator.onDeeplinkClicked(deeplinkUrl)
    }

    fun provideViewModel(): MyDiscountsViewModel = viewModel

    override fun onDestroyView() {
        clickNavigator.target = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            imageViewBack.setDebouncedClickListener(600L) {
                viewModel.onAction(MyDiscountsAction.BackClicked)
            }
            linearLayoutDeleteCoupon.setDebouncedClickListener(600L) {
                viewModel.onAction(MyDiscountsAction.TrackOrderClicked)
            }

            recyclerViewMyDiscount.adapter = adapter.value
        }
        // Each collector runs in the view lifecycle scope, so it is cancelled when the view is
        // destroyed and started again with the next view.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.viewState.collect { viewState ->
                binding.textViewTitle.text = viewState.myDiscountsTitle
                binding.textViewEmpty.text = viewState.emptyCouponTitle
                binding.textViewTitleDeleteCoupon.text = viewState.deleteCouponTitle
                binding.linearLayoutDeleteCoupon.isVisible = viewState.showDeleteCoupon
                binding.textViewEmpty.isVisible = viewState.showEmptyCoupon
            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            // _state starts with an empty MyDiscountsUiModel and then carries the repository
            // result, so the adapter may get an empty list first and the loaded one after.
            viewModel._state.collect { state ->
                adapter.value.submitList(state.myDiscountsUiModel.couponList)
            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            // events is channel-backed, so each event is taken once. A tapped coupon code is copied
            // with a message; the empty list's continue-shopping button opens home.
            viewModel.events.collect { event ->
                when (event) {
                    // BackPress goes through the activity's back dispatcher, so any registered
                    // back callbacks run before the default back handling.
                    MyDiscountsEvent.BackPress -> requireActivity().onBackPressedDispatcher.onBackPressed()
                    is MyDiscountsEvent.NavigateToDeeplink ->
                        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(event.deeplinkUrl)))
                    is MyDiscountsEvent.GoToCoupon -> {
                        IntParser.copyToClipboard(requireContext(), event.couponCode)
                        // The toast text comes from the current viewState's stringResourceManager,
                        // the same one the adapter was built with.
                        requireContext().toast(viewModel.viewState.value.stringResourceManager.getString(R.string.copiedTextToast))
                    }
                    MyDiscountsEvent.OpenTrackOrder -> navigator.navigateToTopLevel(findNavController(), ScreenDestination.Home)
                }
            }
        }
        clickNavigator.target = viewModel
    }

    override fun onCouponClicked(couponCode: String) {
        clickNavigator.onCouponClicked(couponCode)
    }
}
