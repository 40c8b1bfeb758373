/*
 * Acts as a parameterless function that returns a different value for the main activity depending
 * on a fixed index. Index 0 sends AddressListEvent to the view model and returns Unit. Index 1
 * inflates activity_main and builds an ActivityMainBinding from its child views, or throws naming
 * the first view it could not find. Indices 2 and 3 return the activity's default view-model
 * factory and its view-model store, and every other index returns the default creation extras.
 */
package app.deeplink

import android.view.View
import androidx.fragment.app.FragmentContainerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.lcw.widget.LcwCoordinatorLayout
import com.lcw.widget.LcwFrameLayout
import com.lcw.widget.LcwImageView
import com.lcw.widget.LcwRecyclerView
import com.belrator.android.R
import com.belrator.android.ui.MainActivity
import app.databinding.ActivityMainBinding
import androidx.viewbinding.ViewBindings

class MainActivityLazyProvider(
    private val activity: MainActivity,
    private val index: Int
) : () -> Any {
    override fun invoke(): Any {
        return when (index) {
            0 -> {
                activity.viewModel.onEvent(AddressListEvent)
                // Unit is returned so this branch still yields a value of type Any.
                Unit
            }

            1 -> {
                val inflater = activity.layoutInflater
                // A null parent with attachToRoot false means the inflated view is not added to
                // any hierarchy here.
                val view = inflater.inflate(R.layout.activity_main, null, false)
                // Tracks the id of the view being looked up, for the error message
                var missingId = R.id.bottomNavigation
                // Each lookup runs only after the previous one found its view, so the first
                // missing view is the one reported. For example, if bottomNavigation exists but
                // bottomSheetScrim does not, missingId stays bottomSheetScrim.
                val bottomNavigation =
                    ViewBindings.findChildViewById<View>(view, R.id.bottomNavigation) as BottomNavigationView?
                if (bottomNavigation != null) {
                    missingId = R.id.bottomSheetScrim
                    val bottomSheetScrim: View? = ViewBindings.findChildViewById<View>(view, R.id.bottomSheetScrim)
                    if (bottomSheetScrim != null) {
                        missingId = R.id.fragment_container_view
                        // The fragment container is checked for presence but is not passed to the
                        // binding.
                        if ((ViewBindings.findChildViewById<View>(view, R.id.fragment_container_view) as FragmentContainerView?) != null) {
                            missingId = R.id.imgSuperAppSplash
                            val imgSuperAppSplash =
                                ViewBindings.findChildViewById<View>(view, R.id.imgSuperAppSplash) as LcwImageView?
                            if (imgSuperAppSplash != null) {
                                missingId = R.id.superAppBottomSheet
                                val superAppBottomSheet =
                                    ViewBindings.findChildViewById<View>(view, R.id.superAppBottomSheet) as LcwFrameLayout?
                                if (superAppBottomSheet != null) {
                                    missingId = R.id.superAppBottomSheetRecyclerView
                                    val superAppBottomSheetRecyclerView = ViewBindings.findChildViewById<View>(view, R.id.superAppBottomSheetRecyclerView) as LcwRecyclerView?
                                    if (superAppBottomSheetRecyclerView != null) {
                                        // The root is cast to LcwCoordinatorLayout, so a root of
                                        // any other type throws ClassCastException here.
                                        return ActivityMainBinding(
                                            view as LcwCoordinatorLayout,
                                            bottomNavigation,
                                            bottomSheetScrim,
                                            imgSuperAppSplash,
                                            superAppBottomSheet,
                                            superAppBottomSheetRecyclerView
                                        )
                                    }
                                }
                            }
                        }
                    }
                }
                // This is reached only when some lookup returned null, and the id is turned into
                // its resource name for the message.
                val resourceName = view.resources.getResourceName(missingId)
                throw NullPointerException("Missing required view with ID: " + resourceName)
            }

            2 -> activity.defaultViewModelProviderFactory
            3 -> activity.viewModelStore
            else -> activity.defaultViewModelCreationExtras
        }
    }
}
