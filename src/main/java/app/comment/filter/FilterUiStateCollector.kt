/*
 * Applies one value to the filter fragment's views, using kind to decide how to cast it. Kind 0
 * sets the four fixed texts, kind 1 submits the visible list and draws both switches, and any
 * other kind treats the value as an OnFilterBack and leaves the screen with it. The cast is not
 * checked against the kind, so a mismatched pair throws ClassCastException. The fragment's three
 * render methods each pass the matching kind, and each instance is built for one call and keeps no
 * state.
 */
package app.comment.filter

import android.annotation.SuppressLint
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import com.lcw.navigation.AppNavigator
import com.belrator.android.R
import fragmentresult.setFragmentResult

internal class FilterUiStateCollector(
    private val kind: Int,
    private val value: Any,
    private val fragment: CommentFilterFragment,
) {
    /**
     * Suppresses the lint warning for the direct Context.getDrawable calls below.
     */
    @SuppressLint("UseCompatLoadingForDrawables")
    fun collect() {
        when (kind) {
            0 -> {
                val state = value as CommentsFilterViewState
                fragment.binding.g.text = state.makeFilter
                fragment.binding.i.text = state.onlyComments
                fragment.binding.h.text = state.onlyPhoto
                fragment.binding.d.text = state.lookComment
            }
            1 -> {
                val state = value as CommentsFilterUiState
                with(fragment) {
                    adapter.submitList(state.visibleCommentExpandableFilterList)

                    // Both views follow hasImage. When it is false they are hidden and take no
                    // layout space.
                    binding.h.isVisible = state.hasImage
                    binding.b.isVisible = state.hasImage

                    // The drawable and the accessibility text are set together from state on every
                    // emission, so the switch always shows what the view model holds. On uses
                    // ic_switch_on_black and off uses ic_switch_off_blue.
                    if (state.onlyPhotoComment) {
                        binding.b.background = requireContext().getDrawable(
                            R.drawable.ic_switch_on_black
                        )
                        binding.b.contentDescription = stringResourceManager.getString(
                            R.string.accessibilitySwitchButtonOn
                        )
                    } else {
                        binding.b.background = requireContext().getDrawable(
                            R.drawable.ic_switch_off_blue
                        )
                        binding.b.contentDescription = stringResourceManager.getString(
                            R.string.accessibilitySwitchButtonOff
                        )
                    }

                    // The text switch follows the same rule, driven by onlyTextComment.
                    if (state.onlyTextComment) {
                        binding.c.background = requireContext().getDrawable(
                            R.drawable.ic_switch_on_black
                        )
                        binding.c.contentDescription = stringResourceManager.getString(
                            R.string.accessibilitySwitchButtonOn
                        )
                    } else {
                        binding.c.background = requireContext().getDrawable(
                            R.drawable.ic_switch_off_blue
                        )
                        binding.c.contentDescription = stringResourceManager.getString(
                            R.string.accessibilitySwitchButtonOff
                        )
                    }
                }
            }
            else -> {
                val event = value as OnFilterBack
                with(fragment) {
                    // The selection is stored under "KEY_FILTER_NAVIGATION_UI_MODEL" with request
                    // key "KEY_FILTER_SELECT", and the receiving screen has to use both keys. The
                    // result is set first, and only then does the screen navigate up.
                    bundleOf("KEY_FILTER_NAVIGATION_UI_MODEL" to event.filterNavigationUiModel)
                        .setFragmentResult(this, "KEY_FILTER_SELECT")

                    (navigator as AppNavigator).navigateUp(analyticsComponent)
                }
            }
        }
    }
}
