package databinding

import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import androidx.viewpager2.widget.ViewPager2
import com.belrator.android.R
import com.google.android.material.tabs.TabLayout

/**
 * View binding of layout/fragment_tutorial.xml: the pager of the tutorial's pages with its dots,
 * the texts, and the buttons under the names TutorialFragment and TutorialUiUpdater read them by.
 */
class FragmentTutorialBinding(
    private val rootView: View,
    @JvmField val viewPager: ViewPager2,
    @JvmField val tabLayout: TabLayout,
    @JvmField val skipTextView: TextView,
    @JvmField val titleTextView: TextView,
    @JvmField val infoTextView: TextView,
    @JvmField val signInButton: Button,
    @JvmField val signUpButton: Button,
    @JvmField val startShoppingButton: Button,
    @JvmField val buttonLogin: View,
    @JvmField val buttonRegister: View,
    @JvmField val buttonSkip: View,
    @JvmField val buttonBack: ImageView,
    @JvmField val buttonNext: ImageView,
    @JvmField val buttonClose: ImageView,
) : ViewBinding {
    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun bind(view: View) = FragmentTutorialBinding(
            view,
            view.findViewById(R.id.viewPager)!!,
            view.findViewById(R.id.tabLayout)!!,
            view.findViewById(R.id.skipTextView)!!,
            view.findViewById(R.id.titleTextView)!!,
            view.findViewById(R.id.infoTextView)!!,
            view.findViewById(R.id.signInButton)!!,
            view.findViewById(R.id.signUpButton)!!,
            view.findViewById(R.id.startShoppingButton)!!,
            view.findViewById(R.id.buttonLogin)!!,
            view.findViewById(R.id.buttonRegister)!!,
            view.findViewById(R.id.buttonSkip)!!,
            view.findViewById(R.id.buttonBack)!!,
            view.findViewById(R.id.buttonNext)!!,
            view.findViewById(R.id.buttonClose)!!,
        )
    }
}
