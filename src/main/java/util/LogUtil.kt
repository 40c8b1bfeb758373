package util

import androidx.fragment.app.Fragment
import com.obremex.obremex_sdk.ui.ObremexSdkActivity

/** Reaches the payment SDK's host from one of its screens. */
object LogUtil {
    /** The SDK activity hosting [fragment]; throws ClassCastException under any other activity. */
    fun from(fragment: Fragment): ObremexSdkActivity = fragment.requireActivity() as ObremexSdkActivity
}
