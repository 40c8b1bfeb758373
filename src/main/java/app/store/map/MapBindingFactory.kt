/*
 * Builds a FragmentMapBinding from an already inflated root view. It looks up each required child
 * by resource id, casts it to its expected widget type, and fails fast with a NullPointerException
 * that names the id when a view is absent. The children of the direction layout are searched
 * within that layout's own subtree and gathered into an OrderItemBinding, while the selected item
 * layout is handed to ComponentViewBinding.bind. The shared id variable is reassigned before every
 * lookup, so each error message names the id that was just attempted.
 */
package app.store.map

import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import app.view.binding.ComponentViewBinding
import app.view.binding.FragmentMapBinding
import app.view.binding.OrderItemBinding
import com.google.android.material.imageview.ShapeableImageView
import com.google.android.material.tabs.TabLayout
import com.lcw.mapkit.presentation.MapView
import com.lcw.widget.LcwAppBarLayout
import com.lcw.widget.LcwConstraintLayout
import com.lcw.widget.LcwImageView
import com.lcw.widget.LcwRecyclerView
import com.lcw.widget.LcwTextView
import com.belrator.android.R
import views.ViewLookup as ViewFinder

/**
 * As a singleton implementing (View) -> FragmentMapBinding, the factory can be passed as a
 * function value; p1 must be the root of the map fragment layout, because the final step casts it
 * to LcwConstraintLayout.
 */
object MapBindingFactory : (View) -> FragmentMapBinding {
    override fun invoke(p1: View): FragmentMapBinding {
        val view = p1
        // Reused for every lookup so that the throw after each one can report the resource name in
        // package:type/entry form.
        var id: Int
        id = R.id.appBarLayout
        // A missing view gives null and then the NullPointerException, but a view that has the id
        // and a different class throws ClassCastException from the nullable cast instead.
        val appBarLayout = ViewFinder.findChildViewById(id, view) as LcwAppBarLayout? ?: throw NullPointerException(
            "Missing required view with ID: ${view.resources.getResourceName(id)}"
        )
        id = R.id.backImageView
        val backImageView = ViewFinder.findChildViewById(id, view) as LcwImageView? ?: throw NullPointerException(
            "Missing required view with ID: ${view.resources.getResourceName(id)}"
        )
        id = R.id.clMapView
        val clMapView = ViewFinder.findChildViewById(id, view) as LcwConstraintLayout? ?: throw NullPointerException(
            "Missing required view with ID: ${view.resources.getResourceName(id)}"
        )
        id = R.id.directionLayout
        // Kept as a plain View because only its children are needed; the lookups below search this
        // subtree rather than the root.
        val directionLayout =
            ViewFinder.findChildViewById(id, view) ?: throw NullPointerException(
                "Missing required view with ID: ${view.resources.getResourceName(id)}"
            )
        var directionLayout_root: LcwConstraintLayout
        var directionLayout_btnClose: AppCompatImageView
        var directionLayout_ivDirection: LcwImageView
        var directionLayout_tvAddressDescription: LcwTextView
        var directionLayout_tvDistance: LcwTextView
        var directionLayout_tvPhone: LcwTextView
        var directionLayout_tvStoreName: LcwTextView
        // Lookups and error messages from here until the OrderItemBinding is built use
        // directionLayout, not the root view.
        id = R.id.btnClose
        directionLayout_btnClose = ViewFinder.findChildViewById(id, directionLayout) as AppCompatImageView?
            ?: throw NullPointerException(
                "Missing required view with ID: ${directionLayout.resources.getResourceName(id)}"
            )
        // This cast runs only after btnClose is found, so a direction layout of another class
        // fails here with ClassCastException.
        directionLayout_root = directionLayout as LcwConstraintLayout
        id = R.id.ivDirection
        directionLayout_ivDirection = ViewFinder.findChildViewById(id, directionLayout) as LcwImageView?
            ?: throw NullPointerException(
                "Missing required view with ID: ${directionLayout.resources.getResourceName(id)}"
            )
        id = R.id.tvAddressDescription
        directionLayout_tvAddressDescription =
            ViewFinder.findChildViewById(id, directionLayout) as LcwTextView? ?: throw NullPointerException(
                "Missing required view with ID: ${directionLayout.resources.getResourceName(id)}"
            )
        id = R.id.tvDistance
        directionLayout_tvDistance =
            ViewFinder.findChildViewById(id, directionLayout) as LcwTextView? ?: throw NullPointerException(
                "Missing required view with ID: ${directionLayout.resources.getResourceName(id)}"
            )
        id = R.id.tvPhone
        directionLayout_tvPhone = ViewFinder.findChildViewById(id, directionLayout) as LcwTextView?
            ?: throw NullPointerException(
                "Missing required view with ID: ${directionLayout.resources.getResourceName(id)}"
            )
        id = R.id.tvStoreName
        directionLayout_tvStoreName =
            ViewFinder.findChildViewById(id, directionLayout) as LcwTextView? ?: throw NullPointerException(
                "Missing required view with ID: ${directionLayout.resources.getResourceName(id)}"
            )
        // Arguments are positional; the four LcwTextView values share a type, so reordering them
        // would still compile but bind the wrong views.
        val directionLayoutBinding = OrderItemBinding(
            directionLayout_root,
            directionLayout_btnClose,
            directionLayout_ivDirection,
            directionLayout_tvAddressDescription,
            directionLayout_tvDistance,
            directionLayout_tvPhone,
            directionLayout_tvStoreName,
        )


        id = R.id.ivZoomIn

        // Both zoom buttons are ShapeableImageView, unlike the Lcw widgets used elsewhere, and the
        // cast checks that class.
        val ivZoomIn = ViewFinder.findChildViewById(id, view) as ShapeableImageView? ?: throw NullPointerException(
            "Missing required view with ID: ${view.resources.getResourceName(id)}"
        )
        id = R.id.ivZoomOut
        val ivZoomOut = ViewFinder.findChildViewById(id, view) as ShapeableImageView? ?: throw NullPointerException(
            "Missing required view with ID: ${view.resources.getResourceName(id)}"
        )
        id = R.id.mapView
        // This MapView is the one whose mapOperation later performs the zoom commands.
        val mapView = ViewFinder.findChildViewById(id, view) as MapView? ?: throw NullPointerException(
            "Missing required view with ID: ${view.resources.getResourceName(id)}"
        )
        id = R.id.rvNearStores
        val rvNearStores = ViewFinder.findChildViewById(id, view) as LcwRecyclerView? ?: throw NullPointerException(
            "Missing required view with ID: ${view.resources.getResourceName(id)}"
        )
        id = R.id.selectedItemLayout
        // Found on the root and left untyped; checking its inner views is left to
        // ComponentViewBinding.bind.
        val selectedItemLayout =
            ViewFinder.findChildViewById(id, view) ?: throw NullPointerException(
                "Missing required view with ID: ${view.resources.getResourceName(id)}"
            )
        val selectedItemLayoutBinding = ComponentViewBinding.bind(selectedItemLayout)
        id = R.id.tabLayout
        val tabLayout = ViewFinder.findChildViewById(id, view) as TabLayout? ?: throw NullPointerException(
            "Missing required view with ID: ${view.resources.getResourceName(id)}"
        )
        id = R.id.titleTextView
        val titleTextView = ViewFinder.findChildViewById(id, view) as LcwTextView? ?: throw NullPointerException(
            "Missing required view with ID: ${view.resources.getResourceName(id)}"
        )
        // The root is cast only after every child has been found, and the arguments must follow
        // FragmentMapBinding's constructor order.
        val fragmentMapBinding = FragmentMapBinding(
            view as LcwConstraintLayout,
            appBarLayout,
            backImageView,
            clMapView,
            directionLayoutBinding,
            ivZoomIn,
            ivZoomOut,
            mapView,
            rvNearStores,
            selectedItemLayoutBinding,
            tabLayout,
            titleTextView,
        )
        return fragmentMapBinding
    }
}
