// A class of the app that the shrinker placed under a minified name in a package of Huawei's
// AppGallery Connect crash SDK: here, the accessibility command that turns a pager's page forward
// by one (kind 4), smoothly, while the user may scroll it; and the SDK edit-text binding's text listener
// (kind 27), which hands each change of the field's text to its binding; and the Facebook SDK's
// authentication token cache (kind 6), whose preferences file the app's token setter writes; and
// the payment SDK's result listener (ObremexSdkActivity.obremexSdkListener), whose owner is the
// host's callback.
package com.huawei.agconnect.crash.internal

import android.content.Context
import android.view.View
import androidx.core.view.accessibility.AccessibilityViewCommand
import androidx.databinding.InverseBindingListener
import androidx.viewpager2.widget.ViewPager2
import com.facebook.FacebookSdk

class g_2(@JvmField val owner: Any?, @JvmField val kind: Int) : AccessibilityViewCommand, InverseBindingListener {
    constructor(kind: Int) : this(null, kind)

    /** Kind 6: the token cache's SharedPreferences (the SDK's file of the current authentication token). */
    val b: Any? by lazy {
        if (kind == 6) {
            FacebookSdk.getApplicationContext()
                .getSharedPreferences("com.facebook.AuthenticationTokenManager.SharedPreferences", Context.MODE_PRIVATE)
        } else {
            null
        }
    }

    override fun perform(view: View, arguments: AccessibilityViewCommand.CommandArguments?): Boolean {
        val pager = view as ViewPager2
        if (pager.isUserInputEnabled) pager.setCurrentItem(pager.currentItem + 1, true)
        return true
    }

    /** As the payment SDK's listener: hands the SDK's result to the host's callback. */
    @Suppress("UNCHECKED_CAST")
    fun onSdkResult(result: HashMap<String, Any>) {
        (owner as (Map<String, Any>) -> Unit)(result)
    }

    override fun onChange() {
        (owner as InverseBindingListener).onChange()
    }
}
