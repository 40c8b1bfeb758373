package databinding

import android.webkit.WebView
import androidx.viewbinding.ViewBinding
import com.google.android.material.tabs.TabLayout
import com.lcw.feature.view.header.HeaderComponentView
import com.lcw.widget.LcwConstraintLayout

/**
 * View binding of layout/fragment_clarification_text.xml, as ClarificationBindingFunction builds it:
 * the header, the two clarification tabs and the web view that shows the chosen text.
 */
class FragmentClarificationTextBinding(
    private val rootView: LcwConstraintLayout,
    val headerComponentView: HeaderComponentView,
    val tabLayout: TabLayout,
    val webView: WebView,
) : ViewBinding {
    override fun getRoot(): LcwConstraintLayout = rootView

    /** headerComponentView, under the name the screen reads it by. */
    val header: HeaderComponentView get() = headerComponentView

    /** tabLayout, under the name the screen reads it by. */
    val tabs: TabLayout get() = tabLayout
}
