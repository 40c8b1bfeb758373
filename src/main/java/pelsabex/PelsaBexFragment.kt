/*
 * Shows the PelsaBex wish list sheet with three lists (addresses, product images and thank-you
 * notes) and several buttons. Button clicks go to ActionDispatcher or AddressInfoAction, each told
 * by a kind number which control it serves, while the checkbox goes to CheckedChangeHandler.
 * onViewCreated attaches the three adapters and then starts three PelsaBexLifecycleCollector
 * coroutines tied to the view lifecycle, which can reach the adapters through the public getters.
 * Popups are shown through the two helpers, and a new address enters the view model as
 * AddNewAddressAction.
 */
package pelsabex

import android.os.Bundle
import android.view.View

import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope

import app.quicklook.LayoutFragmentBase
import app.checkout.adapters.AddressAdapter
import app.checkout.adapters.ProductImagesAdapter
import app.checkout.adapters.ThankYouNoteAdapter
import app.locale.LocalizedStrings
import app.register.CheckedChangeHandler
import app.util.viewBinding
import app.util4.CryptoHelper
import com.lcw.feature.checkout.domain.model.address.AddressUiModel
import com.lcw.feature.checkout.domain.model.basket.wishlist.PelsaBexUiModel
import app.view.binding.FragmentPelsaBexBinding
import com.lcw.feature.widget.PopupDialogArgs
import kotlinx.coroutines.launch
import lottie.listener.PopupDialogFragment
import ui.util.setDebouncedClickListener

class PelsaBexFragment :
    LayoutFragmentBase(
        16
    ) {

    lateinit var stringResourceManager: LocalizedStrings

    override val viewModel: PelsaBexViewModel by viewModels()

    val binding: FragmentPelsaBexBinding by viewBinding(FragmentPelsaBexBinding::bind)

    private val secondAdapter = lazy { ProductImagesAdapter() }

    /**
     * Built on the first read of value by AddressInfoAction kinds 2 and 3. The getters and
     * onViewCreated cast the results, so those kinds must yield an AddressAdapter and a
     * ThankYouNoteAdapter or the cast throws.
     */
    private val firstAdapter = lazy(AddressInfoAction(this, 2))

    private val thirdAdapter = lazy(AddressInfoAction(this, 3))

    /** The two lists' adapters under the names their selection callback reads them by. */
    val addressAdapter: AddressAdapter
        get() = firstAdapter.value as AddressAdapter
    val thankYouNoteAdapter: ThankYouNoteAdapter
        get() = thirdAdapter.value as ThankYouNoteAdapter
    /** The wish list's product images, under the name the state handler reads them by. */
    val productAdapter: ProductImagesAdapter
        get() = secondAdapter.value

    /**
     * Runs clickListener from the dialog's dismissCallback, whereas showPopupDialog reacts only to
     * its positive button. Both helpers pass args under the POPUP_DIALOG_ARGS key and show the
     * dialog with the PopupDialog tag on childFragmentManager.
     */
    fun popupDialogArgs(args: PopupDialogArgs, clickListener: () -> Unit) {
        val dialog = PopupDialogFragment()
        dialog.arguments = bundleOf(
            Pair("POPUP_DIALOG_ARGS", args)
        )
        dialog.dismissCallback = { clickListener() }
        dialog.show(childFragmentManager, "PopupDialog")
    }

    /** Shows a popup on childFragmentManager and reports its main button as [BottomSheetAction.PositiveAction]. */
    fun showPopupDialog(args: PopupDialogArgs, onAction: (BottomSheetAction) -> Unit) {
        val dialog = PopupDialogFragment()
        dialog.arguments = bundleOf(Pair("POPUP_DIALOG_ARGS", args))
        dialog.positiveCallback = { onAction(BottomSheetAction.PositiveAction) }
        dialog.show(childFragmentManager, "PopupDialog")
    }

    /** The address form added [address]: it goes to the top of the list. */
    fun gotoManageAddresses(address: AddressUiModel) {
        viewModel.onAction(AddNewAddressAction(address))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val context = binding
        // Every button gets the same 600L interval. AddressInfoAction kind 0 serves the close
        // button, and kinds 4 to 7 serve the others.
        context.confirmButton.setDebouncedClickListener(
            600L,
            ActionDispatcher(0, this, context)
        )
        context.checkBox.setOnCheckedChangeListener(
            CheckedChangeHandler(context, 5)
        )
        context.addressButton.setDebouncedClickListener(
            600L,
            AddressInfoAction(this, 4)
        )
        context.newAddressButton.setDebouncedClickListener(
            600L,
            AddressInfoAction(this, 5)
        )
        context.infoButton.setDebouncedClickListener(
            600L,
            AddressInfoAction(this, 6)
        )
        context.backButton.setDebouncedClickListener(
            600L,
            AddressInfoAction(this, 7)
        )
        context.closeButton.setDebouncedClickListener(
            600L,
            AddressInfoAction(this, 0)
        )
        val recyclers = binding
        // This is the first read of each lazy adapter unless a getter ran earlier, and it happens
        // before the collectors start.
        recyclers.firstRecycler.adapter = firstAdapter.value as AddressAdapter
        recyclers.secondRecycler.adapter = secondAdapter.value
        recyclers.thirdRecycler.adapter = thirdAdapter.value as ThankYouNoteAdapter
        val state = Lifecycle.State.DESTROYED
        // Each collector, kinds 0 to 2, runs in its own coroutine on the view lifecycle scope. All
        // three are cancelled when the view is destroyed and launched again on the next
        // onViewCreated.
        viewLifecycleOwner.lifecycleScope.launch { PelsaBexLifecycleCollector(0, this@PelsaBexFragment).collect() }
        viewLifecycleOwner.lifecycleScope.launch { PelsaBexLifecycleCollector(1, this@PelsaBexFragment).collect() }
        viewLifecycleOwner.lifecycleScope.launch { PelsaBexLifecycleCollector(2, this@PelsaBexFragment).collect() }
    }

    companion object {
        /** The wish list sheet for the server's offer [pelsaBexUiModel], under the key its view model reads. */
        fun newInstance(pelsaBexUiModel: PelsaBexUiModel) = PelsaBexFragment().apply {
            arguments = bundleOf("KEY_BUY_FOR_ME_UI_MODEL" to pelsaBexUiModel)
        }

        /** The shrunk companion instance that the Java click actions read (R8 merged it into CryptoHelper). */
        @JvmField
        val companion = CryptoHelper()
    }
}
