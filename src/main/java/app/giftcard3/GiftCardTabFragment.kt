package app.giftcard3

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.locale.LocalizedStrings
import app.util.viewBinding
import checkout.orderlist.ServiceFactory
import com.google.android.material.tabs.TabLayoutMediator
import com.lcw.navigation.ScreenDestination
import contactform.BaseHiltFragment
import jv.TabSelectedListener
import kotlinx.coroutines.launch
import tabs.pager.TabPagerAdapter
import app.giftcard.TabSelected
import com.belrator.android.R

/**
 * The gift card screen (route MyGiftCard): an app bar and two tabs, the customer's cards
 * (MyGiftCardFragment) and their transactions (GiftCardTransactionFragment), index 20 of its base.
 */
class GiftCardTabFragment : BaseHiltFragment(20) {

    lateinit var stringResourceManager: LocalizedStrings

    override val viewModel: GiftCardTabsViewModel by viewModels()

    fun viewModel(): GiftCardTabsViewModel = viewModel

    fun requireViewModel(): GiftCardTabsViewModel = viewModel

    val binding by viewBinding(GiftCardTabBindingFactory.instance)

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        @Suppress("UNCHECKED_CAST")
        val pages = ServiceFactory(28).invoke() as List<Fragment>
        binding.giftCardViewPager.adapter = TabPagerAdapter(pages, childFragmentManager, viewLifecycleOwner.lifecycle)
        TabLayoutMediator(binding.giftCardTabLayout, binding.giftCardViewPager) { tab, position ->
            tab.text = stringResourceManager.getString(
                if (position == 0) R.string.myGiftCard else R.string.giftCardTransactions)
        }.attach()
        binding.giftCardTabLayout.addOnTabSelectedListener(TabSelectedListener { tab -> viewModel.onEvent(TabSelected(tab.position)) })
        binding.ivBack.setOnClickListener { navigator.navigateUp(analyticsComponent) }
        for (kind in 0..2) {
            viewLifecycleOwner.lifecycleScope.launch {
                viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                    GiftCardTabCollector(kind, this@GiftCardTabFragment).invoke()
                }
            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.effects.collect { effect ->
                    when (effect) {
                        is NavigateWebView -> navigator.navigateToDestination(
                            analyticsComponent, ScreenDestination.ObleTia(title = effect.title, url = effect.url))
                        BasketArgs -> navigator.navigateToDestination(analyticsComponent, ScreenDestination.BuyGiftCard)
                    }
                }
            }
        }
    }

    /** The reload requests: each one reaches the cards page (the first page) as a new load. */
    fun collectPrimary(): suspend (Int) -> Unit = { count ->
        if (count > 0) {
            (childFragmentManager.fragments.firstOrNull { it is MyGiftCardFragment } as MyGiftCardFragment?)
                ?.viewModel?.reload()
        }
    }

    /** The chosen tab shows its page. */
    fun collectSecondary(): suspend (Int) -> Unit = { position ->
        if (binding.giftCardViewPager.currentItem != position) binding.giftCardViewPager.currentItem = position
    }
}
