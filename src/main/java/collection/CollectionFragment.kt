/*
 * Shows the user's collections in two lists, of which the view model makes exactly one visible,
 * and turns every tap, list end and fragment result into an event for CollectionListViewModel.
 * onViewCreated does all the wiring. It publishes the view model through two holders that the
 * adapters and openShareSheet read, attaches adapters and paging listeners, then starts collectors
 * tied to the view's lifecycle. These push list contents, visibility, the collection name, reload
 * flags and navigation requests into the views. Results posted under fixed fragment-result keys
 * become load events, and onDestroy empties both holders again.
 */
package collection

import adapter.UserCollectionAdapter
import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.checkout6.HiltFragment
import kotlin.coroutines.cancellation.CancellationException
import ui.util.setDebouncedClickListener
import app.binding2.FragmentCollectionBinding
import com.belrator.android.R
import ui.decoration.GridSpacingItemDecoration
import app.util.viewBinding
import failure.CollectionFlowException
import holder.ViewModelHolder
import javax.inject.Inject
import kotlinx.coroutines.launch
import logging.recordException
import reference.ViewModelReference
import report.DefaultReporter
import app.locale.LocalizedStrings
import androidx.fragment.app.setFragmentResultListener
import app.collection2.InfiniteScrollListener
import app.collection2.RetryLoad
import state.ToggleState
import androidx.navigation.fragment.findNavController
import app.collection.create.CreateCollectionBottomSheet
import com.lcw.navigation.ScreenDestination

class CollectionFragment : HiltFragment(1) {

    @Inject
    lateinit var stringResourceManager: LocalizedStrings

    @Inject
    lateinit var toggleState: ToggleState

    /**
     * Shared with both adapters. It is filled with the view model in onViewCreated and cleared in
     * onDestroy, so it holds null before the first view exists and after the fragment is
     * destroyed.
     */
    private val viewModelRef = ViewModelReference(19)
    /**
     * Read only by openShareSheet, with the same fill and clear timing as viewModelRef, so
     * openShareSheet does nothing while it is empty.
     */
    private val viewModelHolder = ViewModelHolder(28, 0)

    private val binding by viewBinding(FragmentCollectionBinding::bind)
    /**
     * These lazy fragment-level adapters are built on first use in onViewCreated and kept across
     * view recreations. Both receive the reference object rather than the view model, so they see
     * whatever value it currently holds.
     */
    private val rvFirstAdapter by lazy { UserCollectionAdapter(viewModelRef) }
    private val rvSecondAdapter by lazy { UserCollectionAdapter(viewModelRef) }

    override val viewModel: CollectionListViewModel by viewModels()

    /**
     * Goes through viewModelHolder instead of the viewModel delegate, so a call before
     * onViewCreated or after onDestroy drops the event instead of delivering it.
     */
    fun openShareSheet(url: String, encodedUrl: String) {
        (viewModelHolder.value as CollectionListViewModel?)?.let {
            it.onEvent(OpenShareBottomSheetFragment(url, encodedUrl))
        }
    }

    /**
     * Unlike openShareSheet, this reads the viewModel delegate directly and does not depend on the
     * holders being filled.
     */
    fun openEditCollectionFragment(bundle: Bundle) {
        viewModel.onEvent(OpenEditCollectionFragment(bundle))
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clearing both holders stops the adapters and openShareSheet from reaching the view model
        // once the fragment is gone.
        viewModelRef.value = null
        viewModelHolder.value = null
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        // Gives the member-advantage view a map from each string resource ID to its text from
        // LocalizedStrings. The view runs on the fragment's lifecycleScope, not the view's.
        binding.memberAdvantageView.initMemberAdvantageComponentResource(
            coroutineScope = lifecycleScope,
            resources = buildMap {
                set(
                    R.string.firstToKnowAboutDiscounts,
                    stringResourceManager.getString(R.string.firstToKnowAboutDiscounts)
                )
                set(
                    R.string.freeShippingOnFirstPurchase,
                    stringResourceManager.getString(R.string.freeShippingOnFirstPurchase)
                )
                set(
                    R.string.ableToCashOnDelivery,
                    stringResourceManager.getString(R.string.ableToCashOnDelivery)
                )
                set(R.string.whyBecomeMember, stringResourceManager.getString(R.string.whyBecomeMember))
                set(R.string.register, stringResourceManager.getString(R.string.register))
                set(R.string.or, stringResourceManager.getString(R.string.or))
                set(R.string.areYouAlreadyMember, stringResourceManager.getString(R.string.areYouAlreadyMember))
                set(R.string.login, stringResourceManager.getString(R.string.login))
            },
        )

        // Filled before the adapters are created and attached below, so the reference they receive
        // already holds the view model.
        viewModelRef.value = viewModel
        viewModelHolder.value = viewModel

        val layoutFirstManager = binding.firstList.layoutManager
        val layoutSecondManager = binding.secondList.layoutManager

        // Each list pages on its own: reaching the end of one sends a load-more event for that
        // list only.
        val firstListScrollListener = object : InfiniteScrollListener(layoutFirstManager) {
            override fun onLoadMore() {
                viewModel.onEvent(LoadMoreFirstCollectionEvent)
            }
        }

        val secondListScrollListener = object : InfiniteScrollListener(layoutSecondManager) {
            override fun onLoadMore() {
                viewModel.onEvent(LoadMoreSecondCollectionEvent)
            }
        }
        // Converted to whole pixels once. The same decoration instance goes on both lists, so both
        // get identical spacing.
        val dp14 = resources.getDimensionPixelSize(R.dimen.dp_14)
        val gridSpacingItemDecoration = GridSpacingItemDecoration(0, dp14)

        this.binding.apply {
            firstList.adapter = rvFirstAdapter
            firstList.addItemDecoration(gridSpacingItemDecoration)
            firstList.addOnScrollListener(firstListScrollListener)

            secondList.adapter = rvSecondAdapter
            secondList.addItemDecoration(gridSpacingItemDecoration)
            secondList.addOnScrollListener(secondListScrollListener)

            // The create button only sends an event. The create sheet opens when
            // CreateCollectionClickEvent later arrives on viewModel.navigation, in the collector
            // below.
            createButton.setDebouncedClickListener(600L) { viewModel.onEvent(CreateCollectionClickEvent) }
            editButton.setDebouncedClickListener(600L) { viewModel.onEvent(EditCollectionClickEvent) }
            backButton.setDebouncedClickListener(600L) { viewModel.onEvent(BackEvent) }
            shareButton.setDebouncedClickListener(600L) { viewModel.onEvent(OpenCollectionShareSheetEvent) }
            moreButton.setDebouncedClickListener(600L) { viewModel.onEvent(ChangeCollectionsLayoutEvent) }

            // Login and sign-up taps become OpenAuthFragmentEvent and OpenRegisterFragmentEvent
            // through the private handlers at the end of the class.
            memberAdvantageView.setLoginClickListener(::onLoginClick)

            memberAdvantageView.setSignUpClickListener(::onSignUpClick)
        }

        // Collection runs only while the view is at least STARTED. repeatOnLifecycle cancels the
        // block on stop and restarts it on the next start, so no update reaches a stopped view.
        viewLifecycleOwner.lifecycleScope.launch {
            runCatching {
                viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                    // Each emission replaces the first adapter's whole list through submitList.
                    viewModel.collections.collect { rvFirstAdapter.submitList(it) }
                }
            }.onFailure {
                // runCatching also catches the cancellation that ends this coroutine when the view
                // is destroyed. Rethrowing it keeps cancellation working and keeps it out of the
                // error report.
                if (it is CancellationException) throw it
                // Reports the failed collection under this fragment's tag
                recordException(CollectionFlowException(tag.orEmpty()), DefaultReporter)
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            runCatching {
                viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                    // Same pattern as the first list, feeding rvSecondAdapter from
                    // secondCollections.
                    viewModel.secondCollections.collect { rvSecondAdapter.submitList(it) }
                }
            }.onFailure {
                if (it is CancellationException) throw it
                recordException(CollectionFlowException(tag.orEmpty()), DefaultReporter)
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            runCatching {
                viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                    // Exactly one list shows at a time: true shows secondList and hides firstList,
                    // and false does the reverse.
                    viewModel.isSecondListVisible.collect {
                        binding.firstList.isVisible = !it
                        binding.secondList.isVisible = it
                    }
                }
            }.onFailure {
                if (it is CancellationException) throw it
                recordException(CollectionFlowException(tag.orEmpty()), DefaultReporter)
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            runCatching {
                viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                    // The edit button's label follows the current collection name.
                    viewModel.collectionName.collect { binding.editButton.text = it }
                }
            }.onFailure {
                if (it is CancellationException) throw it
                recordException(CollectionFlowException(tag.orEmpty()), DefaultReporter)
            }
        }

        // A collection changed on another screen (renamed, deleted): the lists again.
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                toggleState.flow.collect {
                    // The flag is reset to false before the reload is requested, so one raised
                    // flag yields one RetryLoad(true). A null or false value does nothing.
                    if (it == true) {
                        toggleState.setFlag(false)
                        viewModel.send(RetryLoad(true))
                    }
                }
            }
        }

        // What the screen asks to open: the create button's sheet, a tapped collection's detail.
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.navigation.collect { event ->
                    when (event) {
                        // The sheet is shown on parentFragmentManager, the same manager these
                        // result listeners register on, so results it posts under the keys below
                        // reach this fragment.
                        CreateCollectionClickEvent -> CreateCollectionBottomSheet
                            .createCollectionSheet("CREATE_NEW_COLLECTION", "", emptyList<Any>(), "")
                            .show(parentFragmentManager, "CreateCollectionBottomSheetFragment")
                        is OpenCollectionDetailFragment -> navigator.navigateTo(
                            findNavController(),
                            ScreenDestination.CollectionDetail(event.item.collectionId, event.item.collectionName),
                        )
                        else -> Unit
                    }
                }
            }
        }

        // A collection made in the create sheet: the lists again, with it.
        setFragmentResultListener("CREATE_BOTTOM_SHEET_RESULT_CREATE_COLLECTION") { _, _ ->
            viewModel.onEvent(LoadCollectionEvent)
        }

        // The parent fragment manager keeps one listener per key, so each view recreation replaces
        // the earlier listener instead of adding another. Here the result bundle is passed on to
        // the first-list load.
        setFragmentResultListener("RESULT_ADD_NEW_PRODUCT") { _, bundle ->
            viewModel.onEvent(LoadFirstCollectionEvent(bundle))
        }

        // Delete, rename, move and share results all cause the same full reload, and their bundles
        // are ignored.
        setFragmentResultListener("RESULT_DELETE_COLLECTION") { _, _ ->
            viewModel.onEvent(LoadCollectionEvent)
        }

        setFragmentResultListener("RESULT_RENAME_COLLECTION") { _, _ ->
            viewModel.onEvent(LoadCollectionEvent)
        }

        setFragmentResultListener("RESULT_MOVE_COLLECTION") { _, _ ->
            viewModel.onEvent(LoadCollectionEvent)
        }

        setFragmentResultListener("RESULT_SHARE_COLLECTION") { _, _ ->
            viewModel.onEvent(LoadCollectionEvent)
        }

        // Reloads first, then forwards the result bundle as a rename event, so the view model gets
        // the two events in that order.
        setFragmentResultListener("CREATE_BOTTOM_SHEET_RESULT_RENAME_COLLECTION") { _, bundle ->
            viewModel.onEvent(LoadCollectionEvent)
            viewModel.onEvent(RenameCollectionDeeplinkEvent(bundle))
        }
    }

    /**
     * These handlers are passed as method references to the member-advantage view's login and
     * sign-up listeners.
     */
    private fun onLoginClick() {
        viewModel.onEvent(OpenAuthFragmentEvent)
    }

    private fun onSignUpClick() {
        viewModel.onEvent(OpenRegisterFragmentEvent)
    }
}
