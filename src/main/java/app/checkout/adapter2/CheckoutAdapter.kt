package app.checkout.adapter2

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.binding.ComponentBinding
import app.binding2.DualLayoutBinding
import app.home.component.ComponentKind
import app.home.ui.HomeComponentListener
import app.image6.loadImage
import app.ui.adapter2.ItemDiffCallback
import app.view.binding.BottomSheetBinding
import app.view.binding.CommentPhotoItemBinding
import app.view.binding.EmptyItemBinding
import app.view.binding.ImageOverlayBinding
import app.view.binding.RecyclerTextBinding
import com.belrator.android.R
import com.lcw.feature.precheckout.domain.model.home.ItemUiModel
import com.lcw.widget.LcwConstraintLayout
import com.lcw.widget.LcwImageView
import com.lcw.widget.LcwTextView
import holder.BannerViewHolder
import holder.CardViewHolder
import holder.CarouselViewHolder
import holder.FooterViewHolder
import holder.GridViewHolder
import holder.ItemClickAction
import app.converters.ResponseMapper
import app.tasks.DispatchRunnable
import androidx.constraintlayout.widget.ConstraintLayout
import android.widget.ImageView
import holder.ItemContainerViewHolder
import holder.ListItemViewHolder
import holder.PromoViewHolder
import holder.ShowcaseViewHolder
import holder.TitleViewHolder
import ui.util.setDebouncedClickListener
import viewbinding.ImageItemBinding
import app.ui.cards.CardViewHolder as EmptyViewHolder

/**
 * The items of one home page component (the home list builds one for each component, also under
 * the name homeitems.ComponentItemAdapter): [callback] is the list's HomeComponentListener, [extra]
 * the component's ComponentKind, which picks the item row, and [selectedPosition] the component's
 * position in the home list. A tapped item is reported through ItemClickAction with the item type
 * of its component.
 */
class CheckoutAdapter(
    @JvmField val callback: Any,
    @JvmField val extra: Any?,
    @JvmField val selectedPosition: Int,
) : ListAdapter<ItemUiModel, RecyclerView.ViewHolder>(ItemDiffCallback(12)) {

    /** The home form: the component's typeId gives its kind (UNKNOWN when no kind has it). */
    constructor(listener: HomeComponentListener, typeId: Int, position: Int) :
        this(listener, ComponentKind.entries.firstOrNull { it.viewType == typeId } ?: ComponentKind.UNKNOWN, position)

    override fun getItemViewType(position: Int): Int = (extra as? ComponentKind)?.viewType ?: -1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (extra) {
            ComponentKind.BANT_BANNER -> BannerViewHolder(this, imageItem(inflater, parent))
            // A five-banner's banners fill a grid's rows, each as tall as its picture (a pager's page fills the pager).
            ComponentKind.FIVE_BANNER -> PromoViewHolder(this, imageItem(inflater, parent).also { it.rootLayout.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT })
            ComponentKind.SHOWCASE -> ShowcaseViewHolder(this, imageItem(inflater, parent))
            ComponentKind.HORIZONTAL_SHOWCASE -> CarouselViewHolder(this, titledItem(inflater, parent))
            ComponentKind.HIGHLIGHT -> TitleViewHolder(this, titledItem(inflater, parent))
            ComponentKind.QUICK_SEARCH -> {
                val binding = titledItem(inflater, parent)
                ItemContainerViewHolder(this, ComponentBinding(binding.rootView, binding.imageView, binding.textView, 1))
            }
            ComponentKind.SPECIAL_COLLECTIONS -> {
                val binding = titledItem(inflater, parent)
                GridViewHolder(this, BottomSheetBinding(binding.rootView, binding.imageView, binding.innerLayout, binding.textView, 0))
            }
            ComponentKind.MOBILE_BRANDS, ComponentKind.STORY_WIDGET -> {
                val image = inflater.inflate(R.layout.item_home_round_image, parent, false) as LcwImageView
                ListItemViewHolder(this, ImageItemBinding(image, image, 0))
            }
            ComponentKind.LIST_WIDGET -> {
                val root = inflater.inflate(R.layout.item_home_text_item, parent, false) as LcwConstraintLayout
                CardViewHolder(this, RecyclerTextBinding(root, root.findViewById<LcwTextView>(R.id.tvTitle), 0))
            }
            ComponentKind.FOOTER -> {
                val root = inflater.inflate(R.layout.item_home_text_item, parent, false) as LcwConstraintLayout
                FooterViewHolder(this, DualLayoutBinding(root, root.findViewById(R.id.contentLayout), root.findViewById(R.id.tvTitle), 0))
            }
            // Items of any other component take no space.
            else -> EmptyViewHolder(EmptyItemBinding.inflate(inflater, parent).rootView)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        when (holder) {
            is BannerViewHolder -> image(holder.binding.photoImage, item)
            is PromoViewHolder -> image(holder.binding.photoImage, item)
            is ShowcaseViewHolder -> {
                image(holder.binding.photoImage, item)
                // A showcase banner with product pins offers its pinned products (ShowCaseSeeAll, kind 10).
                holder.itemView.findViewById<View>(R.id.tvSeeAll)!!.let {
                    it.visibility = if (item.points.isEmpty()) View.GONE else View.VISIBLE
                    it.setDebouncedClickListener(600L, ItemClickAction(this, item, 10))
                }
                // Its pins go over the banner once it is laid out (DispatchRunnable's pin kind), in place of a
                // former item's pins (the row's only plain image views); a pin's tap reports onPinClick.
                val row = holder.itemView as ConstraintLayout
                (row.childCount - 1 downTo 0).map(row::getChildAt).filter { it.javaClass == ImageView::class.java }.forEach(row::removeView)
                row.post(DispatchRunnable(ResponseMapper(this, 0), item, row, 12))
            }
            is CarouselViewHolder -> titled(holder.binding, item)
            is TitleViewHolder -> titled(holder.binding, item)
            is ListItemViewHolder -> image(holder.binding.image, item)
            is CardViewHolder -> holder.binding.counter.text = item.title
            is FooterViewHolder -> holder.binding.text.text = item.title
            is ItemContainerViewHolder -> {
                image(holder.binding.contentView as LcwImageView, item)
                (holder.binding.extraView as LcwTextView).text = item.title
            }
            is GridViewHolder -> {
                image(holder.binding.bottomSheet as LcwImageView, item)
                (holder.binding.sheetContainer as LcwTextView).text = item.title
            }
            else -> return
        }
        holder.itemView.setDebouncedClickListener(600L, ItemClickAction(this, item, clickKind(holder)))
    }

    /** The ItemClickAction kind of a row, which gives the item type that a tap reports. */
    private fun clickKind(holder: RecyclerView.ViewHolder): Int = when (holder) {
        is BannerViewHolder -> 0
        is PromoViewHolder -> 1
        is FooterViewHolder -> 2
        is CarouselViewHolder -> 3
        is TitleViewHolder -> 4
        is ListItemViewHolder -> 5
        is CardViewHolder -> 6
        is ItemContainerViewHolder -> 7
        is ShowcaseViewHolder -> 8
        else -> 11
    }

    private fun image(view: LcwImageView, item: ItemUiModel) = view.loadImage(item.imageSourceURL, imageDescription = item.title)

    private fun titled(binding: ImageOverlayBinding, item: ItemUiModel) {
        image(binding.imageView, item)
        binding.textView.text = item.title
    }

    private fun imageItem(inflater: LayoutInflater, parent: ViewGroup): CommentPhotoItemBinding {
        val root = inflater.inflate(R.layout.item_home_image_item, parent, false) as LcwConstraintLayout
        return CommentPhotoItemBinding(root, root.findViewById(R.id.ivImage), 0)
    }

    private fun titledItem(inflater: LayoutInflater, parent: ViewGroup): ImageOverlayBinding {
        val root = inflater.inflate(R.layout.item_home_titled_image_item, parent, false) as LcwConstraintLayout
        return ImageOverlayBinding(root, root.findViewById(R.id.ivImage), root.findViewById(R.id.innerLayout), root.findViewById(R.id.tvTitle), 0)
    }

    /** The chosen row of the refund plan form (the return option screen's plans, DeferredTask kind 12); none at first. */
    var mode: Int = RecyclerView.NO_POSITION
}
