package tabpager

import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import com.belrator.android.R
import com.google.android.material.tabs.TabLayout

/**
 * A fragment whose tab bar shows a custom view per tab, titled from [tabTitles]
 * (app.home.callbacks.MultiCallbackAdapter configures its tabs).
 */
class TabPagerFragment : Fragment(R.layout.fragment_tab_pager) {
    val tabTitles = MutableLiveData<Array<String>>()

    fun getBinding(): Binding = Binding(requireView().findViewById<TabLayout>(R.id.tabLayout)!!)

    /** The views of layout/fragment_tab_pager.xml. */
    class Binding(@JvmField val tabLayout: TabLayout)
}
