package app.view.binding

import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.view.ViewCompat
import androidx.viewbinding.ViewBinding
import com.google.android.material.imageview.ShapeableImageView
import com.google.android.material.tabs.TabLayout
import com.belrator.android.R
import com.lcw.mapkit.presentation.MapView
import com.lcw.widget.LcwAppBarLayout
import com.lcw.widget.LcwConstraintLayout
import com.lcw.widget.LcwImageView
import com.lcw.widget.LcwRecyclerView
import com.lcw.widget.LcwTextView

/**
 * The store map screen's binding (layout fragment_map), as MapBindingFactory builds it. The screen
 * reads some views under other names: [storeList] is the near-stores list, [backButton] the back
 * image, [mapContainer] the map's frame, [mapStoreInfo] the chosen store's directions card on the
 * map and [listStoreInfo] the selected store's row.
 */
class FragmentMapBinding(
    private val rootView: LcwConstraintLayout,
    @JvmField val appBarLayout: LcwAppBarLayout,
    @JvmField val backImageView: LcwImageView,
    @JvmField val clMapView: LcwConstraintLayout,
    @JvmField val directionLayout: OrderItemBinding,
    @JvmField val ivZoomIn: ShapeableImageView,
    @JvmField val ivZoomOut: ShapeableImageView,
    @JvmField val mapView: MapView,
    @JvmField val rvNearStores: LcwRecyclerView,
    @JvmField val selectedItemLayout: ComponentViewBinding,
    @JvmField val tabLayout: TabLayout,
    @JvmField val titleTextView: LcwTextView,
) : ViewBinding {
    override fun getRoot(): LcwConstraintLayout = rootView

    val storeList: LcwRecyclerView get() = rvNearStores
    val backButton: LcwImageView get() = backImageView
    val mapContainer: LcwConstraintLayout get() = clMapView
    val myLocationButton: ImageView = ViewCompat.requireViewById<ImageView>(rootView, R.id.myLocationButton)
    val confirmButton: View = ViewCompat.requireViewById<View>(rootView, R.id.confirmButton)
    val nearStoresText: TextView = ViewCompat.requireViewById<TextView>(rootView, R.id.nearStoresText)

    val mapStoreInfo: MapStoreInfo = MapStoreInfo(directionLayout.root)
    val listStoreInfo: ListStoreInfo = ListStoreInfo(selectedItemLayout.root as ViewGroup)

    /** The directions card: the store's name, extra info, address and description, its two icons. */
    class MapStoreInfo(@JvmField val container: ViewGroup) {
        val titleText: TextView = ViewCompat.requireViewById<TextView>(container, R.id.tvStoreName)
        val extraInfoText: TextView = ViewCompat.requireViewById<TextView>(container, R.id.tvExtraInfo)
        val addressText: TextView = ViewCompat.requireViewById<TextView>(container, R.id.tvAddressDescription)
        val descriptionText: TextView = ViewCompat.requireViewById<TextView>(container, R.id.tvDescription)
        val directionIcon: LcwImageView = ViewCompat.requireViewById<LcwImageView>(container, R.id.ivDirection)
        val closeIcon: AppCompatImageView = ViewCompat.requireViewById<AppCompatImageView>(container, R.id.btnClose)
    }

    /** The selected store's row: its name, extra info, address and radio button. */
    class ListStoreInfo(@JvmField val root: ViewGroup) {
        val container: ViewGroup get() = root
        val titleText: TextView = ViewCompat.requireViewById<TextView>(root, R.id.tvAddressTitle)
        val extraInfoText: TextView = ViewCompat.requireViewById<TextView>(root, R.id.tvExtraInfo)
        val addressText: TextView = ViewCompat.requireViewById<TextView>(root, R.id.tvAddressDescription)
        val radioButton: CompoundButton = ViewCompat.requireViewById<CompoundButton>(root, R.id.rbSelected)
    }
}
