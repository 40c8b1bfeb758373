/*
 * Drives the comment filter screen. It binds four debounced clicks to navigation or view-model
 * events, attaches the option list, and launches three CommentsFilterLifecycleCollector instances
 * with case indices 0 to 2 on the view's lifecycle. Option and header clicks from the adapter come
 * back through CommentFilterListener. They are passed on to a CommentFilterOptionListener that
 * receives the view model in onViewCreated. The render methods hand each state or event to
 * FilterUiStateCollector with the matching kind, and the view's teardown clears the view model's
 * temp store.
 */
package app.comment.filter

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.checkout.address.HiltBaseFragment
import ui.util.setDebouncedClickListener
import com.lcw.feature.precheckout.presentation.databinding.FragmentCommentsFilterBinding
import com.lcw.feature.product.domain.model.commentSummary.CommentExpandableFilterUiModel
import com.lcw.navigation.AppNavigator
import com.belrator.android.R
import dagger.hilt.android.AndroidEntryPoint
import comment.ui.filter.CommentFilterAdapter
import comment.ui.filter.CommentFilterItemDecoration
import filterlistener.CommentFilterListener
import filterlistener.CommentFilterOptionListener
import kotlinx.coroutines.launch
import app.locale.LocalizedStrings
import app.util.viewBinding

@AndroidEntryPoint
internal class CommentFilterFragment : HiltBaseFragment(14), CommentFilterListener {

    /**
     * Receives every option and header click that this fragment gets as CommentFilterListener. It
     * only learns the view model in onViewCreated.
     */
    private val optionListener = CommentFilterOptionListener()

    val binding: FragmentCommentsFilterBinding by viewBinding(CommentsFilterBinder.BINDER)
    override val viewModel by viewModels<CommentFilterViewModel>()

    /** Set by the base (HiltBaseFragment index 14). */
    lateinit var stringResources: LocalizedStrings

    /** The same strings, under the name the filter's collectors read them by. */
    val stringResourceManager: LocalizedStrings get() = stringResources

    /**
     * Built lazily with this fragment, so its callbacks arrive in the two overrides below. The
     * fragment keeps this one instance across view recreation.
     */
    val adapter by lazy { CommentFilterAdapter(this) }

    override fun onOptionSelected(isAdd: Boolean, optionUiModel: CommentExpandableFilterUiModel.OptionUiModel) {
        optionListener.onOptionSelected(isAdd, optionUiModel)
    }

    override fun onHeaderExpandClick(headerUiModel: CommentExpandableFilterUiModel.HeaderUiModel) {
        optionListener.onHeaderExpandClick(headerUiModel)
    }

    /** The filter's texts, list and switches, and its back event (CommentsFilterLifecycleCollector collects them). */
    fun renderViewState(state: CommentsFilterViewState) = FilterUiStateCollector(0, state, this).collect()

    /**
     * Kind 1 submits the visible list and redraws both switches from this state.
     */
    fun renderUiState(state: CommentsFilterUiState) = FilterUiStateCollector(1, state, this).collect()

    /**
     * Kind 2 posts the filter selection as a fragment result and then navigates up.
     */
    fun handleEvent(event: OnFilterBack) = FilterUiStateCollector(2, event, this).collect()

    override fun onDestroyView() {
        // Clears the shared checkout store that the view model's lazy inputs read from. This
        // happens before the base class tears the view down.
        viewModel.tempStore.clear()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Assigned before the adapter is attached at the end of this method, so no row can forward
        // a click before the listener has the view model.
        optionListener.viewModel = viewModel

        with(binding.f) {
            // Every click here goes through setDebouncedClickListener with the same 600L argument.
            // This one navigates up without posting a fragment result, so this path returns no
            // filter selection.
            setDebouncedClickListener(
                600L
            ) {
                (navigator as AppNavigator).navigateUp(analyticsComponent)
            }
        }

        with(binding.d) {
            setDebouncedClickListener(
                600L
            ) {
                // The view model tracks the apply click and queues an OnFilterBack on its event
                // channel.
                viewModel.onEvent(OnFilterApplyClick)
            }
        }

        with(binding.b) {
            setDebouncedClickListener(
                600L
            ) {
                // The view model flips the photo switch, clears the text switch and reloads the
                // filters after a 300 ms delay.
                viewModel.onEvent(OnOnlyPhotoCommentClick)
            }
        }

        with(binding.c) {
            setDebouncedClickListener(
                600L
            ) {
                // Mirrors the photo click: it flips the text switch and clears the photo one.
                viewModel.onEvent(OnOnlyTextCommentClick)
            }
        }

        // Inside run the implicit receiver is viewLifecycleOwner, so lifecycleScope here is the
        // view's scope. The three collectors are cancelled when the view is destroyed and started
        // again in the next onViewCreated.
        viewLifecycleOwner.run {
            lifecycleScope.launch {
                CommentsFilterLifecycleCollector(
                    fragment = this@CommentFilterFragment,
                    host = this@CommentFilterFragment,
                    caseIndex = 0,
                ).collect()
            }

            lifecycleScope.launch {
                CommentsFilterLifecycleCollector(
                    fragment = this@CommentFilterFragment,
                    host = this@CommentFilterFragment,
                    caseIndex = 1,
                ).collect()
            }

            lifecycleScope.launch {
                CommentsFilterLifecycleCollector(
                    fragment = this@CommentFilterFragment,
                    host = this@CommentFilterFragment,
                    caseIndex = 2,
                ).collect()
            }
        }

        with(binding.e) {
            // Qualified because inside with(binding.e) a bare adapter would name the view's own
            // adapter property.
            adapter = this@CommentFilterFragment.adapter

            addItemDecoration(
                CommentFilterItemDecoration(
                    context = requireContext(),
                )
            )

            // With no item animator, the lists submitted after each option click appear without
            // change animations.
            itemAnimator = null
        }
    }
}
