/*
 * Styles TabLayout tabs as selection changes. A selected tab shows its indicator, gets the medium
 * font and moves the fragment's ViewPager to its position. An unselected tab hides the indicator
 * and gets the light font. A shared BooleanRef lets the first selection pass without notifying the
 * view model, and reselection does nothing.
 */
package app.home

import android.graphics.Typeface
import android.view.View
import fonts.TypefaceLoader
import com.google.android.material.tabs.TabLayout
import com.lcw.widget.LcwTextView
import com.belrator.android.R
import kotlin.jvm.internal.Ref

class TabSelectionListener(
    val hasSelected: Ref.BooleanRef,
    val fragment: HomeFragment2
) : TabLayout.OnTabSelectedListener {

    override fun onTabUnselected(tab: TabLayout.Tab) {
        // INVISIBLE keeps the indicator's space, so the tab's layout does not shift.
        tab.customView?.findViewById<View>(R.id.indicator)?.visibility = View.INVISIBLE
        // The loaded typeface may be null and is assigned as is.
        fragment.requireContext().let { ctx ->
            TypefaceLoader.load(R.font.nunito_light, ctx)
        }.also { typeface: Typeface? ->
            tab.customView?.findViewById<LcwTextView>(R.id.textView)?.typeface = typeface
        }
    }

    override fun onTabReselected(tab: TabLayout.Tab) = Unit

    override fun onTabSelected(tab: TabLayout.Tab) {
        // The first selection only arms the flag; later ones are reported to the view model
        if (hasSelected.element) {
            fragment.viewModel.onEvent(OnTabSelected(tab.position))
        } else {
            hasSelected.element = true
        }
        // The pager moves even on the first selection, so it follows the initial tab without an
        // event being sent.
        fragment.binding.viewPager.setCurrentItem(tab.position)
        tab.customView?.findViewById<View>(R.id.indicator)?.visibility = View.VISIBLE
        fragment.requireContext().let { ctx ->
            TypefaceLoader.load(R.font.nunito_medium, ctx)
        }.also { typeface: Typeface? ->
            tab.customView?.findViewById<LcwTextView>(R.id.textView)?.typeface = typeface
        }

    }

}
