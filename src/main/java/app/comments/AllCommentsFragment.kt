/*
 * Shows a product's full comment list with photos, sorting, filtering, a size suggestion and an
 * add-to-cart button, and sends every user action to CommentSummaryViewModel as a click object
 * through viewModel.click. Votes, comment photo taps and text changes from the comment adapter go
 * through CommentsDelegate instead. Three collectors started in onViewCreated pass uiStateFlow and
 * viewState to UiStateBinder and hand each eventFlow event back to this fragment, all only while
 * the view is at least STARTED. Results from the sort, filter and quick look screens also become
 * click objects for the view model. The delegate must get the view model before any adapter
 * callback can reach it.
 */
package app.comments

import android.os.Bundle
import android.view.View
import androidx.core.os.BundleCompat
import androidx.core.view.isVisible
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.FragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.checkout.adapter.CommentAdapter
import app.checkout.adapter.CommentListener
import app.checkout.adapter.PhotoAdapter
import app.checkout.address.HiltBaseFragment
import reporting.reportError
import app.exceptions.FlowCollectionError
import app.locale.LocalizedStrings
import app.analytics.AnalyticsLogger
import app.media4.CommentsDelegate
import androidx.fragment.app.setFragmentResultListener
import app.selection.AllCommentSortFragment.Companion.SORT_FILTER_KEY
import app.selection.AllCommentSortFragment.Companion.SORT_FILTER_TYPE
import app.selection.AllCommentSortFragment.Companion.SORT_FILTER_VALUE
import com.lcw.feature.precheckout.presentation.commentsummary.commentfilter.model.FilterNavigationUiModel
import com.lcw.feature.precheckout.presentation.databinding.FragmentAllCommentsBinding
import com.lcw.feature.precheckout.presentation.productdetail.component.comment.model.VoteStatusData
import com.lcw.feature.product.domain.model.commentSummary.EvaluationUiModel
import com.lcw.feature.product.domain.model.productDetail.enums.VoteStatusType
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlin.math.abs
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch
import ui.util.setDebouncedClickListener
import app.util.viewBinding

@AndroidEntryPoint
class AllCommentsFragment : HiltBaseFragment(5), CommentListener {

    override val viewModel: CommentSummaryViewModel by viewModels()
    /**
     * Built on the first .value in onViewCreated; a tapped photo goes to the view model as
     * OnPhotoItemClick, and the scroll listener closes its items on large jumps.
     */
    val commentsAdapter = lazy {
        PhotoAdapter(
            onPhotoItemClick = { viewModel.click(OnPhotoItemClick(it)) }
        )
    }

    /**
     * Lazy so stringResourceManager, a lateinit filled by Hilt injection, is read only when
     * onViewCreated first takes .value, since reading it earlier would throw; this fragment is the
     * adapter's CommentListener.
     */
    val summaryAdapter = lazy {
        CommentAdapter(stringResourceManager, this)
    }
    /**
     * Handles the CommentListener calls below; it has no view model until onViewCreated sets one.
     */
    val commentsDelegate = CommentsDelegate()

    val binding by viewBinding(FragmentAllCommentsBinding::bind)

    @Inject
    lateinit var stringResourceManager: LocalizedStrings

    /**
     * Empties the view model's tempStore only when the fragment itself is destroyed, not on each
     * view teardown.
     */
    override fun onDestroy() {
        viewModel.tempStore.clear()
        super.onDestroy()
    }

    override fun onPhotoClick(imageUrl: String, evaluation: EvaluationUiModel) {
        commentsDelegate.onPhotoClick(imageUrl, evaluation)
    }

    override fun getVoteStatus(id: Long): VoteStatusData? {
        return commentsDelegate.getVoteStatus(id)
    }

    override fun onVoteClick(
        id: Long,
        position: Int,
        grandparentPosition: Int,
        voteType: VoteStatusType?,
        voteResultCallback: ((voteResult: VoteResult) -> Unit)?
    ) {
        commentsDelegate.onVoteClick(id, position, grandparentPosition, voteType, voteResultCallback)
    }

    override fun onTextChanged(text: String, resourceProvider: LocalizedStrings) {
        commentsDelegate.onTextChanged(text, resourceProvider)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Set before any collector or listener starts, so adapter callbacks that go through the
        // delegate find a view model.
        commentsDelegate.viewModel = viewModel
        viewLifecycleOwner.lifecycleScope.launch {
            // runCatching also catches the CancellationException raised when the view is
            // destroyed, so it is rethrown below; other collection failures are reported with the
            // fragment tag, or an empty string when there is no tag.
            runCatching {
                viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                    viewModel.uiStateFlow.collect {
                        // A new binder for each emission; VIEW_STATE leads to bindUiState, because
                        // only CURRENT_STATE selects bindViewState.
                        UiStateBinder(UiStateCase.VIEW_STATE, this@AllCommentsFragment).bind(it)
                    }
                }
            }.onFailure {
                if (it is CancellationException) throw it
                reportError(FlowCollectionError(tag ?: ""), AnalyticsLogger)
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            runCatching {
                viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                    viewModel.viewState.collect {
                        // CURRENT_STATE makes the binder cast this value to AllCommentsViewState
                        // and set the labels.
                        UiStateBinder(UiStateCase.CURRENT_STATE, this@AllCommentsFragment).bind(it)
                    }
                }
            }.onFailure {
                if (it is CancellationException) throw it
                reportError(FlowCollectionError(tag ?: ""), AnalyticsLogger)
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            runCatching {
                viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                    // Each event is given this fragment and acts on it itself.
                    viewModel.eventFlow.collect { event ->
                        event.handle(this@AllCommentsFragment)
                    }
                }
            }.onFailure {
                if (it is CancellationException) throw it
                reportError(FlowCollectionError(tag ?: ""), AnalyticsLogger)
            }
        }

        // Registered on the parent fragment manager and tied to this fragment's lifecycle. A
        // result that lacks any of the three values, or has one empty, is dropped; otherwise all
        // three go on unchanged as one OnSortSelected.
        setFragmentResultListener("SORT_SELECTED_REQUEST_KEY") { _, data ->
            with(data) {
                val sortFilterKey = getString(SORT_FILTER_KEY)
                val sortFilterType = getString(SORT_FILTER_TYPE)
                val sortFilterValue = getString(SORT_FILTER_VALUE)

                if (sortFilterKey.isNullOrEmpty() || sortFilterType.isNullOrEmpty() || sortFilterValue.isNullOrEmpty())
                    return@setFragmentResultListener

                viewModel.click(
                    OnSortSelected(sortFilterKey, sortFilterType, sortFilterValue)
                )
            }
        }

        binding.rvSummary.adapter = summaryAdapter.value
        // Runs on every scroll of the outer view but acts only when rvComments cannot scroll in
        // the Constants.ZERO direction. The else belongs to the inner if: a move of at most 100
        // px, such as scrollY 520 from 450 (70), sends EndOfScroll(false), while a jump of 200
        // closes all photo adapter items instead.
        binding.nsvMain.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { scrollView, scrollX, scrollY, oldScrollX, oldScrollY ->
            if (!binding.toolbarLayout.rvComments.canScrollVertically(Constants.ZERO))
                if (abs(scrollY - oldScrollY) <= 100)
                    viewModel.click(EndOfScroll(false))
                else commentsAdapter.value.closeAllItems()
        })
        binding.toolbarLayout.rvComments.adapter = commentsAdapter.value

        with(binding) {
            ibClose.setDebouncedClickListener {
                viewModel.click(OnClose)
            }

            btnAddToCart.setDebouncedClickListener {
                viewModel.click(DialogButtonClick)
            }

            with(toolbarLayout.llSizeSuggestionContents) {

                // Only touches the binding, the view model is not involved
                ibInfoToCloseAndOpenSizeSuggestion.setDebouncedClickListener {
                    clSizeSuggestion.isVisible = !clSizeSuggestion.isVisible
                }
            }

            toolbarLayout.llFilter.setDebouncedClickListener {
                viewModel.click(OnFilterClicked)
            }

            toolbarLayout.llSort.setDebouncedClickListener {
                viewModel.click(OnSortClicked)
            }
        }

        // getInt yields 0 for a missing tag id, so only negative ids become null. The filter
        // screen sends its choices as one FilterNavigationUiModel; a missing one reads no photo
        // filter and no chips.
        setFragmentResultListener("KEY_FILTER_SELECT") { _, data ->
            val filter = BundleCompat.getParcelable(data, "KEY_FILTER_NAVIGATION_UI_MODEL", FilterNavigationUiModel::class.java)
            viewModel.click(
                OnFilterSelected(
                    photoTagId = data.getInt(BUNDLE_ARGS_TAG_ID).takeIf { it >= 0 },
                    ibImageOnlyCommentSwitchButtonIsChecked = filter?.onlyPhotoComments == true,
                    chipsValue = filter?.searchFieldsList
                )
            )
        }
        // Listens on childFragmentManager with the view's lifecycle, so only child fragments'
        // results arrive, and only while the view exists. Results without a successful add to cart
        // are dropped, so OnQuickLookResult always carries true; a missing price becomes an empty
        // string, while a missing size stays null.
        childFragmentManager.setFragmentResultListener(
            "requestListener",
            viewLifecycleOwner,
            FragmentResultListener { _, result ->
                if (!result.getBoolean(BUNDLE_ARGS_IS_CART_SUCCESS)) return@FragmentResultListener
                viewModel.click(
                    OnQuickLookResult(
                        isAddToCartSuccess = true,
                        selectedSize = result.getString(BUNDLE_PRODUCT_DETAIL_SELECTED_SIZE),
                        result.getString(BUNDLE_PRODUCT_DETAIL_PRODUCT_PRICE).orEmpty()
                    )
                )
            })
    }
}

/** The result keys this screen reads: the filter screen's photo tag, quick look's cart result, size and price. */
private const val BUNDLE_ARGS_TAG_ID = "BUNDLE_ARGS_TAG_ID"
private const val BUNDLE_ARGS_IS_CART_SUCCESS = "addToCartResult"
private const val BUNDLE_PRODUCT_DETAIL_SELECTED_SIZE = "selectedSize"
private const val BUNDLE_PRODUCT_DETAIL_PRODUCT_PRICE = "LAST_PRICE"
