/*
 * Builds an AllCommentsLayoutBinding from an already inflated view tree by looking up each
 * required child by resource ID. A missing view throws a NullPointerException that names the
 * missing ID. The lookups are nested: root-level views are searched under the root view, header
 * views under headerItem, and the size-suggestion and review-summary views under their own subtree
 * roots. Each subtree is first packed into its own binding (OrderDetailBinding,
 * ConstraintTextBinding), those go into AgreementBinding for the header, and that header binding
 * goes into the returned root binding. The object keeps no state, so one instance can serve every
 * call.
 */
package app.comments

import android.content.res.Resources
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.Group
import androidx.coordinatorlayout.widget.CoordinatorLayout
import app.binding2.AllCommentsLayoutBinding
import app.view.binding.AgreementBinding
import app.view.binding.ConstraintTextBinding
import app.view.binding.OrderDetailBinding
import com.lcw.feature.precheckout.presentation.productdetail.component.addbasket.AddBasketComponent
import com.lcw.widget.LcwAppBarLayout
import com.lcw.widget.LcwButtonPrimary
import com.lcw.widget.LcwCardView
import com.lcw.widget.LcwConstraintLayout
import com.lcw.widget.LcwImageView
import com.lcw.widget.LcwLinearLayout
import com.lcw.widget.LcwNestedScrollView
import com.lcw.widget.LcwProgressBar
import com.lcw.widget.LcwRecyclerView
import com.lcw.widget.LcwTextView
import com.belrator.android.R.id
import util.findViewByIdRecursive

/**
 * The object is itself a function from View to binding, so it is called as AllCommentsBinder(view)
 * or passed wherever a (View) -> AllCommentsLayoutBinding is expected.
 */
object AllCommentsBinder : (View) -> AllCommentsLayoutBinding {
    /**
     * Lookups run top to bottom and stop at the first missing view, so the exception reports only
     * that one ID even if several are absent. The casts are plain `as T?`, not safe casts: a view
     * found with an unexpected class throws ClassCastException instead of the missing-view
     * NullPointerException.
     */
    override fun invoke(view: View): AllCommentsLayoutBinding {
        // Used only to turn numeric IDs into readable resource names in the error messages for
        // root-level views.
        val rootResources: Resources = view.getResources()
        // The top bar must exist in the layout; if it is absent the binder throws here, before any
        // binding object is built.
        val allCommentsTopBar: LcwConstraintLayout =
            findViewByIdRecursive(id.allCommentsTopBar, view) as LcwConstraintLayout?
                ?: throw NullPointerException(
                    "Missing required view with ID: " + rootResources.getResourceName(
                        id.allCommentsTopBar,
                    ),
                )
        val btn: LcwButtonPrimary =
            findViewByIdRecursive(id.btn, view) as LcwButtonPrimary?
                ?: throw NullPointerException(
                    "Missing required view with ID: " + rootResources.getResourceName(
                        id.btn,
                    ),
                )
        val clSearchArea: LcwAppBarLayout =
            findViewByIdRecursive(id.clSearchArea, view) as LcwAppBarLayout?
                ?: throw NullPointerException(
                    "Missing required view with ID: " + rootResources.getResourceName(
                        id.clSearchArea,
                    ),
                )
        // Typed with the AndroidX CoordinatorLayout and, below, CardView rather than Lcw widgets,
        // so any subclass of those classes satisfies the cast.
        val coordinatorLayout: CoordinatorLayout =
            findViewByIdRecursive(id.coordinatorLayout, view) as CoordinatorLayout?
                ?: throw NullPointerException(
                    "Missing required view with ID: " + rootResources.getResourceName(
                        id.coordinatorLayout,
                    ),
                )
        val cvBtn: CardView =
            findViewByIdRecursive(id.cvBtn, view) as CardView?
                ?: throw NullPointerException("Missing required view with ID: " + rootResources.getResourceName(id.cvBtn))
        // emptyLayout must be an LcwConstraintLayout; it is passed third into the root binding.
        val emptyLayout: LcwConstraintLayout =
            findViewByIdRecursive(id.emptyLayout, view) as LcwConstraintLayout?
                ?: throw NullPointerException(
                    "Missing required view with ID: " + rootResources.getResourceName(
                        id.emptyLayout,
                    ),
                )
        // headerItem is first taken as a plain View and null-checked without a cast because it
        // serves as the search root for the header's own children. Its cast to LcwConstraintLayout
        // waits until AgreementBinding is built, so a wrong header type is reported only after all
        // header children are found.
        val headerItem = findViewByIdRecursive(id.headerItem, view)
        if (headerItem == null) throw NullPointerException("Missing required view with ID: " + rootResources.getResourceName(id.headerItem))
        // Missing header children are named through the header view's own Resources rather than
        // rootResources.
        val headerResources: Resources = headerItem.getResources()
        val allCommentsView: LcwTextView? =
            findViewByIdRecursive(id.allComments, headerItem) as LcwTextView?
        val allComments = allCommentsView ?: throw NullPointerException("Missing required view with ID: " + headerResources.getResourceName(id.allComments))
        // The size-suggestion block is a nested subtree inside headerItem; every lookup from here
        // to tvSmall uses bodySizeSuggestion as its search root and bodySizeResources for error
        // names.
        val bodySizeSuggestion = findViewByIdRecursive(id.bodySizeSuggestion, headerItem)
        if (bodySizeSuggestion == null) throw NullPointerException("Missing required view with ID: " + headerResources.getResourceName(id.bodySizeSuggestion))
        val bodySizeResources: Resources = bodySizeSuggestion.getResources()
        val bigBodyProgressBar: LcwProgressBar =
            findViewByIdRecursive(id.bigBodyProgressBar, bodySizeSuggestion) as LcwProgressBar?
                ?: throw NullPointerException(
                    "Missing required view with ID: " + bodySizeResources.getResourceName(
                        id.bigBodyProgressBar,
                    ),
                )
        val bigBodyText: LcwTextView =
            findViewByIdRecursive(id.bigBodyText, bodySizeSuggestion) as LcwTextView?
                ?: throw NullPointerException(
                    "Missing required view with ID: " + bodySizeResources.getResourceName(
                        id.bigBodyText,
                    ),
                )
        // clMain must exist in the size-suggestion subtree; a layout without it throws here even
        // though OrderDetailBinding is built from the other children.
        val clMain: LcwConstraintLayout =
            findViewByIdRecursive(id.clMain, bodySizeSuggestion) as LcwConstraintLayout?
                ?: throw NullPointerException(
                    "Missing required view with ID: " + bodySizeResources.getResourceName(
                        id.clMain,
                    ),
                )
        val dropDownIcon: LcwImageView =
            findViewByIdRecursive(id.dropDownIcon, bodySizeSuggestion) as LcwImageView?
                ?: throw NullPointerException(
                    "Missing required view with ID: " + bodySizeResources.getResourceName(
                        id.dropDownIcon,
                    ),
                )
        val extraItemsContainer: LcwLinearLayout =
            findViewByIdRecursive(id.extraItemsContainer, bodySizeSuggestion) as LcwLinearLayout?
                ?: throw NullPointerException(
                    "Missing required view with ID: " + bodySizeResources.getResourceName(
                        id.extraItemsContainer,
                    ),
                )
        // ivSuggestion is required in the same way as clMain: its absence throws before the
        // subtree binding is created.
        val ivSuggestion: LcwImageView =
            findViewByIdRecursive(id.ivSuggestion, bodySizeSuggestion) as LcwImageView?
                ?: throw NullPointerException(
                    "Missing required view with ID: " + bodySizeResources.getResourceName(
                        id.ivSuggestion,
                    ),
                )
        val selfBodyProgressBar: LcwProgressBar =
            findViewByIdRecursive(id.selfBodyProgressBar, bodySizeSuggestion) as LcwProgressBar?
                ?: throw NullPointerException(
                    "Missing required view with ID: " + bodySizeResources.getResourceName(
                        id.selfBodyProgressBar,
                    ),
                )
        val selfBodyText: LcwTextView =
            findViewByIdRecursive(id.selfBodyText, bodySizeSuggestion) as LcwTextView?
                ?: throw NullPointerException(
                    "Missing required view with ID: " + bodySizeResources.getResourceName(
                        id.selfBodyText,
                    ),
                )
        val smallBodyProgressBar: LcwProgressBar =
            findViewByIdRecursive(id.smallBodyProgressBar, bodySizeSuggestion) as LcwProgressBar?
                ?: throw NullPointerException(
                    "Missing required view with ID: " + bodySizeResources.getResourceName(
                        id.smallBodyProgressBar,
                    ),
                )
        val smallBodyText: LcwTextView =
            findViewByIdRecursive(id.smallBodyText, bodySizeSuggestion) as LcwTextView?
                ?: throw NullPointerException(
                    "Missing required view with ID: " + bodySizeResources.getResourceName(
                        id.smallBodyText,
                    ),
                )
        val tvBodySizeSuggestion: LcwTextView =
            findViewByIdRecursive(id.tvBodySizeSuggestion, bodySizeSuggestion) as LcwTextView?
                ?: throw NullPointerException(
                    "Missing required view with ID: " + bodySizeResources.getResourceName(
                        id.tvBodySizeSuggestion,
                    ),
                )
        val tvExact: LcwTextView =
            findViewByIdRecursive(id.tvExact, bodySizeSuggestion) as LcwTextView?
                ?: throw NullPointerException("Missing required view with ID: " + bodySizeResources.getResourceName(id.tvExact))
        val tvGetBigger: LcwTextView =
            findViewByIdRecursive(id.tvGetBigger, bodySizeSuggestion) as LcwTextView?
                ?: throw NullPointerException("Missing required view with ID: " + bodySizeResources.getResourceName(id.tvGetBigger))
        val tvSmall: LcwTextView =
            findViewByIdRecursive(id.tvSmall, bodySizeSuggestion) as LcwTextView?
                ?: throw NullPointerException("Missing required view with ID: " + bodySizeResources.getResourceName(id.tvSmall))
        // Arguments are positional, so their order must match OrderDetailBinding's constructor.
        // Casting bodySizeSuggestion to LcwConstraintLayout throws ClassCastException if the
        // layout declares another type for that ID.
        val bodySizeSuggestionBinding = OrderDetailBinding(
            bodySizeSuggestion as LcwConstraintLayout,
            bigBodyProgressBar,
            bigBodyText,
            dropDownIcon,
            extraItemsContainer,
            selfBodyProgressBar,
            selfBodyText,
            smallBodyProgressBar,
            smallBodyText,
            tvBodySizeSuggestion,
            tvExact,
            tvGetBigger,
            tvSmall,
        )
        // The search root returns to headerItem for the remaining header children, and
        // headerResources again names any missing ID.
        val cvFilterBadge: LcwCardView =
            findViewByIdRecursive(id.cvFilterBadge, headerItem) as LcwCardView?
                ?: throw NullPointerException(
                    "Missing required view with ID: " + headerResources.getResourceName(
                        id.cvFilterBadge,
                    ),
                )
        val filterProduct: LcwLinearLayout =
            findViewByIdRecursive(id.filter_product, headerItem) as LcwLinearLayout?
                ?: throw NullPointerException(
                    "Missing required view with ID: " + headerResources.getResourceName(
                        id.filter_product,
                    ),
                )
        // ivFilter and ivSort below are required icons in the header; a missing one throws here.
        val ivFilter: LcwImageView =
            findViewByIdRecursive(id.ivFilter, headerItem) as LcwImageView?
                ?: throw NullPointerException("Missing required view with ID: " + headerResources.getResourceName(id.ivFilter))
        val ivSort: LcwImageView =
            findViewByIdRecursive(id.ivSort, headerItem) as LcwImageView?
                ?: throw NullPointerException("Missing required view with ID: " + headerResources.getResourceName(id.ivSort))
        // A ConstraintLayout Group draws nothing itself and toggles the visibility of the views it
        // references, which is why it is typed as androidx Group rather than an Lcw widget.
        val onlyPhotoGroup: Group =
            findViewByIdRecursive(id.onlyPhotoGroup, headerItem) as Group?
                ?: throw NullPointerException(
                    "Missing required view with ID: " + headerResources.getResourceName(
                        id.onlyPhotoGroup,
                    ),
                )
        val photoList: LcwRecyclerView =
            findViewByIdRecursive(id.photoList, headerItem) as LcwRecyclerView?
                ?: throw NullPointerException("Missing required view with ID: " + headerResources.getResourceName(id.photoList))
        // Second nested subtree inside the header, handled like bodySizeSuggestion: null-check
        // first, then its children are searched under it.
        val reviewSummary = findViewByIdRecursive(id.reviewSummary, headerItem)
        if (reviewSummary == null) throw NullPointerException("Missing required view with ID: " + headerResources.getResourceName(id.reviewSummary))
        // Review-summary children report missing IDs through this subtree's Resources.
        val reviewSummaryResources: Resources = reviewSummary.getResources()
        val tvElsivaHeader: LcwTextView =
            findViewByIdRecursive(id.tvElsivaHeader, reviewSummary) as LcwTextView?
                ?: throw NullPointerException(
                    "Missing required view with ID: " + reviewSummaryResources.getResourceName(
                        id.tvElsivaHeader,
                    ),
                )
        val tvReviewSummary: LcwTextView =
            findViewByIdRecursive(id.tvReviewSummary, reviewSummary) as LcwTextView?
                ?: throw NullPointerException(
                    "Missing required view with ID: " + reviewSummaryResources.getResourceName(
                        id.tvReviewSummary,
                    ),
                )
        // Built before the remaining header lookups, so a missing review-summary child fails
        // before sortConstraint, sortProduct, tvFilter and tvSort are checked. The cast of
        // reviewSummary to LcwConstraintLayout also happens here and can throw ClassCastException.
        val reviewSummaryBinding = ConstraintTextBinding(
            reviewSummary as LcwConstraintLayout,
            tvElsivaHeader,
            tvReviewSummary,
            6,
        )
        // sortConstraint must exist under headerItem; its lookup runs before sortProduct, so a
        // layout missing both reports sortConstraint.
        val sortConstraint: LcwConstraintLayout =
            findViewByIdRecursive(id.sortConstraint, headerItem) as LcwConstraintLayout?
                ?: throw NullPointerException(
                    "Missing required view with ID: " + headerResources.getResourceName(
                        id.sortConstraint,
                    ),
                )
        val sortProduct: LcwLinearLayout =
            findViewByIdRecursive(id.sort_product, headerItem) as LcwLinearLayout?
                ?: throw NullPointerException(
                    "Missing required view with ID: " + headerResources.getResourceName(
                        id.sort_product,
                    ),
                )
        val tvFilter: LcwTextView =
            findViewByIdRecursive(id.tvFilter, headerItem) as LcwTextView?
                ?: throw NullPointerException("Missing required view with ID: " + headerResources.getResourceName(id.tvFilter))
        val tvSort: LcwTextView =
            findViewByIdRecursive(id.tvSort, headerItem) as LcwTextView?
                ?: throw NullPointerException("Missing required view with ID: " + headerResources.getResourceName(id.tvSort))
        // Assembles the header binding from the header root, its text views, the two nested
        // bindings, the filter and sort containers, the photo group and the photo list. Arguments
        // are positional and must follow AgreementBinding's constructor order.
        val headerItemBinding = AgreementBinding(
            headerItem as LcwConstraintLayout,
            allComments,
            bodySizeSuggestionBinding,
            filterProduct,
            onlyPhotoGroup,
            photoList,
            reviewSummaryBinding,
            sortProduct,
            tvFilter,
            tvSort,
        )
        // Lookups return to the root view for the rest of the screen, and rootResources again
        // names any missing ID.
        val ivBack: LcwImageView =
            findViewByIdRecursive(id.ivBack, view) as LcwImageView?
                ?: throw NullPointerException("Missing required view with ID: " + rootResources.getResourceName(id.ivBack))
        // Typed as AppCompatImageView, so any image view deriving from it passes the cast; a
        // missing one still throws.
        val ivPhotoIcon: AppCompatImageView =
            findViewByIdRecursive(id.ivPhotoIcon, view) as AppCompatImageView?
                ?: throw NullPointerException("Missing required view with ID: " + rootResources.getResourceName(id.ivPhotoIcon))
        val rvComment: LcwRecyclerView =
            findViewByIdRecursive(id.rvComment, view) as LcwRecyclerView?
                ?: throw NullPointerException("Missing required view with ID: " + rootResources.getResourceName(id.rvComment))
        // The basket component is a custom view type; its ID must resolve to an
        // AddBasketComponent, or the cast throws ClassCastException.
        val slideBasketLayout: AddBasketComponent =
            findViewByIdRecursive(id.slideBasketLayout, view) as AddBasketComponent?
                ?: throw NullPointerException(
                    "Missing required view with ID: " + rootResources.getResourceName(
                        id.slideBasketLayout,
                    ),
                )
        val svAllComments: LcwNestedScrollView =
            findViewByIdRecursive(id.svAllComments, view) as LcwNestedScrollView?
                ?: throw NullPointerException(
                    "Missing required view with ID: " + rootResources.getResourceName(
                        id.svAllComments,
                    ),
                )
        // Arguments are evaluated left to right. The root cast to LcwConstraintLayout runs first,
        // then tvPhotoNotFound and tvTitle are looked up inline, so those two are the last views
        // checked. A root of the wrong type is therefore reported before either of them could be
        // found missing.
        return AllCommentsLayoutBinding(
            view as LcwConstraintLayout,
            btn,
            emptyLayout,
            headerItemBinding,
            ivBack,
            rvComment,
            svAllComments,
            findViewByIdRecursive(id.tvPhotoNotFound, view) as LcwTextView?
                ?: throw NullPointerException(
                    "Missing required view with ID: " + rootResources.getResourceName(
                        id.tvPhotoNotFound,
                    ),
                ),
            findViewByIdRecursive(id.tvTitle, view) as LcwTextView?
                ?: throw NullPointerException("Missing required view with ID: " + rootResources.getResourceName(id.tvTitle)),
        )
    }
}
