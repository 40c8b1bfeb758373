/*
 * Shows the lines of a refund plan. Each row has an optional icon and an amount, and the row's
 * refundPlanMethod code decides where its title texts, card number and logo go. The item
 * comparison is passed in by the caller. Codes other than 0, 1, 2, 3 and 98 match no branch, so
 * those views keep whatever the layout or an earlier bind left in them.
 */
package app.checkout.adapter3

import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.DiffUtil
import app.image6.loadImage
import app.view.binding.SizeComponentBinding
import app.view.gone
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
            // Hides cvSize on the last row, read from holder.adapterPosition rather than from the
            // position argument.
            cvSize.gone(holder.adapterPosition == itemCount - 1)
            (imageView as ImageView).loadImage(icon)
            // The icon is loaded first, and the view is then hidden when the URL is empty.
            imageView.gone(icon.isEmpty())
            (spaceView as TextView).text = itemData.amountStr
            // refund plan method codes
            when (itemData.refundPlanMethod) {
                // Code 2 shows the card number and always hides the card logo (rootLayout).
                2 -> {
                    sizeText.text = summaryTitle
                    lengthText.text = summarySubTitle
                    (productSizeTextCardView as TextView).text = itemData.creditCardNumber
                    rootLayout.gone()
                    campaignImage.gone(false)
                }

                // Code 1 puts title in sizeText and summaryTitle in lengthText, and shows the card
                // logo only when an icon is present.
                1 -> {
                    campaignImage.gone(false)
                    (rootLayout as ImageView).loadImage(icon)
                    sizeText.text = itemData.title
                    lengthText.text = summaryTitle
                    rootLayout.gone(icon.isEmpty())
                }

                // Code 98 shows the same texts as code 2 but sets no card number.
                98 -> {
                    campaignImage.gone(false)
                    rootLayout.gone()
                    sizeText.text = summaryTitle
                    lengthText.text = summarySubTitle
                }

                // Codes 3 and 0 hide campaignImage. Code 3 shows the card logo only when an icon is
                // present.
                3 -> {
                    campaignImage.gone()
                    (rootLayout as ImageView).loadImage(icon)
                    lengthText.text = summaryTitle
                    rootLayout.gone(icon.isEmpty())
                }
                0 ->{
                    campaignImage.gone()
                    rootLayout.gone()
                    // Neither code 3 nor code 0 writes sizeText, so it keeps whatever it held
                    // before.
                    lengthText.text = summaryTitle
                }
            }
        }
    }
}
