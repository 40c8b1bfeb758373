/*
 * Renders the outfit combines list as a header row followed by outfit cards. Each card shows three
 * or four images, chosen by how many sub-options the item has. The owner supplies click callbacks
 * and sets bannerUrl. getItemViewType picks the layout, onCreateViewHolder inflates the matching
 * binding, and onBindViewHolder fills it. Position 0 is always the header, so the submitted list
 * must keep a placeholder item there, and the item at position 0 is never displayed.
 */
package app.outfit

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.image6.loadImage
import app.locale.LocalizedStrings
import app.ui.adapter2.ItemDiffCallback
import app.view.binding.BottomSheetBinding
import app.view.binding.ComponentViewBinding
import app.view.binding.StoreComponentBinding
import com.lcw.feature.precheckout.domain.model.pelriRo.RelevantOutfitsOptionSummaryUiModel
import com.belrator.android.R

class OutfitCombinesAdapter(
    private val stringResourceManager: LocalizedStrings,
    private val onOutfitClick: (RelevantOutfitsOptionSummaryUiModel) -> Unit,
    private val onCombineClick: (RelevantOutfitsOptionSummaryUiModel) -> Unit,
    private val onHeaderActionClick: () -> Unit,
    private val onFooterClick: () -> Unit
) : ListAdapter<RelevantOutfitsOptionSummaryUiModel, RecyclerView.ViewHolder>(DIFF_CALLBACK) {

    /**
     * The header reads this on each bind, and null becomes an empty URL. Set it before submitList
     * so the header bind sees the new value.
     */
    var bannerUrl: String? = null

    companion object {
        /**
         * Compares two items with ==, so only items equal by value count as matching.
         */
        private val DIFF_CALLBACK = ItemDiffCallback<RelevantOutfitsOptionSummaryUiModel> { old, new ->
            old == new
        }
    }

    // View types: 0 = header, 1 = three outfit images, 2 = four outfit images
    override fun getItemViewType(position: Int): Int {
        return when (position) {
            0 -> 0
            else -> {
                // Example: an item with three sub-options gives 1. Null sub-options count as 0
                // and, like 2 or 4, fall through to the four-image layout 2.
                val itemCount = getItem(position)?.subOptionsSummaries?.size ?: 0
                when (itemCount) {
                    3 -> 1
                    else -> 2
                }
            }
        }
    }

    inner class HeaderViewHolder(private val binding: ComponentViewBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind() {
            with(binding) {
                val url = bannerUrl ?: ""
                outfitHeaderImageView.loadImage(url)
                changePrefTextView.text = stringResourceManager.getString(R.string.prefChange)
                editSurveyTextView.text = stringResourceManager.getString(R.string.returnSurvey)

                // The change-preferences text fires the header action callback, while the survey
                // text fires the footer callback.
                changePrefTextView.setOnClickListener { onHeaderActionClick() }
                editSurveyTextView.setOnClickListener { onFooterClick() }
            }
        }
    }

    inner class TripleImagesViewHolder(private val binding: StoreComponentBinding) : RecyclerView.ViewHolder(binding.root) {
        fun onBindViewHolder(outfit: RelevantOutfitsOptionSummaryUiModel) {
            with(binding) {
                val images = outfit.subOptionsSummaries
                // getOrNull passes null for missing slots, so a list shorter than three does not
                // throw here.
                firstOutfitImageView.loadImage(images?.getOrNull(0)?.picture?.smallImage)
                secondOutfitImageView.loadImage(images?.getOrNull(1)?.picture?.smallImage)
                thirdOutfitImageView.loadImage(images?.getOrNull(2)?.picture?.smallImage)

                // This three-image card reports taps through onCombineClick, while the four-image
                // card uses onOutfitClick.
                getCombineText.setOnClickListener {
                    onCombineClick(outfit)
                }
            }
        }
    }

    inner class QuadImagesViewHolder(private val binding: BottomSheetBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(outfit: RelevantOutfitsOptionSummaryUiModel) {
            with(binding) {
                val images = outfit.subOptionsSummaries
                firstOutfitImageView.loadImage(images?.getOrNull(0)?.picture?.smallImage)
                secondOutfitImageView.loadImage(images?.getOrNull(1)?.picture?.smallImage)
                thirdOutfitImageView.loadImage(images?.getOrNull(2)?.picture?.smallImage)
                // A three-entry sub-option list leaves this fourth view loading null.
                fourthOutfitImageView.loadImage(images?.getOrNull(3)?.picture?.smallImage)

                getCombineText.setOnClickListener {
                    onOutfitClick(outfit)
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            0 -> HeaderViewHolder(
                ComponentViewBinding.inflateOutfitHeader(inflater, parent, false)
            )
            1 -> TripleImagesViewHolder(
                StoreComponentBinding.inflate(inflater, parent, false)
            )
            else -> QuadImagesViewHolder(
                BottomSheetBinding.inflate(inflater, parent, false)
            )
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The header binds only from adapter state. Every other position binds its list item, and
        // a null item or an unexpected holder type is left unbound.
        if (position == 0 && holder is HeaderViewHolder) {
            holder.bind()
        } else {
            val item: RelevantOutfitsOptionSummaryUiModel? = getItem(position)
            when (holder) {
                is TripleImagesViewHolder -> if (item != null) holder.onBindViewHolder(item)
                is QuadImagesViewHolder -> if (item != null) holder.bind(item)
                else -> {}
            }
        }
    }
}
