package com.lcw.feature.checkout.presentation.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.belrator.android.R
import com.google.android.material.tabs.TabLayout
import com.lcw.mapkit.presentation.MapView
import com.lcw.uicomponent.slidedown.LcwSlideDownMessageView
import com.lcw.widget.LcwButtonPrimary
import com.lcw.widget.LcwConstraintLayout
import com.lcw.widget.LcwImageView
import com.lcw.widget.LcwRecyclerView
import com.lcw.widget.LcwTextView

/**
 * View binding of layout/fragment_pickpoint.xml (app.address2.PickPointMapFragment): the address
 * rules and pick point list in the bottom sheet, the map with its selected pick points, and the
 * filter tabs with their city and district headers.
 */
class FragmentPickpointBinding(
    private val rootView: LcwConstraintLayout,
    val containerBottomSheet: LcwConstraintLayout,
    val btnClose: LcwImageView,
    val btnPickPointMap: LcwTextView,
    val rvAddressRules: LcwRecyclerView,
    val tlFilter: TabLayout,
    val tvCityHeader: LcwTextView,
    val tvDistrictHeader: LcwTextView,
    val rvPickpoint: LcwRecyclerView,
    val btSave: LcwButtonPrimary,
    val containerMap: LcwConstraintLayout,
    val mapView: MapView,
    val btnMapPickPointsClose: LcwImageView,
    val btnMapList: LcwTextView,
    val btnCurrentLocation: LcwImageView,
    val ivZoomIn: LcwImageView,
    val ivZoomOut: LcwImageView,
    val rvSelectedPickpoint: LcwRecyclerView,
    val messageView: LcwSlideDownMessageView,
) : ViewBinding {
    override fun getRoot(): LcwConstraintLayout = rootView

    /** The map's selected pick points, under the name the current-location callback hides them by. */
    val infoPanel: LcwRecyclerView get() = rvSelectedPickpoint

    /** The names the screen's actions (app.address2.AddressActions) and tab listener read the views by. */
    @JvmField val addressRuleRecyclerView: LcwRecyclerView = rvAddressRules
    @JvmField val workingHoursLayout: LcwRecyclerView = rvSelectedPickpoint
    @JvmField val locationView: MapView = mapView
    val rvPickPointList: LcwRecyclerView get() = rvPickpoint
    val cvPickPoint: LcwRecyclerView get() = rvSelectedPickpoint

    companion object {
        @JvmStatic
        fun bind(view: View) = FragmentPickpointBinding(
            view as LcwConstraintLayout,
            view.requiredView(R.id.containerBottomSheet),
            view.requiredView(R.id.btnClose),
            view.requiredView(R.id.btnPickPointMap),
            view.requiredView(R.id.rvAddressRules),
            view.requiredView(R.id.tlFilter),
            view.requiredView(R.id.tvCityHeader),
            view.requiredView(R.id.tvDistrictHeader),
            view.requiredView(R.id.rvPickpoint),
            view.requiredView(R.id.btSave),
            view.requiredView(R.id.containerMap),
            view.requiredView(R.id.mapView),
            view.requiredView(R.id.btnMapPickPointsClose),
            view.requiredView(R.id.btnMapList),
            view.requiredView(R.id.btnCurrentLocation),
            view.requiredView(R.id.ivZoomIn),
            view.requiredView(R.id.ivZoomOut),
            view.requiredView(R.id.rvSelectedPickpoint),
            view.requiredView(R.id.messageView),
        )

        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean) =
            bind(inflater.inflate(R.layout.fragment_pickpoint, parent, attachToParent))
    }
}
