/*
 * Applies paired slide transitions through overridePendingTransition. The call must follow
 * startActivity or finish to affect that transition.
 */
package com.zendemex.sdk.helpers

import android.app.Activity
import com.belrator.android.R

object AnimationHelper {

    fun enterAnimation(activity: Activity) {
        activity.overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left)
    }

    fun exitAnimation(activity: Activity) {
        activity.overridePendingTransition(R.anim.slide_from_left, R.anim.slide_to_right)
    }
}
