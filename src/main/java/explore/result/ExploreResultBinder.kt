/*
 * Binds an inflated view to FragmentExploreResultBinding; the object itself is the view-to-binding
 * function.
 */
package explore.result

import android.view.View

import com.lcw.feature.precheckout.presentation.databinding.FragmentExploreResultBinding

internal object ExploreResultBinder : (View) -> FragmentExploreResultBinding {
    override operator fun invoke(view: View): FragmentExploreResultBinding =
        FragmentExploreResultBinding.bind(view)
}
