/*
 * Shows a bottom sheet that creates or renames a collection. The create button sends the typed
 * name to the view model. Three collectors, each tied to the view's started state, push the view
 * model's state, title and events back into the views. The state sets the error message, its
 * visibility and the name field's tint; an event hands a result to the parent fragment manager and
 * closes the sheet. The presenter holder is filled in onViewCreated and emptied in onDestroy, so
 * clicks reach the view model only in between.
 */
package app.collection.create

import android.os.Bundle
import android.view.View
import androidx.fragment.app.setFragmentResult
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.analytics.AnalyticsLogger
import app.logging.ErrorReporter.report
import app.util.viewBinding
import bottomsheet.SimilarProductListBottomSheetFactory
import app.flow4.EventBus
import app.presenter.Presenter
import app.quicklook.LayoutFragmentBase
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import ui.loading.LoadingViewModel
import ui.util.setDebouncedClickListener

class CreateCollectionBottomSheet : LayoutFragmentBase(3) {

    // Holds the view model only while the fragment is alive; click handling goes through it
    private val presenterHolder = Presenter<CreateCollectionViewModel>()
    /**
     * Scoped to this fragment, so it survives configuration changes; the default factory hands the
     * arguments set by createCollectionSheet to the view model's SavedStateHandle.
     */
    override val viewModel: CreateCollectionViewModel by viewModels()

    private val binding by viewBinding(CreateCollectionBindingFactory)

    /**
     * Exposes the same view model instance under its LoadingViewModel type.
     */
    fun getViewModel2(): LoadingViewModel {
        return viewModel
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cleared here so the holder keeps no reference to the view model; a later tap finds null
        // and does nothing.
        presenterHolder.presenter = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        presenterHolder.presenter = viewModel

        binding.ivClose.setDebouncedClickListener(600L) { dismiss() }
        binding.btnCreateCollection.setDebouncedClickListener(600L) {
            // Read at tap time and passed as typed, so an empty or blank name still reaches
            // createCollection2.
            val collectionName = binding.etCollectionName.text.toString()
            presenterHolder.presenter?.createCollection2(collectionName)
        }

        // Each collector runs while the view is started; a failure is reported with the fragment tag
        viewLifecycleOwner.lifecycleScope.launch {
            try {
                // Collection stops when the view drops below STARTED and starts again when it
                // returns.
                viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                    viewModel.uiState.collectLatest { state ->
                        binding.tvRenameCollectionAlertMessage.text = state.errorText
                        binding.tvRenameCollectionAlertMessage.isVisible = state.errorTextVisibility
                        binding.etCollectionName.backgroundTintList =
                            ContextCompat.getColorStateList(requireContext(), state.editTextBackgroundTint)
                    }
                }
            } catch (e: Throwable) {
                // Cancellation, as when the view is destroyed, is rethrown so the coroutine ends
                // normally instead of being reported as a failure.
                if (e is CancellationException) throw e
                report(
                    EventBus(
                        this@CreateCollectionBottomSheet.getTag() ?: "",
                    ),
                    AnalyticsLogger
                )
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            try {
                viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                    viewModel.title.collectLatest { title ->
                        binding.tvAppBarTitle.text = title
                    }
                }
            } catch (e: Throwable) {
                if (e is CancellationException) throw e
                report(
                    EventBus(
                        this@CreateCollectionBottomSheet.getTag() ?: "",
                    ),
                    AnalyticsLogger
                )
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            try {
                viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                    // Any emitted event closes the sheet; a created or renamed collection goes to
                    // the screen that opened it first.
                    viewModel.events.collectLatest { event ->
                        when (event) {
                            is CreateNewCollection -> setFragmentResult("CREATE_BOTTOM_SHEET_RESULT_CREATE_COLLECTION",
                                bundleOf("SIMPLIFIED_COLLECTION_ITEM" to event.simplifiedCollectionUiModel))
                            is UpdateCollectionName -> setFragmentResult("CREATE_BOTTOM_SHEET_RESULT_RENAME_COLLECTION",
                                bundleOf("SIMPLIFIED_COLLECTION_ITEM" to event.simplifiedCollectionUiModel))
                        }
                        // Runs after setFragmentResult, so the result is posted before the sheet
                        // leaves; other event types, such as MoveToCollection, match no branch and
                        // only dismiss.
                        dismiss()
                    }
                }
            } catch (e: Throwable) {
                if (e is CancellationException) throw e
                report(
                    EventBus(
                        this@CreateCollectionBottomSheet.getTag() ?: "",
                    ),
                    AnalyticsLogger
                )
            }
        }
    }

    companion object {
        @JvmField
        val defaultOptions = SimilarProductListBottomSheetFactory(0)

        /** The sheet for [collectionType], with the arguments its view model reads. */
        fun createCollectionSheet(collectionType: String?, collectionName: String?, productList: List<*>, collectionId: String?) =
            CreateCollectionBottomSheet().apply {
                // Keys must match what the view model reads. The list is copied into an ArrayList
                // so bundleOf stores it as Serializable whatever List the caller passed, and a
                // null type, name or id is stored as null.
                arguments = bundleOf(
                    "collectionType" to collectionType,
                    "collectionName" to collectionName,
                    "productList" to ArrayList(productList),
                    "collectionId" to collectionId,
                )
            }
    }
}
