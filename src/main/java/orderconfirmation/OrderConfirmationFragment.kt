/*
 * Shows the order confirmation list and ties it to OrderConfirmationViewModel for as long as the
 * fragment's view exists. onViewCreated sets the adapter, starts collectors for the rows, the
 * one-shot events and the category click state, gives the view model to three helper objects and
 * sends back presses to the view model. onDestroyView takes the view model away from the helpers
 * and clears the saved checkout state. Once the stored review date has passed, it also asks Play
 * for an in-app review.
 */
package orderconfirmation

import android.os.Bundle
import android.view.View
import androidx.activity.addCallback
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.session4.CustomerSessionStore
import app.store2.LayoutFragmentBase
import com.google.android.play.core.review.ReviewManagerFactory
import app.adapter2.CallbackAdapter
import app.contactcustomer.ContactCustomerCallBack
import databinding.FragmentOrderConfirmationBinding
import media.snapshot.SnapshotUtils
import javax.inject.Inject
import kotlinx.coroutines.launch
import orderdetail.LocationModule
import ordersummary.OrderSummaryCallBack
import app.checkout.ui2.OrderThanksCallBack
import payment.EventSender
import app.locale.LocalizedStrings
import app.util.viewBinding

class OrderConfirmationFragment : LayoutFragmentBase(19), OrderSummaryCallBack, OrderThanksCallBack, ContactCustomerCallBack {

    @Inject lateinit var stringResourceManager: LocalizedStrings
    @Inject lateinit var dateKit: SnapshotUtils
    @Inject lateinit var authManager: CustomerSessionStore

    private val orderDetailPresenter = LocationModule(4, false)
    private val paymentPresenter = EventSender(1)
    private val reviewPresenter = CallbackAdapter(4, 0.toByte())
    val binding by viewBinding(FragmentOrderConfirmationBinding::bind)

    override val viewModel: OrderConfirmationViewModel by viewModels()
    /**
     * Lazy because stringResourceManager is a lateinit injected field: building the adapter at
     * construction would read it before injection and throw. It is first built when onViewCreated
     * sets the adapter.
     */
    private val orderAdapter by lazy { OrderConfirmationAdapter(this, stringResourceManager) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            recyclerView.adapter = orderAdapter
            viewLifecycleOwner.lifecycleScope.launch { viewModel.orderConfirmationFlow.collect { orderAdapter.submitList(it.orderConfirmationList) } }
            // The view model outlives the view, so events sent while no view exists stay in its
            // unlimited channel until this collector starts again.
            viewLifecycleOwner.lifecycleScope.launch { viewModel.eventFlow.collect(CheckoutEventHandler(this@OrderConfirmationFragment, null) as suspend (CheckoutEvent) -> Unit) }
            viewLifecycleOwner.lifecycleScope.launch { viewModel.categoryClickState.collect { orderAdapter.categoryClickAction = it } }
            orderDetailPresenter.viewModel = viewModel
            paymentPresenter.viewModel = viewModel
            reviewPresenter.viewModel = viewModel
            requireActivity().onBackPressedDispatcher.apply {
                // The callback is tied to the view lifecycle, so it is removed with the view.
                // BasketArgs becomes HomeEvent in the view model.
                addCallback(viewLifecycleOwner) { viewModel.onEvent(BasketArgs) }
            }

            val currentTime = dateKit.currentTimeMillis()
            // The stored date is compared in milliseconds with the current time. It moves ahead as
            // soon as the review is requested, before and regardless of the Play result.
            // launchReviewFlow runs only if requestReviewFlow succeeded.
            if (currentTime >= authManager.appReviewSuggestPeriod) {
                val manager = ReviewManagerFactory.create(requireContext())
                manager.requestReviewFlow().addOnCompleteListener { reviewTask ->
                    if (reviewTask.isSuccessful) manager.launchReviewFlow(requireActivity(), reviewTask.result)
                }
                // Ask again for a review only after four more months
                authManager.appReviewSuggestPeriod = dateKit.addMonths(currentTime, 4)
            }
        }
    }

    override fun onDestroyView() {
        // Nulling the helpers' view model keeps them from acting on it once the view is gone.
        // paymentCompleteUiModel is lazy and already read in init, so clearing tempStore leaves
        // the view model's copy intact.
        orderDetailPresenter.viewModel = null
        paymentPresenter.viewModel = null
        reviewPresenter.viewModel = null
        viewModel.tempStore.clear()
        super.onDestroyView()
    }

    /**
     * The adapter is built with this fragment. These overrides only forward to the matching
     * helper, and a null e-mail is passed on unchanged.
     */
    override fun onContinueShoppingClick() {
        paymentPresenter.onContinueShoppingClick()
    }

    override fun onSaveCardClick() {
        paymentPresenter.onSaveCardClick()
    }

    override fun onRegisterClick(email: String?) {
        paymentPresenter.onRegisterClick(email)
    }

    override fun onContactCustomerClick() {
        reviewPresenter.onContactCustomerClick()
    }

    override fun onOrderDetailClick(orderNumber: String) {
        orderDetailPresenter.onOrderDetailClick(orderNumber)
    }
}
