/*
 * Displays campaigns as list rows, each showing the description, start and end date with time, an
 * arrow when the campaign has a product list, and a tap that reports the campaign id. ListAdapter
 * compares submitted lists on a background thread: rows with the same campaignId count as the same
 * item, and full equality decides whether that row is rebound. onCreateViewHolder inflates a row
 * binding, and onBindViewHolder passes the item at that position to setData, which does all of the
 * formatting and view setup.
 */
package lormevex

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.locale.LocalizedStrings
import app.diff2.DiffCallback
import com.lcw.feature.product.domain.model.productDetail.model.LormeVexInfoUiModel
import com.belrator.android.R
import databinding.ItemProductCampaignInfoBinding
import ui.util.setDebouncedClickListener
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * The one clickListener is shared by every row, and the string source supplies the localized date
 * titles.
 */
class LormeVexAdapter(
    private val stringResourceManager: LocalizedStrings,
    private val clickListener: ComponentProvider,
) : ListAdapter<LormeVexInfoUiModel, LormeVexAdapter.LormeVexViewHolder>(
    DiffCallback(
        { oldItem: LormeVexInfoUiModel, newItem: LormeVexInfoUiModel -> oldItem.campaignId == newItem.campaignId },
        { oldItem: LormeVexInfoUiModel, newItem: LormeVexInfoUiModel -> oldItem == newItem },
    )
) {
    inner class LormeVexViewHolder(private val binding: ItemProductCampaignInfoBinding) : RecyclerView.ViewHolder(binding.root) {

        /**
         * Parses both ISO-like timestamps with sdf and shows each as "day.month.year -
         * hours:minutes" in the device locale. The formatters are created anew on each bind.
         */
        fun setData(data: LormeVexInfoUiModel): Unit {
            val sdf: DateFormat = SimpleDateFormat("yyyy-MM-dd\'T\'HH:mm:ss", Locale.getDefault())
            val dateFormat: DateFormat = SimpleDateFormat("dd.MM.yyyy", Locale.getDefault())
            val dateFormat2: DateFormat = SimpleDateFormat("HH:mm", Locale.getDefault())
            // Only an empty string skips parsing and yields null, which leaves the date text
            // blank; any other value goes straight to parse.
            val date: Date? = if (data.startDate.isNotEmpty()) sdf.parse(data.startDate) else null
            val date2: Date? = if (data.endDate.isNotEmpty()) sdf.parse(data.endDate) else null
            val startDateText = if (date != null) "${dateFormat.format(date)} - ${dateFormat2.format(date)}" else ""
            val endDateText = if (date2 != null) "${dateFormat.format(date2)} - ${dateFormat2.format(date2)}" else ""
            binding.tvCampaignHeader.text = data.campaignDescription
            // The localized word is placed into the wordWithColon format, so the title follows
            // that resource's punctuation rather than a hard-coded colon.
            binding.tvCampaignStartDateTitle.text = stringResourceManager.formatString(R.string.wordWithColon, stringResourceManager.getString(R.string.startDate))
            binding.tvCampaignStartDate.text = startDateText
            binding.tvCampaignEndDateTitle.text = stringResourceManager.formatString(R.string.wordWithColon, stringResourceManager.getString(R.string.endDate))
            binding.tvCampaignEndDate.text = endDateText
            // The arrow only shows when the campaign
            // has a product list.
            binding.imageViewArrow.visibility = if (data.hasProductList) View.VISIBLE else View.GONE
            // The listener is replaced on every bind, so a recycled row always reports the
            // campaign it currently shows, not the one it showed before.
            binding.root.setDebouncedClickListener(600L) {
                clickListener.onCampaignClick(data.campaignId)
            }
        }
    }

    /** The campaign tap's listener under the name the row's tap (SwitchInvoker kind 8) reads it by. */
    val listener: ComponentProvider? get() = clickListener

    // getItem reads from the list most recently committed by submitList, so the position always
    // matches what the RecyclerView displays.
    override fun onBindViewHolder(holder: LormeVexViewHolder, position: Int): Unit {
        val data: LormeVexInfoUiModel = getItem(position)
        holder.setData(data)
    }

    // attachToParent is false because RecyclerView adds the row view to the parent itself.
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LormeVexViewHolder {
        val itemLormeVexInfoBinding: ItemProductCampaignInfoBinding =
            ItemProductCampaignInfoBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return LormeVexViewHolder(itemLormeVexInfoBinding)
    }
}
