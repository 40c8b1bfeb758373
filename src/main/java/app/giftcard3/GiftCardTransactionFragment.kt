/*
 * Hosts the gift card transaction list: once its view exists, it sets a list adapter on the bound
 * RecyclerView and starts two view-lifecycle collectors, one for the view model's combined state
 * and one for its effects.
 */
package app.giftcard3

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import contactform.BaseHiltFragment
import app.util.viewBinding
import app.diff2.DiffCallback
import app.giftcard.GiftCardTransactionAdapter
import ui.loading.LoadingViewModel
import kotlinx.coroutines.launch

class GiftCardTransactionFragment : BaseHiltFragment(21) {

    fun provideViewModel(): LoadingViewModel = viewModel

    private val adapter by lazy {
        GiftCardTransactionAdapter(DiffCallback())
    }

    val binding by viewBinding(GiftCardTransactionBindFunction)

    override val viewModel: GiftCardTabViewModel by viewModels()

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        val giftCardTransactionRecyclerView = binding.giftCardTransactionRecyclerView

        giftCardTransactionRecyclerView.setAdapter(adapter)
        // The two launches must stay separate because repeatOnLifecycle suspends until the view
        // lifecycle is destroyed, so a second collector placed after the first in one coroutine
        // would never start.
        viewLifecycleOwner.lifecycleScope.launch { GiftCardScreenLaunchCoroutine(this@GiftCardTransactionFragment, this@GiftCardTransactionFragment, 0).invoke(this) }
        viewLifecycleOwner.lifecycleScope.launch { GiftCardScreenLaunchCoroutine(this@GiftCardTransactionFragment, this@GiftCardTransactionFragment, 1).invoke(this) }
    }

    companion object
}
