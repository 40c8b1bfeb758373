package orderdetail.ui

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import app.locale.LocalizedStrings
import app.store2.LayoutFragmentBase
import app.util.viewBinding
import checkout.help.updateHeader

/**
 * The order detail screen (route ScreenDestination.OrderDetail, layout fragment_order_detail, index
 * 23 of LayoutFragmentBase, which injects its strings): its header with the title and back. The
 * order's component list (rvOrderDetailComponent) is not filled yet: OrderDetailViewModel has no
 * loader, and the list's adapter orderdetail/OrderDetailAdapter.kt is out of the build.
 */
class OrderDetailFragment : LayoutFragmentBase(23) {
    lateinit var stringResourceManager: LocalizedStrings

    val binding by viewBinding(OrderDetailBindingFactory)

    override val viewModel: OrderDetailViewModel by viewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.headerComponentView.updateHeader(OrderDetailViewState(stringResourceManager).title) {
            onBackClick()
        }
    }

    fun onBackClick() = navigator.navigateUp(findNavController())
}
