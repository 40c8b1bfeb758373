/*
 * Base for dialog fragments built from a layout resource. When the dialog starts, its window is
 * set to 90% of the screen width, its height wraps the content, and it gets a shared background
 * drawable. The navigation controller is looked up on first access and then kept.
 */
package app.analytics.fragment

import android.graphics.Rect
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.View
import android.view.ViewGroup
import android.content.res.Resources
import androidx.annotation.LayoutRes
import androidx.fragment.app.DialogFragment
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import com.belrator.android.R
import timber.log.Timber

abstract class BaseDialogFragment(@LayoutRes layoutId: Int) : DialogFragment(layoutId) {

    val navController: NavController by lazy { findNavController() }

    override fun onStart() {
        super.onStart()

        // Resources.getSystem() gives the whole display's metrics, not this fragment's context; a
        // 1080 px wide display gives 1080 × 0.90 = 972 px.
        val displayMetrics: DisplayMetrics = Resources.getSystem().displayMetrics
        val width =
            (Rect(0, 0, displayMetrics.widthPixels, displayMetrics.heightPixels).width() * 0.90f)

        // If either the dialog or its window is null, neither the layout nor the background is
        // changed.
        dialog?.window?.setLayout(width.toInt(), ViewGroup.LayoutParams.WRAP_CONTENT)
        dialog?.window?.setBackgroundDrawableResource(R.drawable.bg_base_dialog)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Timber.e(toString())

    }
}
