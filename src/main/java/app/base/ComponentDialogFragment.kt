package app.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.bodysize.ExploreBustFragment
import app.quicklook.LayoutFragmentBase
import com.belrator.android.R

/**
 * The base of the sheets that name no layout: each inflates the layout of its own class, as the
 * merged bases pick theirs by index; the merged Hilt base injects their fields.
 */
abstract class ComponentDialogFragment : LayoutFragmentBase() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        super.onCreateView(inflater, container, savedInstanceState)
            ?: inflater.inflate(layoutOf(this), container, false)

    private companion object {
        fun layoutOf(fragment: ComponentDialogFragment): Int = when (fragment) {
            is ExploreBustFragment -> R.layout.fragment_explore_bust
            else -> throw IllegalStateException("no layout for ${fragment.javaClass.name}")
        }
    }
}
