/*
 * Renders a list of questions in a RecyclerView, using one row layout for answered questions and
 * another for unanswered ones. onCreateViewHolder inflates the layout for the type from
 * getItemViewType and checks that every required child view exists. It wraps those views in a
 * binding inside a holder that keeps this adapter as its owner. onBindViewHolder fills that
 * binding from the item at the position. Taps are wired through debounced listeners that carry the
 * row position and a numeric action code back to the owner adapter.
 */
package pelriro.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.diff2.DiffCallback
import app.editor.MultiActionHandler
import app.image6.loadImage
import app.locale.LocalizedStrings
import app.masterpass.GridSpanSizeLookup
import app.ui.adapter2.ClickHandler
import app.view.binding.BottomSheetBinding
import app.view.binding.OrderItemBinding
import views.ViewLookup as ViewFinder
import com.lcw.feature.precheckout.domain.model.pelriRo.PelriRoQuestionUiModel
import com.lcw.widget.LcwButtonPrimary
import com.lcw.widget.LcwCardView
import com.lcw.widget.LcwImageView
import com.lcw.widget.LcwRecyclerView
import com.lcw.widget.LcwTextView
import com.belrator.android.R
import norbevel.FragmentResultHandler
import pelriro.UiEventHandler
import productui.adapter.ItemComparator
import ui.util.setDebouncedClickListener
import java.util.Locale

/**
 * The constructor values are public properties, so PelriRoOptionAction can reach onOptionChosen
 * and onOptionCleared, and the binders can read stringResourceManager through the holder's owner.
 */
class PelriRoQuestionAdapter2(
    val stringResourceManager: LocalizedStrings,
    val onFinishClick: UiEventHandler,
    val onLikeClick: UiEventHandler,
    val onDislikeClick: UiEventHandler,
    val onOptionClick: UiEventHandler,
    val onOptionRemove: UiEventHandler,
    val onOptionChosen: MultiActionHandler,
    val onOptionCleared: FragmentResultHandler,
) : ListAdapter<PelriRoQuestionUiModel, RecyclerView.ViewHolder>(
    DiffCallback(
        ItemComparator(24),
        ItemComparator(25)
    )
) {
    // 2: answered question layout, 3: question still waiting for an answer
    override fun getItemViewType(position: Int) = if (getItem(position).isAnswered) {
        2
    } else {
        3
    }

    /**
     * Branches on the holder's class, not on the view type. A holder of any other class is left
     * unbound.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is ConstraintBinderHolder) {
            val model = getItem(position)
            // owner is the adapter passed as this when the holder was created.
            val adapter = holder.owner
            val dislike = model.dislike
            val binding = holder.binding
            val finishButton = binding.finishButton
            val dislikeText = binding.dislikeText
            val likeText = binding.likeText
            // Numbers rows from 1 using the default locale, so position 0 with title A shows "1.
            // A".
            binding.questionText.text = String.format(Locale.getDefault(), "%d. %s", position + 1, model.title)
            val like = model.like
            // A null like or dislike value is shown as empty text. When the value is null or
            // empty, both the text and its icon are hidden with GONE, so a row with only a like
            // value shows just the like pair.
            likeText.text = like ?: ""
            dislikeText.text = dislike ?: ""
            val likeEmpty = like.isNullOrEmpty()
            val dislikeEmpty = dislike.isNullOrEmpty()
            likeText.visibility = if (!likeEmpty) View.VISIBLE else View.GONE
            binding.likeImage.visibility = if (!likeEmpty) View.VISIBLE else View.GONE
            dislikeText.visibility = if (!dislikeEmpty) View.VISIBLE else View.GONE
            binding.dislikeImage.visibility = if (!dislikeEmpty) View.VISIBLE else View.GONE
            // The finish button appears only when isNextButton is set, and its label is the same
            // string resource on every row.
            finishButton.visibility = if (model.isNextButton) View.VISIBLE else View.GONE
            finishButton.text = adapter.stringResourceManager.getString(R.string.combineProductTitle)
            // Listeners are replaced on every bind, so each one sends the position from its latest
            // bind. Row taps send code 0 and finish taps send code 1.
            binding.root.setDebouncedClickListener(600L, ActionDispatcher(adapter, position, 0))
            finishButton.setDebouncedClickListener(600L, ActionDispatcher(adapter, position, 1))
            return
        }
        if (holder is ConstraintCardHolder) {
            val model = getItem(position)
            val binding = holder.binding
            val root = binding.root
            val recyclerView = binding.recyclerView
            binding.questionText.text = String.format(Locale.getDefault(), "%d. %s", position + 1, model.title)
            binding.bannerImage.loadImage(model.bannerImage)
            val adapter = holder.owner
            val questionTypeId = model.questionTypeId
            // Question types 1 and 3 lay options out in a two-column grid whose span sizes come
            // from GridSpanSizeLookup for this item. Every other type uses a vertical list. A
            // GridLayoutManager fits the declared type because it is a LinearLayoutManager.
            val manager: LinearLayoutManager = if (questionTypeId != 1L && questionTypeId != 3L) {
                LinearLayoutManager(root.context)
            } else {
                GridLayoutManager(root.context, 2).apply { spanSizeLookup = GridSpanSizeLookup(model, 2) }
            }
            recyclerView.layoutManager = manager
            // A fresh option adapter is built on every bind. Its three option actions map to
            // choose with true, choose with false, and clear. It also receives the row position
            // for its ClickHandler and for the dispatchers with codes 2 and 3.
            val optionAdapter = PelriRoQuestionAdapter(
                adapter.stringResourceManager,
                model,
                position,
                PelriRoOptionAction(adapter, 0),
                PelriRoOptionAction(adapter, 1),
                PelriRoOptionAction(adapter, 2),
                ClickHandler(adapter, position, 1),
                ActionDispatcher(adapter, position, 2),
                ActionDispatcher(adapter, position, 3)
            )
            // The options are submitted before the adapter is attached, so the nested list gets
            // adapter and data in the same bind.
            optionAdapter.submitList(model.prefList)
            recyclerView.adapter = optionAdapter
            // A tap anywhere on an unanswered card sends code 4.
            root.setDebouncedClickListener(600L, ActionDispatcher(adapter, position, 4))
        }
    }

    /**
     * Inflates without attaching to the parent, leaving attachment to RecyclerView. View type 2
     * builds the answered layout and any other type builds the unanswered one.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val from: LayoutInflater = LayoutInflater.from(parent.context)
        if (viewType == 2) {
            val view = from.inflate(R.layout.item_answered_question, parent, false)
            // missingId moves forward before each lookup, so the first null lookup leaves it
            // naming that view. For example, if the like image is absent, the message names
            // image_view_like and no later view is checked.
            var missingId = R.id.button_finish
            val buttonFinish = ViewFinder.findChildViewById(R.id.button_finish, view) as LcwButtonPrimary?
            if (buttonFinish != null) {
                missingId = R.id.image_view_dislike
                val imageViewDislike = ViewFinder.findChildViewById(R.id.image_view_dislike, view) as LcwImageView?
                if (imageViewDislike != null) {
                    missingId = R.id.image_view_like
                    val imageViewLike = ViewFinder.findChildViewById(R.id.image_view_like, view) as LcwImageView?
                    if (imageViewLike != null) {
                        missingId = R.id.text_view_choose_option
                        val textViewChooseOption =
                            ViewFinder.findChildViewById(R.id.text_view_choose_option, view) as LcwTextView?
                        if (textViewChooseOption != null) {
                            missingId = R.id.text_view_not_choosen_option
                            val textViewNotChoosenOption =
                                ViewFinder.findChildViewById(R.id.text_view_not_choosen_option, view) as LcwTextView?
                            if (textViewNotChoosenOption != null) {
                                missingId = R.id.text_view_question
                                val textViewQuestion =
                                    ViewFinder.findChildViewById(R.id.text_view_question, view) as LcwTextView?
                                if (textViewQuestion != null) {
                                    // The root element must be a ConstraintLayout, otherwise this
                                    // cast throws.
                                    val layout = view as ConstraintLayout
                                    return ConstraintBinderHolder(
                                        this,
                                        OrderItemBinding(
                                            layout,
                                            buttonFinish,
                                            imageViewDislike,
                                            imageViewLike,
                                            textViewChooseOption,
                                            textViewNotChoosenOption,
                                            textViewQuestion
                                        )
                                    )
                                }
                            }
                        }
                    }
                }
            }
            // Reached only when one of the nested lookups returned null.
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
        }
        val view = from.inflate(R.layout.item_not_answred_question, parent, false)
        var missingId = R.id.card_view
        // The card view and lcwTextView are only checked for presence. Neither is passed to the
        // binding.
        if (ViewFinder.findChildViewById(R.id.card_view, view) as LcwCardView? != null) {
            missingId = R.id.image_view_elsiva_banner
            val imageViewBanner = ViewFinder.findChildViewById(R.id.image_view_elsiva_banner, view) as LcwImageView?
            if (imageViewBanner != null) {
                missingId = R.id.lcwTextView
                if (ViewFinder.findChildViewById(R.id.lcwTextView, view) as LcwTextView? != null) {
                    missingId = R.id.recycler_view_option
                    val recyclerViewOption =
                        ViewFinder.findChildViewById(R.id.recycler_view_option, view) as LcwRecyclerView?
                    if (recyclerViewOption != null) {
                        missingId = R.id.text_view_question
                        val textViewQuestion =
                            ViewFinder.findChildViewById(R.id.text_view_question, view) as LcwTextView?
                        if (textViewQuestion != null) {
                            // Same root requirement as the answered layout: the inflated root must
                            // be a ConstraintLayout.
                            val layout = view as ConstraintLayout
                            return ConstraintCardHolder(
                                this,
                                BottomSheetBinding(layout, imageViewBanner, recyclerViewOption, textViewQuestion, 16)
                            )
                        }
                    }
                }
            }
        }
        // Names the first missing view of the unanswered layout, found the same way as in the
        // answered branch.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }
}
