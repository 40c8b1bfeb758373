package databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.belrator.android.R
import com.lcw.feature.precheckout.presentation.databinding.requiredView
import com.lcw.widget.LcwConstraintLayout
import com.lcw.widget.LcwImageView
import com.lcw.widget.LcwTextView

/** View binding of layout/item_product_campaign_info.xml: one campaign with its dates. */
class ItemProductCampaignInfoBinding(
    private val rootView: LcwConstraintLayout,
    val tvCampaignHeader: LcwTextView,
    val tvCampaignStartDateTitle: LcwTextView,
    val tvCampaignStartDate: LcwTextView,
    val tvCampaignEndDateTitle: LcwTextView,
    val tvCampaignEndDate: LcwTextView,
    val imageViewArrow: LcwImageView,
) : ViewBinding {
    override fun getRoot(): LcwConstraintLayout = rootView

    companion object {
        @JvmStatic
        fun bind(view: View) = ItemProductCampaignInfoBinding(
            view as LcwConstraintLayout,
            view.requiredView(R.id.tvCampaignHeader),
            view.requiredView(R.id.tvCampaignStartDateTitle),
            view.requiredView(R.id.tvCampaignStartDate),
            view.requiredView(R.id.tvCampaignEndDateTitle),
            view.requiredView(R.id.tvCampaignEndDate),
            view.requiredView(R.id.imageViewArrow),
        )

        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean) =
            bind(inflater.inflate(R.layout.item_product_campaign_info, parent, attachToParent))
    }
}
