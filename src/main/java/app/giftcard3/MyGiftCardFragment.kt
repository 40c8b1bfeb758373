package app.giftcard3

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.lifecycleScope
import app.giftcard.GiftCardListAdapter
import app.util.viewBinding
import contactform.BaseHiltFragment
import kotlinx.coroutines.launch

/**
 * The first page of the gift card screen (index 22 of its base): the customer's gift cards, the
 * buttons that add one (the add-card dialog) or buy one, and the link to how to buy. It shares the
 * tabs screen's view model as parentViewModel.
 */
class MyGiftCardFragment : BaseHiltFragment(22) {

    override val viewModel: GiftCardTransactionViewModel by viewModels()

    fun viewModel(): GiftCardTransactionViewModel = viewModel

    /** The tabs screen's view model, owned by the parent fragment (GiftCardTabActions kind 0). */
    val parentViewModel: GiftCardTabsViewModel by viewModels(
        ownerProducer = { GiftCardTabActions(this, 0).invoke() as ViewModelStoreOwner })

    val binding by viewBinding(BINDER)

    /** Lazy on the fragment, so a recreated view gets the same adapter (GiftCardTabActions kind 1). */
    private val adapter by lazy { GiftCardTabActions(this, 1).invoke() as GiftCardListAdapter }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        binding.giftCardRecyclerView.adapter = adapter
        // The add button opens the add-card dialog, the buy button the purchase screen, the info
        // text the help page.
        binding.actionButton.setOnClickListener { GiftCardTabActions(this, 4).invoke() }
        binding.descriptionText.setOnClickListener { GiftCardTabActions(this, 2).invoke() }
        binding.infoText.setOnClickListener { GiftCardTabActions(this, 3).invoke() }
        // The cards, the one-time effects and the texts are each collected while the view is
        // started; a failure is reported under the fragment's tag.
        for (dispatch in 0..2) {
            viewLifecycleOwner.lifecycleScope.launch { GiftCardLifecycleCollector(this@MyGiftCardFragment, this@MyGiftCardFragment, dispatch).invoke(this) }
        }
    }
}
