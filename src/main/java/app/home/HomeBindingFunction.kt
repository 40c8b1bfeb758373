/*
 * Binds an inflated home fragment root view to a FragmentHomeBinding. Each required child is
 * looked up by id in turn and cast to its widget type. The first one missing throws
 * NullPointerException naming its resource, so the binding is built only when all children exist.
 * The root view itself is cast to the container type and becomes the binding's first argument.
 */
package app.home

import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewpager.widget.ViewPager

import com.google.android.material.tabs.TabLayout
import com.lcw.widget.LcwAppBarLayout
import com.lcw.widget.LcwConstraintLayout
import com.lcw.widget.LcwImageView
import com.lcw.widget.LcwTextView
import com.belrator.android.R

import app.binding2.FragmentHomeBinding
import views.ViewLookup

/**
 * A stateless singleton, so its one instance can be passed wherever a View-to-binding function is
 * needed.
 */
object HomeBindingFunction : (View) -> FragmentHomeBinding {
    override fun invoke(view: View): FragmentHomeBinding {
        // Every lookup follows the same pattern: the nullable cast lets a missing view reach the
        // null check, while a view of another type under this id throws ClassCastException
        // instead.
        val i11 = R.id.abSuperApp
        val abSuperApp = ViewLookup.findChildViewById(i11, view) as LcwAppBarLayout?
        if (abSuperApp == null) {
            // getResourceName gives the full package:id/entry name, so the message points at the
            // exact missing id.
            throw NullPointerException(
                "Missing required view with ID: ".plus(
                    view.getResources().getResourceName(i11)
                )
            )
        }
        val i12 = R.id.clHomeSearch
        val clHomeSearch = ViewLookup.findChildViewById(i12, view) as LcwConstraintLayout?
        if (clHomeSearch == null) {
            throw NullPointerException(
                "Missing required view with ID: ".plus(
                    view.getResources().getResourceName(i12)
                )
            )
        }
        val i13 = R.id.clWelcomeBack
        val clWelcomeBack = ViewLookup.findChildViewById(i13, view) as ConstraintLayout?
        if (clWelcomeBack == null) {
            throw NullPointerException(
                "Missing required view with ID: ".plus(
                    view.getResources().getResourceName(i13)
                )
            )
        }
        // The root cast comes after three lookups, so a missing abSuperApp, clHomeSearch or
        // clWelcomeBack is reported before a root of the wrong type.
        val homeFragmentContainer = view as LcwConstraintLayout
        val i14 = R.id.ivBack
        val ivBack = ViewLookup.findChildViewById(i14, view) as LcwImageView?
        if (ivBack == null) {
            throw NullPointerException(
                "Missing required view with ID: ".plus(
                    view.getResources().getResourceName(i14)
                )
            )
        }
        val i15 = R.id.ivSearch
        val ivSearch = ViewLookup.findChildViewById(i15, view) as LcwImageView?
        if (ivSearch == null) {
            throw NullPointerException(
                "Missing required view with ID: ".plus(
                    view.getResources().getResourceName(i15)
                )
            )
        }
        val i16 = R.id.tabLayout
        val tabLayout = ViewLookup.findChildViewById(i16, view) as TabLayout?
        if (tabLayout == null) {
            throw NullPointerException(
                "Missing required view with ID: ".plus(
                    view.getResources().getResourceName(i16)
                )
            )
        }
        val i17 = R.id.tvAppName
        val tvAppName = ViewLookup.findChildViewById(i17, view) as LcwTextView?
        if (tvAppName == null) {
            throw NullPointerException(
                "Missing required view with ID: ".plus(
                    view.getResources().getResourceName(i17)
                )
            )
        }
        val i18 = R.id.tvSearch
        val tvSearch = ViewLookup.findChildViewById(i18, view) as LcwTextView?
        if (tvSearch == null) {
            throw NullPointerException(
                "Missing required view with ID: ".plus(
                    view.getResources().getResourceName(i18)
                )
            )
        }
        val i19 = R.id.tvWelcomeBack
        val tvWelcomeBack = ViewLookup.findChildViewById(i19, view) as LcwTextView?
        if (tvWelcomeBack == null) {
            throw NullPointerException(
                "Missing required view with ID: ".plus(
                    view.getResources().getResourceName(i19)
                )
            )
        }
        val i20 = R.id.viewPager
        val viewPager = ViewLookup.findChildViewById(i20, view) as ViewPager?
        if (viewPager == null) {
            throw NullPointerException(
                "Missing required view with ID: ".plus(
                    view.getResources().getResourceName(i20)
                )
            )
        }
        // Arguments are positional and must follow the order of FragmentHomeBinding's constructor
        // parameters.
        return FragmentHomeBinding(
            homeFragmentContainer,
            abSuperApp,
            clHomeSearch,
            clWelcomeBack,
            ivBack,
            tabLayout,
            tvAppName,
            tvSearch,
            tvWelcomeBack,
            viewPager
        )
    }
}
