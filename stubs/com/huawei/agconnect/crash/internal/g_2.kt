// A class of the app that the shrinker placed under a minified name in a package of Huawei's
// AppGallery Connect crash SDK: here, the accessibility command that turns a pager's page forward
// by one (kind 4), smoothly, while the user may scroll it.
package com.huawei.agconnect.crash.internal

import android.view.View
import androidx.core.view.accessibility.AccessibilityViewCommand
import androidx.viewpager2.widget.ViewPager2

class g_2(@JvmField val owner: Any?, @JvmField val kind: Int) : AccessibilityViewCommand {
    override fun perform(view: View, arguments: AccessibilityViewCommand.CommandArguments?): Boolean {
        val pager = view as ViewPager2
        if (pager.isUserInputEnabled) pager.setCurrentItem(pager.currentItem + 1, true)
        return true
    }
}
