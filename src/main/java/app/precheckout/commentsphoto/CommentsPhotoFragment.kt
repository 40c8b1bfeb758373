/*
 * Shows a swipeable pager of comment photos with the rating, size, height, weight and text of the
 * selected one, driven by CommentsPhotoViewModel. Labels come from the view model's viewState.
 * Each uiState emission goes to a new ImageInfoRenderer, which fills the pager and the detail
 * views. User actions go back through onAction as CommentsPhotoEvent values: a swipe reports the
 * newly selected photo URL, and the previous, next and load-more buttons send their own events.
 * The two page-change callbacks share the local lastScrollState, so the scroll-state callback must
 * run before a selection for that selection to count as a swipe.
 */
package app.precheckout.commentsphoto

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.widget.ViewPager2
import app.di3.ImageAdapter
import app.locale.LocalizedStrings
import app.util.viewBinding
import com.lcw.feature.precheckout.presentation.databinding.FragmentCommentsPhotoBinding
import contactform.BaseHiltFragment
import javax.inject.Inject
import kotlinx.coroutines.launch
import ui.util.setDebouncedClickListener

class CommentsPhotoFragment : BaseHiltFragment(4) {

    val binding: FragmentCommentsPhotoBinding by viewBinding(FragmentCommentsPhotoBinding::bind)

    override val viewModel: CommentsPhotoViewModel by viewModels()

    val adapter: ImageAdapter by lazy { ImageAdapter() }

    @Inject
    lateinit var stringResourceManager: LocalizedStrings


    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        binding.viewPager.adapter = adapter
        // Holds the pager's latest scroll state. A page selected while this is still
        // SCROLL_STATE_IDLE sends no event, so the renderer's setCurrentItem jump does not echo
        // its own URL back to the view model.
        var lastScrollState = ViewPager2.SCROLL_STATE_IDLE
        binding.viewPager.registerOnPageChangeCallback(
            object : ViewPager2.OnPageChangeCallback() {
                override fun onPageScrollStateChanged(state: Int) {
                    super.onPageScrollStateChanged(state)
                    lastScrollState = state
                }

                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    // Only page changes made by scrolling select another photo.
                    if (lastScrollState != ViewPager2.SCROLL_STATE_IDLE) {
                        // getOrNull skips a position the list does not cover. For example,
                        // position 5 with three images yields null and sends no event.
                        viewModel.uiState.value.images.getOrNull(position)?.let { photoUrl ->
                            viewModel.onAction(CommentsPhotoEvent.OnPhotoUrl(photoUrl))
                        }
                    }
                }
            }
        )
        // Both collectors run in the view lifecycle's scope, so they are cancelled when the view
        // is destroyed. They are recreated on the next onViewCreated.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.viewState.collect { viewState ->
                binding.titleText.text = viewState.title
                binding.sizeLabelText.text = viewState.size
                binding.heightLabelText.text = viewState.length
                binding.weightLabelText.text = viewState.weigth
            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            // Collecting uiState is what starts the view model's first page load, because its
            // state flow is shared lazily. A fresh renderer holds only this fragment, so nothing
            // carries over from one render to the next.
            viewModel.uiState.collect { uiState -> ImageInfoRenderer(this@CommentsPhotoFragment).render(uiState) }
        }

        // The 600 ms debounce limits how often repeated taps reach onAction. The same interval
        // applies to all three buttons.
        binding.previousButton.setDebouncedClickListener(600L) {
            viewModel.onAction(CommentsPhotoEvent.PreviousImageEvent)
        }
        binding.loadMoreButton.setDebouncedClickListener(600L) {
            viewModel.onAction(CommentsPhotoEvent.LoadNextPageEvent)
        }
        binding.nextButton.setDebouncedClickListener(600L) {
            viewModel.onAction(CommentsPhotoEvent.NextImageEvent)
        }
    }
}
