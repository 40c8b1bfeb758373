package app.store.map

import android.Manifest
import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.store2.LayoutFragmentBase
import mapapi.MapController
import app.map.fragment.MapLifecycleCallbacks
import app.jaldato.ui.JaldaToDetailAdapter
import purchase.PurchaseItemUiModel
import jv.TabSelectedListener
import app.util.hasPermissions
import ui.util.setDebouncedClickListener
import app.util.viewBinding
import kotlinx.coroutines.launch

class StoreMapFragment : LayoutFragmentBase(18) {

    /**
     * Must be assigned before a state with a selected marker is handled. Reading it earlier
     * throws.
     */
    lateinit var myMap: MapController
    var isMapReady = false

    private val mapLifecycle = MapLifecycleCallbacks()

    /**
     * No-op until replaced. handleState calls it for the selected store.
     */
    var onStoreSelected: (PurchaseItemUiModel) -> Unit = {}

    val binding by viewBinding(MapBindingFactory)

    override val viewModel: StoreMapViewModel by viewModels()

    val storeListAdapter by lazy { MapScreenActions(this, 0).invoke() as JaldaToDetailAdapter }

    /**
     * Registered as a property initializer so it happens before the fragment starts, as the
     * Activity Result API requires.
     */
    private val permissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission(), LocationPermissionCallback(this))

    /**
     * Sets up the map, the store list, the tabs and the click listeners,
     * then collects the view model's state and effects.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.let {
            mapLifecycle.mapView = it.mapView
            mapLifecycle.onMapReadyCallBack = MapCallbacks(this, 0)
            mapLifecycle.trackedFragment = this
            // Not recursive, so only fragments directly in the parent manager are reported.
            parentFragmentManager.registerFragmentLifecycleCallbacks(mapLifecycle, false)


            it.storeList.adapter = storeListAdapter


            it.tabLayout.addOnTabSelectedListener(
                TabSelectedListener(
                    MapCallbacks(this, 2)
                )
            )

            // Each button ignores repeat clicks within 600 ms.
            it.backButton.setDebouncedClickListener(600L, MapScreenActions(this, 2))
            it.mapStoreInfo.directionIcon.setDebouncedClickListener(600L, MapScreenActions(this, 3))
            it.mapStoreInfo.closeIcon.setDebouncedClickListener(600L, MapScreenActions(this, 4))
            it.myLocationButton.setDebouncedClickListener(600L, MapScreenActions(this, 5))
            it.confirmButton.setDebouncedClickListener(600L, MapScreenActions(this, 6))
        }

        // The app bar and tabs, the state and the effects, each collected while the view is started.
        for (index in 0..2) {
            viewLifecycleOwner.lifecycleScope.launch { LifecycleStateCollector(index, this@StoreMapFragment, this@StoreMapFragment).collect() }
        }
    }

    /**
     * Asks for the location permission when it is neither granted nor in need of a rationale,
     * reports it as not granted when a rationale is needed, otherwise reports it as granted.
     */
    fun requestLocationPermission() {
        if (!hasPermissions(arrayOf(Manifest.permission.ACCESS_COARSE_LOCATION))) {
            if (shouldShowRequestPermissionRationale(Manifest.permission.ACCESS_COARSE_LOCATION)) {
                viewModel.onEvent(LocationPermissionUpdate(false))
                return
            }
            // The result is delivered to LocationPermissionCallback.
            permissionLauncher.launch(Manifest.permission.ACCESS_COARSE_LOCATION)
            return
        }
        viewModel.onEvent(LocationPermissionUpdate(true))
    }

    companion object {

        /** The store picker map as the add-store-address screen adds it. */
        fun newInstance(): StoreMapFragment = StoreMapFragment()

        /**
         * Shows the store in the map info card or in the list info card, hiding both when there is none.
         */
        fun updateStoreInfo(fragment: StoreMapFragment, item: PurchaseItemUiModel?) {
            // When item is non-null exactly one card is shown, chosen by hideAppBar. When item is
            // null both cards are hidden.
            val hideAppBar = fragment.viewModel.appBarStateFlow.value.hideAppBar

            fragment.binding.mapStoreInfo.container.visibility =
                if (hideAppBar && item != null) View.VISIBLE else View.GONE
            fragment.binding.listStoreInfo.root.visibility =
                if (!hideAppBar && item != null) View.VISIBLE else View.GONE

            if (item == null) return

            val title = item.title
            val address = item.address
            val extraInfo = item.subtitle

            if (hideAppBar) {
                fragment.binding.mapStoreInfo.apply {
                    titleText.text = title
                    // Non-empty extra info is wrapped in parentheses, for example "Mall" becomes
                    // "(Mall)".
                    extraInfoText.text = if (extraInfo.isEmpty()) "" else "($extraInfo)"
                    addressText.text = address
                    descriptionText.text = item.description
                    // Replaces the direction listener set in onViewCreated each time a store is
                    // shown.
                    directionIcon.setDebouncedClickListener(600L, MapScreenActions(fragment, 1))
                }
            } else {
                fragment.binding.listStoreInfo.apply {
                    titleText.text = title
                    extraInfoText.text =
                        if (extraInfo.isEmpty()) "" else "($extraInfo)"
                    addressText.text = address
                    container.isSelected = true
                    radioButton.isChecked = true
                }
            }
        }
    }
}
