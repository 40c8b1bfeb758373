package pelsabex.wishlist

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.lcw.feature.widget.PopupDialogArgs
import com.belrator.android.R
import ui.util.setDebouncedClickListener
import com.lcw.feature.checkout.presentation.databinding.FragmentBuyForMeWishlistBinding
import com.lcw.navigation.ScreenDestination
import lookup.StringLookupScreen
import javax.inject.Inject
import kotlinx.coroutines.launch
import app.store2.LayoutFragmentBase
import lottie.listener.ButtonOrientation
import lottie.listener.PopupDialogFragment
import app.util.viewBinding
import app.ui.adapter3.WishListAdapter
import app.locale.LocalizedStrings
import kotlin.reflect.KProperty

/**
 * The constructor number is passed through unchanged to LayoutFragmentBase.
 */
class PelsaBexWishListFragment : LayoutFragmentBase(15), StringLookupScreen {

    override val viewModel: PelsaBexWishlistViewModel by viewModels()

    val binding by viewBinding(FragmentBuyForMeWishlistBinding::bind)

    @Inject
    override lateinit var stringResourceManager: LocalizedStrings

    fun getBaseViewModel() = viewModel

    /** The view model, under the name the state collectors read it by. */
    val vm get() = viewModel

    val adapter by lazy {
        WishListAdapter(
            host = this,
        )
    }

    /**
     * ScreenStarted is sent on every onStart, so coming back to this screen sends it again.
     */
    override fun onStart() {
        super.onStart()
        getBaseViewModel().onAction(ScreenStarted)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Taps within 600 ms of the last accepted one are dropped, so a double tap fires the
        // action once.
        binding.btnContinueShopping.setDebouncedClickListener(600L) {
            getBaseViewModel().onAction(ComponentAction.ContinueToHomePageClicked)
        }
        binding.btnGoToCart.setDebouncedClickListener(600L) {
            getBaseViewModel().onAction(ComponentAction.GoToShoppingCartClicked)
        }
        // The lazy adapter belongs to the fragment, not the view, so the same instance is
        // reattached when the view is recreated, and detached when the view is destroyed.
        val recyclerView = binding.rvWishList
        recyclerView.adapter = adapter
        viewLifecycleOwner.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onDestroy(owner: LifecycleOwner) {
                recyclerView.adapter = null
            }
        })

        // All the collectors run in the view lifecycle scope and are cancelled when the view is
        // destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            WishListStartedCollector(
                viewLifecycleOwner = viewLifecycleOwner,
                uiState = getBaseViewModel().uiState,
                host = this@PelsaBexWishListFragment
            )
        }

        // The view state's texts: the go-to-basket button and the shared list's title.
        viewLifecycleOwner.lifecycleScope.launch {
            WishListStartedCollector(this@PelsaBexWishListFragment, this@PelsaBexWishListFragment)
                .collectMutableWishListStateWhenStarted(this)
        }

        viewLifecycleOwner.lifecycleScope.launch {
            UiEffectStartedCollector(
                host = this@PelsaBexWishListFragment,
                uiEffect = getBaseViewModel().uiEffect
            )
        }

        viewLifecycleOwner.lifecycleScope.launch {
            UiEventStartedCollector(
                host = this@PelsaBexWishListFragment,
                uiEvent = getBaseViewModel().uiEvent
            )
        }
    }

    /**
     * A null onButtonClicked leaves the main button with no extra action.
     */
    fun showPopupDialog(
        title: String?,
        message: String?,
        buttonText: String?,
        onButtonClicked: (() -> Unit)?
    ) {
        val popupDialogArgs = PopupDialogArgs(
            title = title,
            message = message,
            mainButtonText = buttonText,
            orientationButtons = ButtonOrientation.VERTICAL,
            icon = R.drawable.ic_take_it_for_me_black
        )
        val popupDialog = PopupDialogFragment().apply {
            arguments = bundleOf("POPUP_DIALOG_ARGS" to popupDialogArgs)
        }
        popupDialog.show(childFragmentManager, "PopupDialog")
        // The callback is set after show(), which only commits a transaction, so it is in place
        // before the dialog can be clicked.
        popupDialog.positiveCallback = {
            onButtonClicked?.invoke()
        }
    }

    /** Leaves the wish list for the home page. */
    fun showHomePage() {
        navigator.navigate(analyticsComponent, ScreenDestination.Home, false)
    }

    companion object {
        /** The binding delegate's property, as the merged click thunk (app.ui.action.ActionThunk) reads it. */
        @JvmField
        val bindingProperties: Array<KProperty<*>> = arrayOf(PelsaBexWishListFragment::binding)
    }
}
