/*
 * Shows the account screen: it sends each menu row's click to AccountViewModel as an action and
 * draws that view model's flows back onto the view binding. Four coroutines tied to the view
 * lifecycle collect the toggle state and the menu state (each drawn by a StateRenderer), the
 * one-off events, and the UI state, each only while the view is at least STARTED. Menu taps come
 * back as MenuClicked events, and menuIndex turns each one into a MenuItemAction index.
 */
package app.account

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.accountmodel.CouponCode
import app.accountmodel.UiState
import app.analytics.AnalyticsLogger
import app.util.viewBinding
import app.checkout.address.HiltBaseFragment
import errors.ScreenError
import reporting.reportError as logError
import app.splash.BottomNavigationState
import com.lcw.feature.checkout.presentation.databinding.FragmentMyAccountBinding
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch
import ui.util.setDebouncedClickListener

class MyAccountFragment : HiltBaseFragment(15) {

    val binding: FragmentMyAccountBinding by viewBinding(FragmentMyAccountBinding::bind)

    override val viewModel: AccountViewModel by viewModels()

    fun provideViewModel(): AccountViewModel = viewModel

    /**
     * Wraps the raw text in CouponCode and sends it as a CheckCoupon action; the fragment does no
     * checking of its own.
     */
    fun dispatchCoupon(code: String) {
        provideViewModel().onAction(Action.CheckCoupon(CouponCode(code)))
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, so coming back to this screen sends InitGetRegister again, not only
        // the first time.
        provideViewModel().onAction(Action.InitGetRegister)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Each row only forwards an action, and the view model decides what follows a tap.
        with(binding) {
            myOrdersAndReturns.setDebouncedClickListener(600L) {
                provideViewModel().onAction(MyAccountOnClickActions.OnMyOrdersAndReturnsClicked)
            }
            region.setDebouncedClickListener(600L) {
                provideViewModel().onAction(Action.ProfileInfoClick)
            }
            help.setDebouncedClickListener(600L) {
                provideViewModel().onAction(Action.HelpClick)
            }
            languageAndRegion.setDebouncedClickListener(600L) {
                provideViewModel().onAction(Action.LanguageAndRegionClick)
            }
            logoutFromAccount.setDebouncedClickListener(600L) {
                provideViewModel().onAction(Action.OnLogoutClick)
            }
            tvLcwWallet.setDebouncedClickListener(600L) {
                provideViewModel().onAction(Action.MoneyCardBtnClick)
            }
            myAddresses.setDebouncedClickListener(600L) {
                provideViewModel().onAction(Action.MyAddressesClick)
            }
            tvGiftCard.setDebouncedClickListener(600L) {
                provideViewModel().onAction(Action.GiftCardBtnClick)
            }
            notificationButton.setDebouncedClickListener(600L) {
                provideViewModel().onAction(Action.NotificationClick)
            }
            myPasswordChange.setDebouncedClickListener(600L) {
                provideViewModel().onAction(Action.OnMyPasswordChangeClicked)
            }
            myRatings.setDebouncedClickListener(600L) {
                provideViewModel().onAction(MyAccountOnClickActions.OnMyRatingsClicked)
            }
            tvDiscounts.setDebouncedClickListener(600L) {
                provideViewModel().onAction(MyAccountOnClickActions.OnMyDiscountsClicked)
            }
            tvSavedCards.setDebouncedClickListener(600L) {
                provideViewModel().onAction(Action.GoToCardsBtnClick)
            }
            // Sets the header up with the search icon hidden; StateRenderer later sets its title
            // from the menu state.
            header.setup(
                drawerTitle = "",
                shouldSearchIconVisible = false
            )
        }

        // repeatOnLifecycle cancels this collection when the view stops and restarts it on the
        // next start, so the renderer only writes to the binding while the view is started; kind 0
        // makes StateRenderer read each value as an AccountState.
        viewLifecycleOwner.lifecycleScope.launch {
            runCatching {
                viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                    viewModel.toggleState.collect(StateRenderer(0, this@MyAccountFragment))
                }
            }.onFailure {
                // Cancellation is how the lifecycle stops this coroutine, so it is rethrown rather
                // than logged; any other failure ends this collection and is reported with the
                // fragment's tag.
                if (it is CancellationException) throw it
                logError(ScreenError(tag ?: ""), AnalyticsLogger)
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            runCatching {
                viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                    // Kind 1 makes StateRenderer take its menu branch and write the row labels.
                    viewModel.menuState.collect(StateRenderer(1, this@MyAccountFragment))
                }
            }.onFailure {
                if (it is CancellationException) throw it
                logError(ScreenError(tag ?: ""), AnalyticsLogger)
            }
        }

        // The view model's events: a menu tap runs its MenuItemAction, the log-out opens the Log In tab.
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.eventFlow.collect { event ->
                    when (event) {
                        is AccountEvent.MenuClicked -> MenuItemAction(this@MyAccountFragment, menuIndex(event.action)).invoke()
                        // The LoggedOut event is passed on unchanged to an AuthNavigationCollector
                        // wrapping this fragment; event types not matched here are ignored.
                        AccountEvent.LoggedOut -> AuthNavigationCollector(this@MyAccountFragment).emit(event)
                        else -> {}
                    }
                }
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            runCatching {
                viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                    // These UiState values lead to further view model calls rather than view
                    // changes, and any subtype not listed is ignored.
                    viewModel.uiState.collect { event ->
                        when (event) {
                            is UiState.ReloadCards -> {
                                // ReloadCards restarts payment-state collection and then reloads
                                // the feature toggles; ReRenderFragment below does only the toggle
                                // reload.
                                provideViewModel().collectPaymentState()
                                provideViewModel().loadFeatureToggles()
                            }

                            is UiState.RedirectToHome -> provideViewModel().bottomNavigationState.setSelected(
                                BottomNavigationState.RELOAD
                            )

                            is UiState.OnProgressBar -> provideViewModel().userSession.emit(
                                event
                            )

                            is UiState.ReRenderFragment -> provideViewModel().loadFeatureToggles()

                            else -> {}
                        }
                    }
                }
            }.onFailure {
                if (it is CancellationException) throw it
                logError(ScreenError(tag ?: ""), AnalyticsLogger)
            }
        }
    }

    /** The MenuItemAction index of a menu tap (any other tap opens the addresses, its default). */
    private fun menuIndex(action: Loggable2): Int = when (action) {
        // Example: a MenuClicked carrying Action.GiftCardBtnClick gives 1. No action maps to 4,
        // and MyAddressesClick has no case, so it gives 13.
        Action.ProfileInfoClick -> 0
        Action.GiftCardBtnClick -> 1
        Action.NotificationClick -> 2
        Action.OnMyPasswordChangeClicked -> 3
        MyAccountOnClickActions.OnMyRatingsClicked -> 5
        MyAccountOnClickActions.OnMyDiscountsClicked -> 6
        Action.GoToCardsBtnClick -> 7
        MyAccountOnClickActions.OnMyOrdersAndReturnsClicked -> 8
        Action.HelpClick -> 9
        Action.LanguageAndRegionClick -> 10
        Action.OnLogoutClick -> 11
        Action.MoneyCardBtnClick -> 12
        else -> 13
    }
}
