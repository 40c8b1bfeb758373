// Stand-in for a transition listener that the shrinker merged into androidx.transition's package
// (outside code, not served): kind 1 hides the bar item's video view once its fade-out has run
// (app.reels.StoryGroupItemView.clearVideo); other kinds to their callers' owners.
package androidx.transition

import android.view.View

class m_2(private val target: Any?, private val kind: Int) : TransitionListenerAdapter() {
    override fun onTransitionEnd(transition: Transition) {
        if (kind == 1) (target as View).visibility = View.GONE
    }
}
