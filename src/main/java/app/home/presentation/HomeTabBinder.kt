package app.home.presentation

import android.view.View
import com.lcw.feature.precheckout.presentation.databinding.FragmentHomeTabBinding

// Binds the home tab fragment's root view to its generated view binding.
class HomeTabBinder : (View) -> FragmentHomeTabBinding {
    companion object {
        /**
         * Single shared instance. It holds no state, so one serves every view.
         */
        val INSTANCE = HomeTabBinder()
    }

    override fun invoke(p0: View): FragmentHomeTabBinding = FragmentHomeTabBinding.bind(p0)
}
