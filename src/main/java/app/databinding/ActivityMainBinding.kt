package app.databinding

import android.view.View
import androidx.viewbinding.ViewBinding
import com.belrator.android.R
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.lcw.widget.LcwCoordinatorLayout
import com.lcw.widget.LcwFrameLayout
import com.lcw.widget.LcwImageView
import com.lcw.widget.LcwRecyclerView

/**
 * View binding of layout/activity_main.xml; MainActivityLazyProvider inflates the layout and looks
 * the views up.
 */
class ActivityMainBinding(
    private val rootView: LcwCoordinatorLayout,
    val bottomNavigation: BottomNavigationView,
    val bottomSheetScrim: View,
    val imgSuperAppSplash: LcwImageView,
    val superAppBottomSheet: LcwFrameLayout,
    val superAppBottomSheetRecyclerView: LcwRecyclerView,
) : ViewBinding {
    override fun getRoot(): LcwCoordinatorLayout = rootView

    /** The root, under the name the window-insets toggle reads. */
    val rootContainer: LcwCoordinatorLayout get() = rootView

    /** The screens' container (the NavHostFragment's view). */
    val contentContainer: View get() = rootView.findViewById<View>(R.id.fragment_container_view)!!

    /** The super-app menu's anchor, which its onboarding tooltips point at. */
    val menuAnchor: View get() = rootView.findViewById<View>(R.id.menuAnchor)!!

    /** Where the super-app tooltips are shown. */
    val tooltipView: View get() = rootView.findViewById<View>(R.id.tooltipView)!!
}
