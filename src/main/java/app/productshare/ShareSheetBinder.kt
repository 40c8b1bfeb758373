/*
 * Exposes a function that binds an already inflated share bottom sheet view to its generated view
 * binding class.
 */
package app.productshare

import android.view.View
import com.lcw.feature.precheckout.presentation.databinding.FragmentShareBottomSheetBinding

object ShareSheetBinder {

    private val bind: (view: View) -> FragmentShareBottomSheetBinding = { view ->
        FragmentShareBottomSheetBinding.bind(view)
    }

    @JvmStatic
    val binder: (v: View) -> FragmentShareBottomSheetBinding = bind
}
