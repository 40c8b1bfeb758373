/*
 * Supplies a view pager with one home tab fragment per home page item, reading the item list set
 * on the adapter.
 */
package app.home

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import com.lcw.feature.precheckout.domain.model.home.HomePageItemUiModel
import app.home.presentation.HomeTabFragment
import java.util.ArrayList

class HomePageAdapter(fm: FragmentManager, behavior: Int) :
    FragmentStatePagerAdapter(fm, behavior) {
    /**
     * Must be set before the pager asks for the count, or reading it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var items: ArrayList<HomePageItemUiModel>

    override fun getCount(): Int {
        return this.items.size
    }

    /**
     * Builds a new fragment on each call and stores the item under "__ARGS__" for the tab to read.
     */
    override fun getItem(i: Int): Fragment {
        val item = this.items[i]
        val fragment: Fragment = HomeTabFragment()
        val arguments = fragment.arguments ?: bundleOf()
        arguments.putParcelable("__ARGS__", item)
        fragment.arguments = arguments
        return fragment
    }
}
