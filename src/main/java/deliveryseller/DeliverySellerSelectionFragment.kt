package deliveryseller

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import app.util.viewBinding
import com.belrator.android.R
import com.lcw.feature.precheckout.presentation.databinding.requiredView
import selleradapter.SellerAdapter

/**
 * The choice of the seller that delivers: the sellers listed, the chosen one beside the store's
 * working hours, and the store info and warning (DeliverySellerSelectionState, r_2's kind 24).
 */
class DeliverySellerSelectionFragment : Fragment(R.layout.fragment_delivery_seller_selection) {

    val binding by viewBinding(DeliverySellerSelectionBinding::bind)

    val sellerAdapter = lazy { SellerAdapter() }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.recyclerView.adapter = sellerAdapter.value
    }
}

/** View binding of layout/fragment_delivery_seller_selection.xml. */
class DeliverySellerSelectionBinding(
    private val rootView: View,
    val titleText: TextView,
    val storeInfoView: View,
    val warningView: View,
    val deliverySelectionSellerView: DeliverySelectionSellerView,
    val storeWorkingHoursView: View,
    val recyclerView: RecyclerView,
) : ViewBinding {
    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun bind(view: View) = DeliverySellerSelectionBinding(
            view,
            view.requiredView(R.id.titleText),
            view.requiredView(R.id.storeInfoView),
            view.requiredView(R.id.warningView),
            view.requiredView(R.id.deliverySelectionSellerView),
            view.requiredView(R.id.storeWorkingHoursView),
            view.requiredView(R.id.recyclerView),
        )
    }
}
