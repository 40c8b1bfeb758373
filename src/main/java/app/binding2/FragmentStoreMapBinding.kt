package app.binding2

import androidx.constraintlayout.widget.Group
import androidx.viewbinding.ViewBinding
import com.lcw.mapkit.presentation.MapView
import com.lcw.widget.LcwConstraintLayout
import com.lcw.widget.LcwTextView

/**
 * View binding of layout/fragment_store_map.xml (the store stock map page, app.store2.StoreMapFragment;
 * StoreMapBindingFunction builds it): the map, the chosen store's card and the empty state's group.
 */
class FragmentStoreMapBinding(
    private val rootView: LcwConstraintLayout,
    val clMapView: LcwConstraintLayout,
    val clStoreInfo: LcwConstraintLayout,
    val emptyStateGroup: Group,
    val mapView: MapView,
    val tvStoreAddress: LcwTextView,
    val tvStoreName: LcwTextView,
    val tvStoreQuantity: LcwTextView,
    val tvStoreSize: LcwTextView,
) : ViewBinding {
    override fun getRoot(): LcwConstraintLayout = rootView
}
