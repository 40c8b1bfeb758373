package app.checkout.adapter3

import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.DiffUtil
import app.image6.loadImage
import app.view.binding.SizeComponentBinding
import com.lcw.feature.checkout.domain.model.orderdetail.orderreturn.returnpaymentoption.RefundPlanItemListUiModel
import com.belrator.android.R
import textunit.LayoutInflaterUtils

class RefundPlanItemAdapter(diffCallback: DiffUtil.ItemCallback<RefundPlanItemListUiModel>) :
    ListAdapter<RefundPlanItemListUiModel, ServiceViewHolder>(
        diffCallback
    ) {


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ServiceViewHolder {
        val binding = SizeComponentBinding.inflate(
            LayoutInflaterUtils.f(parent, R.layout.item_refund_plan, parent, false)
        )
        return ServiceViewHolder(this, binding)
    }

    override fun onBindViewHolder(holder: ServiceViewHolder, position: Int) {
        val itemData = getItem(position)
        val summarySubTitle = itemData.summarySubTitle
        val icon = itemData.icon
        val summaryTitle = itemData.summaryTitle
        with(holder.binding) {
            // Hides the divider under the last row, using the holder's adapterPosition rather than
            // the bound position.
            noStockImage.gone(holder.adapterPosition == itemCount - 1)
            imageView.loadImage(icon)
            // Without an icon the image view is hidden.
            imageView.gone(icon.isEmpty())
            spaceView.text = itemData.amountStr
            // refund plan method codes
            when (itemData.refundPlanMethod) {
                // Code 2 shows the card number and always hides cardView.
                2 -> {
                    sizeText.text = summaryTitle
                    lengthText.text = summarySubTitle
                    sizeCard.text = itemData.creditCardNumber
                    cardView.gone()
                    campaignImage.gone(false)
                }

                1 -> {
                    campaignImage.gone(false)
                    cardView.loadImage(icon)
                    sizeText.text = itemData.title
                    lengthText.text = summaryTitle
                    cardView.gone(icon.isEmpty())
                }

                98 -> {
                    campaignImage.gone(false)
                    sizeText.text = summaryTitle
                    lengthText.text = summarySubTitle
                }

                // Codes 3 and 0 hide campaignImage. Code 3 shows cardView only when an icon is
                // present.
                3 -> {
                    campaignImage.gone()
                    cardView.loadImage(icon)
                    lengthText.text = summaryTitle
                    cardView.gone(icon.isEmpty())
                }
                0 ->{
                    campaignImage.gone()
                    lengthText.text = summaryTitle
                }
            }
        }
    }
}
