package app.onboarding

import androidx.viewpager2.widget.ViewPager2

/** Shows the selected step's title and description under the pager. */
class TutorialPageCallback(private val fragment: TutorialFragment) : ViewPager2.OnPageChangeCallback() {
    override fun onPageSelected(position: Int) {
        val step = fragment.viewModel.state.value.tutorials.getOrNull(position) ?: return
        fragment.binding.infoTextView.text = step.title + "\n" + step.description
    }
}
