package com.lcw.feature.precheckout.presentation.databinding

import android.view.View
import android.widget.ProgressBar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.belrator.android.R
import com.lcw.widget.LcwButtonPrimary
import com.lcw.widget.LcwImageView
import com.lcw.widget.LcwLinearLayout
import com.lcw.widget.LcwTextView

/**
 * View binding of layout/fragment_all_comments.xml, the all-comments screen, as AllCommentsFragment
 * and its state binder read it: the close button, the comment photos' header ([toolbarLayout]), the
 * comment list, the count, the empty state and the add-to-cart button.
 */
class FragmentAllCommentsBinding(
    private val rootView: ConstraintLayout,
    val ibClose: LcwImageView,
    val nsvMain: NestedScrollView,
    val toolbarLayout: LayoutAllCommentsToolbarBinding,
    val tvCommentCount: LcwTextView,
    val rvSummary: RecyclerView,
    val clIncludingEmptyState: ConstraintLayout,
    val tvThereIsNoComment: LcwTextView,
    val btnAddToCart: LcwButtonPrimary,
) : ViewBinding {
    override fun getRoot(): ConstraintLayout = rootView

    companion object {
        @JvmStatic
        fun bind(view: View): FragmentAllCommentsBinding = FragmentAllCommentsBinding(
            view as ConstraintLayout,
            view.requiredView(R.id.ibClose),
            view.requiredView(R.id.nsvMain),
            LayoutAllCommentsToolbarBinding.bind(view.requiredView(R.id.toolbarLayout)),
            view.requiredView(R.id.tvCommentCount),
            view.requiredView(R.id.rvSummary),
            view.requiredView(R.id.clIncludingEmptyState),
            view.requiredView(R.id.tvThereIsNoComment),
            view.requiredView(R.id.btnAddToCart),
        )
    }
}

/**
 * View binding of layout/layout_all_comments_toolbar.xml: the title, the comment photos, the review
 * summary ([whatIsThisBinding]), the size suggestion ([llSizeSuggestionContents]) and the filter and
 * sort buttons with the quick filter group.
 */
class LayoutAllCommentsToolbarBinding(
    private val rootView: LcwLinearLayout,
    val tvActivityTitle: LcwTextView,
    val rvComments: RecyclerView,
    val whatIsThisBinding: LayoutWhatIsThisBinding,
    val llSizeSuggestionContents: LayoutSizeSuggestionBinding,
    val filterCommentGroup: LcwLinearLayout,
    val llFilter: LcwLinearLayout,
    val tvFilter: LcwTextView,
    val llSort: LcwLinearLayout,
    val tvSort: LcwTextView,
) : ViewBinding {
    override fun getRoot(): LcwLinearLayout = rootView

    companion object {
        @JvmStatic
        fun bind(view: View): LayoutAllCommentsToolbarBinding = LayoutAllCommentsToolbarBinding(
            view as LcwLinearLayout,
            view.requiredView(R.id.tvActivityTitle),
            view.requiredView(R.id.rvComments),
            LayoutWhatIsThisBinding.bind(view.requiredView(R.id.whatIsThisBinding)),
            LayoutSizeSuggestionBinding.bind(view.requiredView(R.id.llSizeSuggestionContents)),
            view.requiredView(R.id.filterCommentGroup),
            view.requiredView(R.id.llFilter),
            view.requiredView(R.id.tvFilter),
            view.requiredView(R.id.llSort),
            view.requiredView(R.id.tvSort),
        )
    }
}

/** View binding of layout/layout_what_is_this.xml: the review summary with its explanation button. */
class LayoutWhatIsThisBinding(
    private val rootView: LcwLinearLayout,
    val llCommentSummary: LcwLinearLayout,
    val tvWhatIsThisText: LcwTextView,
    val btnWhatIsReview: LcwTextView,
) : ViewBinding {
    override fun getRoot(): LcwLinearLayout = rootView

    companion object {
        @JvmStatic
        fun bind(view: View): LayoutWhatIsThisBinding = LayoutWhatIsThisBinding(
            view as LcwLinearLayout,
            view.requiredView(R.id.llCommentSummary),
            view.requiredView(R.id.tvWhatIsThisText),
            view.requiredView(R.id.btnWhatIsReview),
        )
    }
}

/**
 * View binding of layout/layout_size_suggestion.xml: the size suggestion with its toggle, and the
 * smaller/exact/bigger shares with their labels, texts and bars.
 */
class LayoutSizeSuggestionBinding(
    private val rootView: LcwLinearLayout,
    val ibInfoToCloseAndOpenSizeSuggestion: LcwImageView,
    val tvSizeSuggestion: LcwTextView,
    val clSizeSuggestion: ConstraintLayout,
    val tvSmallSize: LcwTextView,
    val tvSmallSizeText: LcwTextView,
    val pbSmallSize: ProgressBar,
    val tvExactSize: LcwTextView,
    val tvExactSizeText: LcwTextView,
    val pbExactSize: ProgressBar,
    val tvBigSize: LcwTextView,
    val tvBigSizeText: LcwTextView,
    val pbBigSize: ProgressBar,
) : ViewBinding {
    override fun getRoot(): LcwLinearLayout = rootView

    companion object {
        @JvmStatic
        fun bind(view: View): LayoutSizeSuggestionBinding = LayoutSizeSuggestionBinding(
            view as LcwLinearLayout,
            view.requiredView(R.id.ibInfoToCloseAndOpenSizeSuggestion),
            view.requiredView(R.id.tvSizeSuggestion),
            view.requiredView(R.id.clSizeSuggestion),
            view.requiredView(R.id.tvSmallSize),
            view.requiredView(R.id.tvSmallSizeText),
            view.requiredView(R.id.pbSmallSize),
            view.requiredView(R.id.tvExactSize),
            view.requiredView(R.id.tvExactSizeText),
            view.requiredView(R.id.pbExactSize),
            view.requiredView(R.id.tvBigSize),
            view.requiredView(R.id.tvBigSizeText),
            view.requiredView(R.id.pbBigSize),
        )
    }
}
