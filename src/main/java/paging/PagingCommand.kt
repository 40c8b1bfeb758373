package paging

import android.view.View
import androidx.core.view.accessibility.AccessibilityViewCommand
import androidx.viewpager2.widget.ViewPager2
import app.core.ServiceHolder

/**
 * The accessibility command that turns a pager's page back by one (kind 4), smoothly, while the
 * user may scroll it.
 */
class PagingCommand(@JvmField val holder: ServiceHolder, @JvmField val kind: Int) : AccessibilityViewCommand {
    override fun perform(view: View, arguments: AccessibilityViewCommand.CommandArguments?): Boolean {
        val pager = view as ViewPager2
        if (pager.isUserInputEnabled) pager.setCurrentItem(pager.currentItem - 1, true)
        return true
    }
}
