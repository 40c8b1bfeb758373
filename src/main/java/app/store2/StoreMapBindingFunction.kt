/*
 * Builds a FragmentStoreMapBinding from an inflated store map layout. It casts the root to
 * LcwConstraintLayout and looks up each child by its resource id. Every lookup must succeed: a
 * missing id stops the bind with a NullPointerException naming that resource, so this list and the
 * layout have to change together.
 */
package app.store2

import android.view.View
import androidx.annotation.IdRes
import androidx.constraintlayout.widget.Group
import app.binding2.FragmentStoreMapBinding
import com.lcw.mapkit.presentation.MapView
import com.lcw.widget.LcwConstraintLayout
import com.lcw.widget.LcwTextView
import com.belrator.android.R

internal object StoreMapBindingFunction : (View) -> FragmentStoreMapBinding {
    override fun invoke(view: View): FragmentStoreMapBinding {
        val rootView = view as LcwConstraintLayout

        // findViewById returns null for an absent id, and that null is turned into the exception
        // here. A layout without the view then fails at bind time rather than at its first use.
        fun <T : View> findRequiredView(@IdRes id: Int): T = view.findViewById(id)
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(id)}")

        val clStoreInfo = findRequiredView<LcwConstraintLayout>(R.id.clStoreInfo)
        val emptyStateGroup = findRequiredView<Group>(R.id.emptyStateGroup)
        val mapView = findRequiredView<MapView>(R.id.mapView)
        // The empty state texts are required in the layout but not kept in the binding.
        findRequiredView<LcwTextView>(R.id.tvEmptyStateDescription)
        findRequiredView<LcwTextView>(R.id.tvEmptyStateTitle)
        val tvStoreAddress = findRequiredView<LcwTextView>(R.id.tvStoreAddress)
        val tvStoreName = findRequiredView<LcwTextView>(R.id.tvStoreName)
        val tvStoreQuantity = findRequiredView<LcwTextView>(R.id.tvStoreQuantity)
        val tvStoreSize = findRequiredView<LcwTextView>(R.id.tvStoreSize)

        // The arguments must follow the binding constructor's order, and the root view fills the
        // first two slots.
        return FragmentStoreMapBinding(
            rootView,
            rootView,
            clStoreInfo,
            emptyStateGroup,
            mapView,
            tvStoreAddress,
            tvStoreName,
            tvStoreQuantity,
            tvStoreSize
        )
    }
}
