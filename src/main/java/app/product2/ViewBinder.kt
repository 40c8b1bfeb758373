/*
 * Binds an already inflated fragment view to FragmentCombineListBinding, serving as the fragment's
 * viewBinding factory.
 */
package app.product2

import android.view.View
import com.lcw.feature.precheckout.presentation.databinding.FragmentCombineListBinding

internal object ViewBinder : (View) -> FragmentCombineListBinding {
    override fun invoke(view: View): FragmentCombineListBinding {
        return FragmentCombineListBinding.bind(view)
    }
}
