/*
 * Hides a TabLayout inside a CoordinatorLayout while content scrolls down and shows it again on an
 * upward scroll. The coordinator follows only purely vertical nested scrolls, and each scroll step
 * then reaches onNestedScroll.
 */
package com.belrator.android.util.bottomnavigationbehavior

import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.ViewCompat
import animation.BottomNavigationAnimator
import com.google.android.material.tabs.TabLayout

class BottomNavigationViewBehavior : CoordinatorLayout.Behavior<TabLayout>() {

    override fun onLayoutChild(parent: CoordinatorLayout, child: TabLayout, layoutDirection: Int): Boolean {
        child.height
        return super.onLayoutChild(parent, child, layoutDirection)
    }

    override fun onStartNestedScroll(coordinatorLayout: CoordinatorLayout, child: TabLayout, directTargetChild: View, target: View, axes: Int): Boolean {
        return axes == ViewCompat.SCROLL_AXIS_VERTICAL
    }

    override fun onNestedScroll(coordinatorLayout: CoordinatorLayout, child: TabLayout, target: View, dxConsumed: Int, dyConsumed: Int, dxUnconsumed: Int, dyUnconsumed: Int) {
        // Only the distance the scrolling view actually consumed counts, so a step that consumed
        // nothing leaves the bar as it is.
        if (dyConsumed > 0) {
            BottomNavigationAnimator.hide(child)
        } else if (dyConsumed < 0) {
            BottomNavigationAnimator.show(child)
        }
    }
}
