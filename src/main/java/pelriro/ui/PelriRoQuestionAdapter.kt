/*
 * Shows the options of one question in a RecyclerView, followed by one extra row holding the next
 * and back buttons. getItemViewType picks a single layout for every option row from the question's
 * questionTypeId and gives the last position to the button row. onCreateViewHolder inflates that
 * layout, looks up its child views and wraps them in a holder; a missing child throws.
 * onBindViewHolder branches on the holder class, draws each option's selected, checked, liked or
 * disliked state, and passes taps to the constructor's listeners together with the option and
 * spanCount. The adapter never changes an option itself, so a new state only appears after the
 * caller submits a new list.
 */
package pelriro.ui

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.diff2.DiffCallback
import app.image6.loadImage
import app.locale.LocalizedStrings
import app.ui.adapter2.ClickHandler
import app.view.binding.BottomSheetBinding
import app.view.binding.ComponentViewBinding
import app.view.binding.ProductImageTextBinding
import app.view.binding.RecyclerTextBinding
import app.view.binding.StoreComponentBinding
import views.ViewLookup as ViewBindingFinder
import com.google.android.material.card.MaterialCardView
import com.lcw.feature.precheckout.domain.model.pelriRo.BaseQuestionOptionUiModel
import com.lcw.feature.precheckout.domain.model.pelriRo.PelriRoQuestionUiModel
import com.lcw.widget.LcwButtonPrimary
import com.lcw.widget.LcwButtonSecondary
import com.lcw.widget.LcwConstraintLayout
import com.lcw.widget.LcwImageView
import com.lcw.widget.LcwTextView
import com.belrator.android.R
import ui.util.setDebouncedClickListener

/**
 * question is fixed for the adapter's lifetime, so every option row uses the same layout, chosen
 * by its questionTypeId. spanCount plays no part in layout here; it is only passed along with each
 * listener call. The DiffCallback treats two items as the same row when their ids match, and
 * redraws a row when the items are not equal.
 */
class PelriRoQuestionAdapter(
    val stringResourceManager: LocalizedStrings,
    val question: PelriRoQuestionUiModel,
    @JvmField val spanCount: Int,
    @JvmField val likeListener: PelriRoOptionAction,
    @JvmField val dislikeListener: PelriRoOptionAction,
    @JvmField val selectListener: PelriRoOptionAction,
    @JvmField val trackingHelper: ClickHandler,
    @JvmField val nextListener: ActionDispatcher,
    @JvmField val backListener: ActionDispatcher
) : ListAdapter<BaseQuestionOptionUiModel, RecyclerView.ViewHolder>(
    DiffCallback(
        { oldItem: BaseQuestionOptionUiModel, newItem: BaseQuestionOptionUiModel -> oldItem.id == newItem.id },
        { oldItem: BaseQuestionOptionUiModel, newItem: BaseQuestionOptionUiModel -> oldItem == newItem }
    )
) {
    // One extra row at the end holds the navigation buttons
    override fun getItemCount(): Int {
        // With an empty option list the count is 1, so only the button row is shown.
        return super.getItemCount() + 1
    }

    // Every option row gets the same view type, because the choice depends only on the question
    // and not on the item at that position.
    override fun getItemViewType(position: Int): Int {
        val questionType = question.questionTypeId

        // The first position after the options is the button row. For example, with 4 options,
        // positions 0 to 3 are options and position 4 is the button row.
        if (position == currentList.size)
            return VIEW_TYPE_BOTTOM_SHEET
        // Any questionTypeId not listed here falls back to VIEW_TYPE_ROW_TEXT. onCreateViewHolder
        // has no case of its own for that type, so it is served by the checklist layout in its
        // else branch.
        return if (questionType == QUESTION_TYPE_IMG_2_ROW) {
            VIEW_TYPE_ROW_IMG
        } else if (questionType == QUESTION_TYPE_TEXT_OPTIONS) {
            VIEW_TYPE_ROW_TEXT
        } else if (questionType == QUESTION_TYPE_IMG_1_ROW) {
            VIEW_TYPE_COMBINE_ONE_ROW_ITEMS
        } else if (questionType == QUESTION_TYPE_COLOR_LIST) {
            VIEW_TYPE_COLOR_LIST
        } else if (questionType == QUESTION_TYPE_DATE_PICKER) {
            VIEW_TYPE_DATE_PICKER
        } else {
            VIEW_TYPE_ROW_TEXT
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // itemCount - 1 equals currentList.size, the same position that getItemViewType gives to
        // the button row. The holder check ensures the binding has the button fields.
        if (position == itemCount - 1 && holder is CollectionHolder) {
            val binding = holder.binding
            val adapter = holder.owner
            // Like status "1" means liked, "-1" means disliked
            val hasEnoughLikes =
                adapter.question.requiredLikeCount <= adapter.currentList.count { it.likeStatus == "1" }
            // An option whose hash is the year placeholder overrides the like rule: its isChecked
            // alone decides whether next is enabled.
            val yearPlaceholder = adapter.currentList.firstOrNull { it.hash == "year_picker_placeholder" }
            // Without the placeholder, next needs at least requiredLikeCount options with
            // likeStatus "1". For example, with requiredLikeCount 2, one like leaves next disabled
            // and two likes enable it; with requiredLikeCount 0 it is always enabled.
            val isNextEnabled = yearPlaceholder?.isChecked ?: hasEnoughLikes
            val buttonNext = binding.buttonNext as LcwButtonPrimary
            val buttonBack = binding.buttonBack as LcwButtonSecondary
            buttonNext.text = adapter.stringResourceManager.getString(R.string.next)
            buttonNext.isEnabled = isNextEnabled
            buttonNext.setDebouncedClickListener(600L) { adapter.nextListener.invoke() }
            buttonBack.text = adapter.stringResourceManager.getString(R.string.back)
            buttonBack.setDebouncedClickListener(600L) { adapter.backListener.invoke() }
            buttonBack.setDebouncedClickListener(600L) { adapter.backListener.invoke() }
            // The description shows only for a one-row image question that needs likes, when no
            // option is liked yet and at least one is disliked. For example, with
            // requiredLikeCount 1, 0 likes and 2 dislikes it is VISIBLE; the first like hides it.
            val likedCount = adapter.currentList.count { it.likeStatus == "1" }
            val dislikedCount = adapter.currentList.count { it.likeStatus == "-1" }
            (binding.descriptionTextView as LcwTextView).visibility =
                if (adapter.question.questionTypeId != QUESTION_TYPE_IMG_1_ROW || likedCount >= 1 ||
                    dislikedCount <= 0 || adapter.question.requiredLikeCount <= 0
                ) {
                    View.GONE
                } else {
                    View.VISIBLE
                }
        } else {
            // Only option positions reach this branch, and getItem reads the submitted list at
            // that position.
            val model = getItem(position)
            when (holder) {
                is CardHolder -> {
                    // Image card for the one-row image question.
                    val option = model!!
                    val adapter = holder.owner
                    val binding = holder.binding
                    // onCreateViewHolder passes the same card as both cardView and root, so the
                    // stroke is drawn on the whole item.
                    val cardView = binding.cardView as MaterialCardView
                    val root = binding.root as MaterialCardView
                    val likeStatus = option.likeStatus
                    // Selection takes priority over like status, so a selected option that is also
                    // liked gets the selected color. Options with neither state get white.
                    cardView.strokeColor = if (option.isSelected) {
                        root.context.getColor(R.color.lcwNewBlack)
                    } else if (likeStatus == "1") {
                        root.context.getColor(R.color.lcw_83cf3f)
                    } else if (likeStatus == "-1") {
                        root.context.getColor(R.color.lcw_ff1d28)
                    } else {
                        root.context.getColor(R.color.white)
                    }
                    (binding.textDescription as LcwTextView).text = option.title
                    (binding.imageProduct as LcwImageView).loadImage(option.imageUrl)
                    // The like icon switches to its filled drawable only while likeStatus is "1".
                    // There is no dislike control in this row.
                    val imageLike = binding.imageLike as LcwImageView
                    imageLike.setImageResource(
                        if (likeStatus == "1") R.drawable.ic_liked_option else R.drawable.green_like
                    )
                    // A tap on the like icon goes to likeListener; a tap elsewhere on the card
                    // goes to selectListener. Both receive the option and spanCount.
                    imageLike.setOnClickListener { adapter.likeListener.invoke(option, adapter.spanCount) }
                    root.setDebouncedClickListener(600L) { adapter.selectListener.invoke(option, adapter.spanCount) }
                }
                is CardConstraintHolder -> {
                    // Image card for the two-row image question. Unlike CardHolder, this row
                    // ignores isSelected, and its border shows only the like status.
                    val option = model!!
                    val binding = holder.binding
                    val description = binding.textView as LcwTextView
                    // Here secondaryImage is the dislike button, primaryImage the like button and
                    // tertiaryImage the product image. ConstraintHolder uses primaryImage and
                    // tertiaryImage the other way round.
                    val imageDislike = binding.secondaryImage as LcwImageView
                    val root = binding.root as MaterialCardView
                    val imageLike = binding.primaryImage as LcwImageView
                    description.text = option.title
                    (binding.tertiaryImage as LcwImageView).loadImage(option.imageUrl)
                    val likeStatus = option.likeStatus
                    imageLike.setImageResource(
                        if (likeStatus == "1") R.drawable.ic_liked_option else R.drawable.green_like
                    )
                    (binding.container as MaterialCardView).strokeColor = when (likeStatus) {
                        "1" -> root.context.getColor(R.color.lcw_83cf3f)
                        "-1" -> root.context.getColor(R.color.lcw_ff1d28)
                        else -> root.context.getColor(R.color.white)
                    }
                    // The dislike icon switches to its filled drawable only while likeStatus is
                    // "-1", mirroring the like icon.
                    imageDislike.setImageResource(
                        if (likeStatus == "-1") R.drawable.ic_disliked_option else R.drawable.red_dislike
                    )
                    val adapter = holder.owner
                    imageLike.setDebouncedClickListener(600L) { adapter.likeListener.invoke(option, adapter.spanCount) }
                    imageDislike.setDebouncedClickListener(600L) { adapter.dislikeListener.invoke(option, adapter.spanCount) }
                    // Like, dislike and card taps each go to their own listener, so one option can
                    // be liked or disliked without being selected.
                    root.setDebouncedClickListener(600L) { adapter.selectListener.invoke(option, adapter.spanCount) }
                }
                is GenericHolder -> {
                    // Date row. Its background and text color follow isSelected.
                    val option = model!!
                    val binding = holder.binding
                    val isSelected = option.isSelected
                    binding.textView.setBackgroundResource(
                        if (isSelected) R.drawable.bg_lcw_date_selection else R.drawable.bg_lcw_date_un_selection
                    )
                    val textView = binding.textView
                    val adapter = holder.owner
                    val textColor = if (isSelected) {
                        binding.root.context.getColor(R.color.lcwNewBlack)
                    } else {
                        binding.root.context.getColor(R.color.lcw_6b778d)
                    }
                    textView.text = option.title
                    textView.setTextColor(textColor)
                    // The year row opens the year picker (the tracking helper reports the question's date click).
                    textView.setDebouncedClickListener(600L) { adapter.trackingHelper.invoke(option, adapter.spanCount) }
                }
                is SimpleHolder -> {
                    // Plain text option. The check icon follows isChecked, not isSelected.
                    val option = model!!
                    val binding = holder.binding
                    binding.textOption.text = option.title
                    binding.imageCheck.setImageResource(
                        if (option.isChecked) R.drawable.ic_confirmed else R.drawable.bg_button_circular_grey_border
                    )
                    val adapter = holder.owner
                    // The whole row is the tap target, so a tap anywhere on it reports the option
                    // to selectListener.
                    binding.root.setDebouncedClickListener(600L) { adapter.selectListener.invoke(option, adapter.spanCount) }
                }
                is ConstraintHolder -> {
                    // Color list row. The container's background fill, not a border, shows the
                    // state. Selection again takes priority over like status.
                    val option = model!!
                    val adapter = holder.owner
                    val binding = holder.binding
                    val container = binding.container as ConstraintLayout
                    val root = binding.root as ConstraintLayout
                    val likeStatus = option.likeStatus
                    container.setBackgroundColor(
                        if (option.isSelected) {
                            root.context.getColor(R.color.lcwNewBlack)
                        } else if (likeStatus == "1") {
                            root.context.getColor(R.color.lcw_83cf3f)
                        } else if (likeStatus == "-1") {
                            root.context.getColor(R.color.lcw_ff1d28)
                        } else {
                            // White comes from the Color.WHITE constant here, while the other rows
                            // read a white color resource.
                            Color.WHITE
                        }
                    )
                    (binding.textView as AppCompatTextView).text = option.title
                    (binding.secondaryImage as AppCompatImageView).loadImage(option.imageUrl)
                    // In this row tertiaryImage is the like button. Its background is filled with
                    // the like color while the option is liked and is white otherwise.
                    val imageLike = binding.tertiaryImage as AppCompatImageView
                    imageLike.setImageResource(
                        if (likeStatus == "1") R.drawable.ic_liked_option else R.drawable.green_like
                    )
                    imageLike.setBackgroundColor(
                        if (likeStatus == "1") {
                            imageLike.context.getColor(R.color.lcw_83cf3f)
                        } else {
                            imageLike.context.getColor(R.color.white)
                        }
                    )
                    imageLike.setDebouncedClickListener(600L) { adapter.likeListener.invoke(option, adapter.spanCount) }
                    // primaryImage is the dislike button. Its icon and background follow
                    // likeStatus "-1" in the same way.
                    val imageDislike = binding.primaryImage as AppCompatImageView
                    imageDislike.setImageResource(
                        if (likeStatus == "-1") R.drawable.ic_disliked_option else R.drawable.red_dislike
                    )
                    imageDislike.setBackgroundColor(
                        if (likeStatus == "-1") {
                            imageDislike.context.getColor(R.color.lcw_ff1d28)
                        } else {
                            Color.WHITE
                        }
                    )
                    // This row has no select handler: only the like and dislike buttons react to
                    // taps.
                    imageDislike.setDebouncedClickListener(600L) { adapter.dislikeListener.invoke(option, adapter.spanCount) }
                }
            }
        }
    }

    // Each branch inflates without attaching to the parent, because RecyclerView adds the view
    // itself. It then looks up the layout's required children in a fixed order. missingId is
    // updated before each lookup, so when a lookup returns null the run block yields null and the
    // elvis throws with the resource name of the first child that was not found.
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            VIEW_TYPE_BOTTOM_SHEET -> {
                // The root of this layout must be the constraint layout type that
                // BottomSheetBinding expects; otherwise the cast throws ClassCastException instead
                // of the missing-view error.
                val itemView =
                    inflater.inflate(R.layout.item_options_button_row, parent, false)
                // Tracks the view that was not found, for the error message
                var missingId = R.id.button_option
                // Each failed lookup returns null from run instead of throwing at once. The throw
                // after the block then builds one message from missingId.
                run {
                    val buttonNext = ViewBindingFinder.findChildViewById(R.id.button_option, itemView)
                        as LcwButtonPrimary? ?: return@run null
                    missingId = R.id.button_option_back
                    val buttonBack = ViewBindingFinder.findChildViewById(R.id.button_option_back, itemView)
                        as LcwButtonSecondary? ?: return@run null
                    missingId = R.id.linear_layout_buttons
                    // The button container is only checked for presence; the binding does not keep
                    // it.
                    ViewBindingFinder.findChildViewById(R.id.linear_layout_buttons, itemView)
                        as LinearLayoutCompat? ?: return@run null
                    missingId = R.id.textView_description
                    val descriptionTextView = ViewBindingFinder.findChildViewById(R.id.textView_description, itemView)
                        as LcwTextView? ?: return@run null

                    // The holder keeps a reference to this adapter as owner. Binding reads the
                    // question, list and listeners through owner.
                    CollectionHolder(
                        this@PelriRoQuestionAdapter,
                        BottomSheetBinding(
                            itemView as LcwConstraintLayout,
                            buttonNext,
                            buttonBack,
                            descriptionTextView
                        )
                    )
                } ?: throw NullPointerException(
                    "Missing required view with ID: " + itemView.resources.getResourceName(missingId)
                )
            }
            // One-row image layout, used for QUESTION_TYPE_IMG_1_ROW. card_like is only required
            // to exist, and the root itself must be a MaterialCardView.
            VIEW_TYPE_COMBINE_ONE_ROW_ITEMS -> {
                val itemView =
                    inflater.inflate(R.layout.item_combine_options_img_row, parent, false)
                var missingId = R.id.card_like
                run {
                    ViewBindingFinder.findChildViewById(R.id.card_like, itemView)
                        as CardView? ?: return@run null
                    val cardView = itemView as MaterialCardView
                    missingId = R.id.image_view_like
                    val likeImageView = ViewBindingFinder.findChildViewById(R.id.image_view_like, itemView)
                        as LcwImageView? ?: return@run null
                    missingId = R.id.image_view_option_product
                    val imageView = ViewBindingFinder.findChildViewById(R.id.image_view_option_product, itemView)
                        as LcwImageView? ?: return@run null
                    missingId = R.id.text_view_product_description
                    val textDescription =
                        ViewBindingFinder.findChildViewById(R.id.text_view_product_description, itemView)
                            as LcwTextView? ?: return@run null

                    // The card is passed twice because the bind code reads both root and cardView
                    // and treats them as one card.
                    CardHolder(
                        this@PelriRoQuestionAdapter,
                        StoreComponentBinding(
                            cardView,
                            cardView,
                            likeImageView,
                            imageView,
                            textDescription
                        )
                    )
                } ?: throw NullPointerException(
                    "Missing required view with ID: " + itemView.resources.getResourceName(missingId)
                )
            }
            // Date picker layout. The arrow must exist but is not kept; only the text view is
            // bound.
            VIEW_TYPE_DATE_PICKER -> {
                val itemView = inflater.inflate(R.layout.item_date_picker_question, parent, false)
                var missingId = R.id.datePickerArrow
                run {
                    ViewBindingFinder.findChildViewById(R.id.datePickerArrow, itemView)
                        as LcwImageView? ?: return@run null
                    missingId = R.id.text_view_date_picker
                    val textView = ViewBindingFinder.findChildViewById(R.id.text_view_date_picker, itemView)
                        as LcwTextView? ?: return@run null

                    GenericHolder(
                        this@PelriRoQuestionAdapter,
                        RecyclerTextBinding(itemView as LcwConstraintLayout, textView)
                    )
                } ?: throw NullPointerException(
                    "Missing required view with ID: " + itemView.resources.getResourceName(missingId)
                )
            }
            // Color list layout. Several cards are required to exist but are not kept; the root
            // constraint layout is used both as root and as the container whose background is
            // filled.
            VIEW_TYPE_COLOR_LIST -> {
                val itemView = inflater.inflate(R.layout.item_options_color_list_row, parent, false)
                var missingId = R.id.colorName
                run {
                    val textView = ViewBindingFinder.findChildViewById(R.id.colorName, itemView)
                        as AppCompatTextView? ?: return@run null
                    val layout = itemView as ConstraintLayout
                    missingId = R.id.dislikeProduct
                    val imageView = ViewBindingFinder.findChildViewById(R.id.dislikeProduct, itemView)
                        as AppCompatImageView? ?: return@run null
                    missingId = R.id.dislikeProductCardView
                    ViewBindingFinder.findChildViewById(R.id.dislikeProductCardView, itemView)
                        as CardView? ?: return@run null
                    missingId = R.id.elsiImageCard
                    ViewBindingFinder.findChildViewById(R.id.elsiImageCard, itemView)
                        as CardView? ?: return@run null
                    missingId = R.id.elsiImageCardView
                    val imageUrl = ViewBindingFinder.findChildViewById(R.id.elsiImageCardView, itemView)
                        as AppCompatImageView? ?: return@run null
                    missingId = R.id.likeProduct
                    val imageBg = ViewBindingFinder.findChildViewById(R.id.likeProduct, itemView)
                        as AppCompatImageView? ?: return@run null
                    missingId = R.id.likeProductCardView
                    ViewBindingFinder.findChildViewById(R.id.likeProductCardView, itemView)
                        as CardView? ?: return@run null

                    // The ConstraintLayout root is passed twice, so bind's container and root
                    // refer to the same view.
                    ConstraintHolder(
                        this@PelriRoQuestionAdapter,
                        ComponentViewBinding(
                            layout,
                            textView,
                            layout,
                            imageView,
                            imageUrl,
                            imageBg
                        )
                    )
                } ?: throw NullPointerException(
                    "Missing required view with ID: " + itemView.resources.getResourceName(missingId)
                )
            }
            // Two-row image layout, used for QUESTION_TYPE_IMG_2_ROW. Both like and dislike cards
            // must exist; the bind code uses the image views inside them.
            VIEW_TYPE_ROW_IMG -> {
                val itemView = inflater.inflate(R.layout.item_options_img_row, parent, false)
                var missingId = R.id.card_dislike
                run {
                    ViewBindingFinder.findChildViewById(R.id.card_dislike, itemView)
                        as CardView? ?: return@run null
                    missingId = R.id.card_like
                    ViewBindingFinder.findChildViewById(R.id.card_like, itemView)
                        as CardView? ?: return@run null
                    val cardView = itemView as MaterialCardView
                    missingId = R.id.image_view_dislike
                    val imageDislike = ViewBindingFinder.findChildViewById(R.id.image_view_dislike, itemView)
                        as LcwImageView? ?: return@run null
                    missingId = R.id.image_view_like
                    val imageLike = ViewBindingFinder.findChildViewById(R.id.image_view_like, itemView)
                        as LcwImageView? ?: return@run null
                    missingId = R.id.image_view_option_product
                    val imageView = ViewBindingFinder.findChildViewById(R.id.image_view_option_product, itemView)
                        as LcwImageView? ?: return@run null
                    missingId = R.id.text_view_product_description
                    val textDescription =
                        ViewBindingFinder.findChildViewById(R.id.text_view_product_description, itemView)
                            as LcwTextView? ?: return@run null

                    CardConstraintHolder(
                        this@PelriRoQuestionAdapter,
                        ComponentViewBinding(
                            cardView,
                            cardView,
                            imageDislike,
                            imageLike,
                            imageView,
                            textDescription
                        )
                    )
                } ?: throw NullPointerException(
                    "Missing required view with ID: " + itemView.resources.getResourceName(missingId)
                )
            }
            else -> {
                // Fallback layout, used for VIEW_TYPE_ROW_TEXT and any other view type: a check
                // icon next to the option text.
                val itemView = inflater.inflate(R.layout.item_options_list_row, parent, false)
                var missingId = R.id.image_view_check
                run {
                    val imageView = ViewBindingFinder.findChildViewById(R.id.image_view_check, itemView)
                        as LcwImageView? ?: return@run null
                    missingId = R.id.text_view_question_option
                    val textView = ViewBindingFinder.findChildViewById(R.id.text_view_question_option, itemView)
                        as LcwTextView? ?: return@run null

                    SimpleHolder(
                        this@PelriRoQuestionAdapter,
                        ProductImageTextBinding(
                            itemView as LcwConstraintLayout,
                            imageView,
                            textView
                        )
                    )
                } ?: throw NullPointerException(
                    "Missing required view with ID: " + itemView.resources.getResourceName(missingId)
                )
            }
        }
    }

    // The view type values only need to be distinct from each other. The question type ids must
    // match the questionTypeId values carried by PelriRoQuestionUiModel.
    companion object {
        private const val VIEW_TYPE_ROW_IMG = 5
        private const val VIEW_TYPE_ROW_TEXT = 4
        private const val VIEW_TYPE_BOTTOM_SHEET = 7
        private const val VIEW_TYPE_DATE_PICKER = 6
        private const val VIEW_TYPE_COMBINE_ONE_ROW_ITEMS = 8
        private const val VIEW_TYPE_COLOR_LIST = 9

        /**
         * A questionTypeId that matches none of these ids is shown with the text option layout.
         */
        private const val QUESTION_TYPE_IMG_2_ROW = 1L
        private const val QUESTION_TYPE_TEXT_OPTIONS = 2L
        private const val QUESTION_TYPE_IMG_1_ROW = 3L
        private const val QUESTION_TYPE_DATE_PICKER = 200L
        private const val QUESTION_TYPE_COLOR_LIST = 100L
    }
}
