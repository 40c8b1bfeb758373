/*
 * Hosts a tabbed pager of address forms and keeps it wired to its view model. When the view is
 * created, three collectors and a listener for form effects start, each bound to the STARTED state
 * of the view lifecycle. The fragment then fills the pager, builds each tab's text view and
 * reports tab taps to the view model. Highlighting depends on those custom views carrying the
 * tabText id. tempStore must be set before the view is destroyed, because onDestroyView clears it.
 */
package app.checkout.address7

import tabs.pager.TabPagerAdapter
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.store2.LayoutFragmentBase
import app.checkoutstate.CheckoutSavedState
import app.analytics.AnalyticsLogger
import app.flow4.EventBus
import app.util7.ViewHelpers
import com.google.android.material.tabs.TabLayoutMediator
import com.lcw.feature.checkout.presentation.databinding.FragmentOrderDetailEditAddressBinding
import com.belrator.android.R
import kotlinx.coroutines.launch
import app.locale.LocalizedStrings
import jv.TabSelectedListener
import app.util.viewBinding
import app.address4.AddressFragmentFactory
import app.checkout.address.OrderAddressUpdated
import app.checkout.address.ShowAddressSelectionBottomSheet
import app.checkout6.AddressType
import app.otp.ShowOtpFragmentViewModel
import com.lcw.feature.checkout.domain.model.address.AddressUiModel
import kotlinx.coroutines.CancellationException

class OrderDetailEditAddressFragment : LayoutFragmentBase(26) {
    private val bindingDelegate = viewBinding(FragmentOrderDetailEditAddressBinding::bind)
    val binding by bindingDelegate

    override val viewModel: AddressEditViewModel by viewModels()
    /** The address forms' effects, which the tabs hand on to this screen (their shared view model). */
    private val formEffects: ShowOtpFragmentViewModel by viewModels()
    /**
     * This stays null until onViewCreated runs, and it is kept so that onDestroyView can detach
     * it.
     */
    private var tabLayoutMediator: TabLayoutMediator? = null
    lateinit var tempStore : CheckoutSavedState

    lateinit var stringResourceManager: LocalizedStrings

    /** The two tab titles, delivery first. */
    @Suppress("UNCHECKED_CAST")
    val shippingTab by lazy {
        // The mediator looks titles up by pager position, so this array needs at least as many
        // entries as the adapter has pages.
        AddressTabsProvider(this, 0)() as Array<String>
    }

    val pagerAdapter by lazy {
        // Because this is lazy and held by the fragment, the same adapter is set again each time
        // the view is recreated.
        AddressTabsProvider(this, 1)() as TabPagerAdapter
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewLifecycleOwner.lifecycleScope.launch {
            // A failure is caught and reported instead of crashing the screen. After it, this
            // collector stays stopped for the rest of the view's life.
            runCatching {
                viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                    // repeatOnLifecycle starts this collector each time the view reaches STARTED
                    // and cancels it when the view falls below that state.
                    AddressEditCollector(0, this@OrderDetailEditAddressFragment).invoke(this)
                }
            }.onFailure {
                // Cancellation is rethrown so that leaving the lifecycle still ends the coroutine
                // normally and is not reported as a failure.
                if (it is CancellationException) throw it
                // A failed collection is reported under the fragment's tag
                ViewHelpers.dispatchEvent(EventBus(tag.orEmpty()), AnalyticsLogger)
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            runCatching {
                viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                    AddressEditCollector(1, this@OrderDetailEditAddressFragment).invoke(this)
                }
            }.onFailure {
                if (it is CancellationException) throw it
                ViewHelpers.dispatchEvent(EventBus(tag.orEmpty()), AnalyticsLogger)
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            runCatching {
                viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                    AddressEditCollector(2, this@OrderDetailEditAddressFragment).invoke(this)
                }
            }.onFailure {
                if (it is CancellationException) throw it
                ViewHelpers.dispatchEvent(EventBus(tag.orEmpty()), AnalyticsLogger)
            }
        }

        // Unlike the three collectors above, this one has no catch, so an exception from it is not
        // handled here.
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                formEffects.effects.collect { effect ->
                    when (effect) {
                        // The customer's addresses; the sheet hands the one chosen back to the form.
                        is ShowAddressSelectionBottomSheet -> AddressFragmentFactory.newAddressFragment(
                            effect.selectedAddress.id, ArrayList(effect.addressList), arrayListOf<AddressUiModel>(), AddressType.ShippingAddress, 1L,
                        ).show(childFragmentManager, "AddressSelectionBottomSheetFragment")
                        // A finished update becomes AddressEditBack for the view model, and the
                        // screen does not navigate here directly.
                        OrderAddressUpdated -> viewModel.handleAction(AddressEditBack)
                    }
                }
            }
        }

        binding.viewPager.apply {
            adapter = pagerAdapter
            // Swiping is turned off, so pages change only through the tabs.
            isUserInputEnabled = false
        }

        // Each tab gets a TextView with the tabText id, which highlightSelectedTab looks for.
        tabLayoutMediator = TabLayoutMediator(binding.tabLayout, binding.viewPager) { tab, position ->
            tab.customView = TextView(requireContext()).apply {
                id = R.id.tabText
                text = shippingTab[position]
            }
        }
        tabLayoutMediator?.attach()

        // Each tab tap is sent to the view model as TabSelected with the tab's position.
        binding.tabLayout.addOnTabSelectedListener(TabSelectedListener { tab ->
            viewModel.handleAction(TabSelected(tab.position))
        })
    }

    override fun onDestroyView() {
        // The mediator is detached before the view goes away, so it stops listening to the old
        // pager and adapter.
        tabLayoutMediator?.detach()
        tempStore.clear()
        super.onDestroyView()
    }

    companion object {
        /**
         * Gives the tab at tabIndex the white style and every other tab the unselected style. Tabs
         * without a custom view or a tabText view are skipped. An index outside 0 until tabCount,
         * such as -1 when nothing is selected, leaves every tab in the unselected style.
         */
        fun highlightSelectedTab(q: OrderDetailEditAddressFragment, tabIndex: Int) {
            val tabCount = q.binding.tabLayout.tabCount
            for (i in 0 until tabCount) {
                val tab = q.binding.tabLayout.getTabAt(i) ?: continue
                val customView = tab.customView ?: continue
                val tabTextView = customView.findViewById<TextView>(R.id.tabText) ?: continue
                if (i == tabIndex) {
                    tabTextView.setTextAppearance(R.style.TabLayoutTextAppearanceWhite)
                } else {
                    tabTextView.setTextAppearance(R.style.UnselectedTabLayoutTextAppearance12sp)
                }
            }
        }
    }
}
