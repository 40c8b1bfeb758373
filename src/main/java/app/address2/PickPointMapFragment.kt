/*
 * Runs a full-screen, non-draggable bottom sheet that lists pick points, with tab and district
 * filters, and can switch to a map of them. observeViewModel feeds the view model's flows into the
 * rule and pick-point adapters, the map markers and the headers. Button taps either swap the list
 * and map containers or run AddressActions with this fragment. The map arrives asynchronously:
 * mapController stays null until getMapAsync answers, OnMapLoaded is sent only after that, and
 * updateMarkers does nothing before then. A saved address leaves through onSaveClick or
 * onSelectAddress, and the sheet then dismisses itself.
 */
package app.address2

import android.Manifest
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.Typeface
import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.navigation.fragment.findNavController
import app.addressselect.AddressEntitySelectionSheet
import app.checkout.address4.AddressRuleAdapter
import app.core.EventListener2
import app.locale.LocalizedStrings
import app.quicklook.LayoutFragmentBase
import com.lcw.feature.checkout.domain.model.address.AddressUiModel
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.lcw.feature.checkout.domain.model.address.GetPickPointUiModel
import com.lcw.feature.checkout.presentation.databinding.FragmentPickpointBinding
import com.lcw.feature.widget.PopupDialogArgs
import com.belrator.android.R
import javax.inject.Inject
import kotlin.math.max
import map.GeoPoint
import map.MapMarker
import map.MarkerView
import mapapi.MapController
import maps.camera.NewLatLngZoom
import checkout.pickpoint.PickPointAdapter
import app.map.cluster.PickPointClusterItem
import app.util.viewBinding
import com.lcw.uicomponent.slidedown.LcwSlideDownMessageView
import lottie.listener.ButtonOrientation
import lottie.listener.PopupDialogFragment
import jv.TabSelectedListener
import ui.util.setDebouncedClickListener

class PickPointMapFragment : LayoutFragmentBase(5) {

    // Harita verileri
    val binding by viewBinding(FragmentPickpointBinding::bind)
    /**
     * Null until the getMapAsync callback in onViewCreated sets it; updateMarkers and moveCameraTo
     * do nothing while it is null.
     */
    @JvmField var mapController: MapController? = null
    /**
     * Created in onViewCreated. Its bitmapCache lasts across updateMarkers calls, so each icon is
     * drawn once per cache key and then reused.
     */
    private lateinit var mapIconFactory: EventListener2

    /**
     * Holds only the single pick-point markers from the last updateMarkers call, and is emptied at
     * the start of every call together with the map.
     */
    private val markers = mutableListOf<MapMarker>()
    var markerClickListener: ((MapMarker) -> Unit)? = null
    var cameraChangeListener: ((MapController.OnCameraChangeListener.OnCameraChangeReason) -> Unit)? =
        null

    /**
     * Scoped to this fragment by viewModels(), so each new fragment instance gets its own.
     */
    override val viewModel: PickPointViewModel by viewModels()

    /** The view model under the name the current-location callback sends to (DispatchingLambda kind 8). */
    fun sharedViewModel(): PickPointViewModel = viewModel

    /**
     * Registered as a field initializer because the Activity Result API requires registration
     * before the fragment is started; it is launched from onViewCreated.
     */
    private val permissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { }

    /** The address screen's result callbacks: a newly saved address, an edited one. */
    var onSaveClick: ((AddressUiModel) -> Unit)? = null
    var onSelectAddress: ((AddressUiModel) -> Unit)? = null

    companion object {
        /** The view model reads the address to edit under "ADDRESS_KEY"; null adds a new one. */
        fun newInstance(address: AddressUiModel?) = PickPointMapFragment().apply {
            arguments = bundleOf("ADDRESS_KEY" to address)
        }
    }

    /**
     * Checks fine location only, so a coarse-only grant counts as missing and triggers the request
     * in onViewCreated.
     */
    fun hasLocationPermission(): Boolean {
        return ContextCompat.checkSelfPermission(
            requireContext(),
            Manifest.permission.ACCESS_FINE_LOCATION

        ) == PackageManager.PERMISSION_GRANTED
    }

    /**
     * Clusterları harita üzerinde göster
     */
    fun updateMarkers(clusters: List<Cluster>) {
        // Returns without clearing anything until the map has been delivered and the icon factory
        // has been built in onViewCreated.
        val map = mapController ?: return
        if (!::mapIconFactory.isInitialized) return
        // The map and the list are cleared before the empty check, so an empty cluster list
        // removes every marker.
        map.clear()
        markers.clear()
        if (clusters.isEmpty()) return

        // Read once per call. A pin is drawn as selected when its pick point id equals this id,
        // and no pin is when it is null.
        val selected = viewModel2.selectedPickPoint?.id

        clusters.forEach { cluster ->
            if (cluster.items.size > 1) {
                // --- CLUSTER ---
                val centerLat = cluster.items.sumOf { (it as PickPointClusterItem).position.latitude } / cluster.items.size
                val centerLng = cluster.items.sumOf { (it as PickPointClusterItem).position.longitude } / cluster.items.size
                val clusterPosition = GeoPoint(centerLat, centerLng)
                // Cluster ikonu (daire arka plan + sayı)
                val iconFactory = mapIconFactory
                val count = cluster.items.size
                // Keyed by item count only, so all clusters of the same size share one bitmap; for
                // example, every three-item cluster uses cluster_3.
                val cacheKey = "cluster_$count"
                val bitmap = if (iconFactory.bitmapCache.containsKey(cacheKey)) {
                    iconFactory.bitmapCache[cacheKey]
                } else {
                    // A 120-pixel square holds a filled circle of radius 60 centred in it, with
                    // the white bold count drawn over the circle.
                    val size = 120
                    val created = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888)
                    val canvas = Canvas(created)
                    val circlePaint = Paint()
                    circlePaint.isAntiAlias = true
                    circlePaint.color = iconFactory.context.getColor(R.color.lcw_0000A0)
                    val radius = size / 2.0f
                    canvas.drawCircle(radius, radius, radius, circlePaint)
                    val text = count.toString()
                    val textPaint = Paint()
                    textPaint.isAntiAlias = true
                    textPaint.color = Color.WHITE
                    textPaint.textSize = 50f
                    textPaint.typeface = Typeface.create(Typeface.DEFAULT, Typeface.BOLD)
                    textPaint.textAlign = Paint.Align.CENTER
                    val bounds = Rect()
                    textPaint.getTextBounds(text, 0, text.length, bounds)
                    // Metni dikeyde ortala
                    val centerY = (canvas.height / 2).toFloat()
                    // Shifts the baseline so the span from ascent to descent is centred on the
                    // middle. With centerY 60, ascent -46 and descent 12, textY is 60 + 17 = 77.
                    val textY = centerY - (textPaint.ascent() + textPaint.descent()) / 2
                    canvas.drawText(text, (canvas.width / 2).toFloat(), textY, textPaint)
                    iconFactory.bitmapCache[cacheKey] = created
                    created
                }
                // The Cluster object goes in as the marker's second argument, where single pins
                // pass their pick point.
                map.addMarker(
                    MarkerView(
                        position = clusterPosition,
                        visible = false,
                        icon = bitmap,
                        caption = "${cluster.items.size} adet"
                    ),
                    cluster
                )
            } else {
                // --- TEKİL PİN ---
                val pickPoint = (cluster.items.first() as PickPointClusterItem).pickPoint
                // The pick point's id; isMerge is true only when it equals a non-null selected id.
                val deliveryMethodId = pickPoint.id
                val isMerge = selected != null && deliveryMethodId == selected
                val address = pickPoint.address
                // Coordinates arrive as text that may use a decimal comma, so 41,0082 becomes
                // 41.0082. Missing or unparsable text gives null, and that pick point gets no pin.
                val latitude = address.latitude?.replace(",", ".")?.toDoubleOrNull()
                val longitude = address.longitude?.replace(",", ".")?.toDoubleOrNull()
                val info = if (latitude != null && longitude != null) {
                    PickPointClusterItem(latitude, longitude, pickPoint)
                } else null

                if (info != null) {
                    val position = info.position
                    val iconFactory = mapIconFactory
                    val type = pickPoint.type
                    // One bitmap per type and selected state, for example pickpoint_Locker_true,
                    // so a highlighted icon is never reused for unselected pins of the same type.
                    val cacheKey = "pickpoint_${type}_${isMerge}"

                    val bitmap = if (iconFactory.bitmapCache.containsKey(cacheKey)) {
                        iconFactory.bitmapCache[cacheKey]
                    } else {
                        // Only the type strings Locker and Econtomat get the locker drawable;
                        // every other type, including null, gets the office drawable.
                        val iconResId = if (type == "Locker" || type == "Econtomat") {
                            R.drawable.ic_pick_point_locker
                        } else {
                            R.drawable.ic_pick_point_office
                        }
                        val icon = iconFactory.getBitmapResource(iconResId)
                        // When the drawable cannot be loaded, nothing is cached and the marker is
                        // still added, with a null icon.
                        if (icon == null) {
                            null
                        } else {
                            // Eğer seçiliyse %30 büyüt + ellipse ekle
                            val scaled = if (isMerge) {
                                // Selected icons grow by 30 percent on each side, with filtering
                                // on; for example, 100 by 80 pixels becomes 130 by 104.
                                Bitmap.createScaledBitmap(
                                    icon,
                                    (icon.width * 1.3f).toInt(),
                                    (icon.height * 1.3f).toInt(),
                                    true
                                )
                            } else icon

                            // Unselected pins skip the ellipse, so their result is the unscaled
                            // icon itself.
                            val ellipse = if (isMerge) iconFactory.getBitmapResource(R.drawable.ic_ellipse) else null
                            val result = if (ellipse != null) {
                                // The canvas is as wide as the wider bitmap and tall enough for
                                // both stacked, with each bitmap centred horizontally. The ellipse
                                // starts 5 percent of its own height above the icon's bottom edge.
                                // For example, a 130 by 130 icon and a 60 by 20 ellipse give a 130
                                // by 150 bitmap, with the ellipse at x 35, y 129.
                                val width = max(scaled.width, ellipse.width)
                                val height = scaled.height + ellipse.height
                                val combined = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
                                val canvas = Canvas(combined)
                                canvas.drawBitmap(scaled, (width - scaled.width) / 2f, 0f, null)
                                canvas.drawBitmap(ellipse, (width - ellipse.width) / 2f, scaled.height - ellipse.height * 0.05f, null)
                                combined
                            } else scaled
                            iconFactory.bitmapCache[cacheKey] = result
                            result
                        }
                    }

                    val marker = map.addMarker(
                        MarkerView(
                            position = position,
                            visible = false,
                            icon = bitmap,
                            caption = pickPoint.name
                        ),
                        pickPoint
                    )
                    // Only markers the map actually returns are kept; a null result is dropped.
                    marker?.let { markers.add(it) }
                }
            }
        }

    }


    /**
     * Seçilen pickpoint konumuna kamerayı taşı ve zoom uygula
     */
    fun moveCameraTo(pickPoint: GetPickPointUiModel) {
        val oglu = pickPoint.address
        mapController?.let { map ->
            val latitude = oglu.latitude?.replace(",", ".")?.toDoubleOrNull() ?: return
            val longitude = oglu.longitude?.replace(",", ".")?.toDoubleOrNull() ?: return
            val target = GeoPoint(latitude, longitude)
            val update = NewLatLngZoom(target, 16f)
            map.animateCamera(update, null)
        }
    }

    /** The back press of the map screen (ActionCallback mode 0): one step up, as the close button does. */
    fun navigateBack() {
        findNavController().navigateUp()
    }

    fun showLocationPermissionDialog() {
        // The texts come from the injected string manager, so this must run after injection has
        // filled stringResourceManager.
        val description = stringResourceManager.getString(R.string.locationPermissionDescription)
        val settings = stringResourceManager.getString(R.string.settings)
        val cancel = stringResourceManager.getString(R.string.cancel)
        // A horizontal two-button popup with no title or images that tapping outside can close;
        // settings is the positive button and cancel the negative one.
        val args = PopupDialogArgs(
            title = null,
            description = description,
            negativeButtonText = cancel,
            positiveButtonText = settings,
            thirdButtonText = null,
            disableOutsideClick = false,
            buttonOrientation = ButtonOrientation.HORIZONTAL,
            image = null,
            secondaryStartImage = null
        )
        val dialog = PopupDialogFragment()
        dialog.arguments = bundleOf("POPUP_DIALOG_ARGS" to args)
        dialog.positiveCallback = { dialog.dismiss() }
        dialog.negativeCallback = { }
        dialog.show(childFragmentManager, "LocationPermissionDialog")
    }

    /**
     * Built on first read, which is the adapter assignment in onViewCreated, so it exists before
     * uiState is collected.
     */
    val adapter by lazy {
        AddressRuleAdapter(viewModel, null)
    }
    @Inject
    lateinit var stringResourceManager: LocalizedStrings

    /**
     * Built on first read from AddressActions(this, 3) and cast to PickPointAdapter. It serves as
     * the list adapter and holds the selection that updateMarkers and the uiState collector use.
     */
    val viewModel2: PickPointAdapter by lazy {
        AddressActions(this, 3).invoke() as PickPointAdapter }

    /** The pick point list under the name the screen's actions read its selection by. */
    val pickPointViewModel: PickPointAdapter get() = viewModel2

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Must be set before the map can take markers, since updateMarkers returns early while it
        // is uninitialised.
        mapIconFactory = EventListener2(requireContext())
        // The sheet behaviour is taken from the parent view, so this layout must sit directly in a
        // bottom sheet container. Expanded, with a peek height of the full display height and
        // dragging off, the sheet stays full-screen.
        BottomSheetBehavior.from(view.parent as View).apply {
            state = BottomSheetBehavior.STATE_EXPANDED   // hemen açıltır
            peekHeight = requireContext().resources.displayMetrics.heightPixels // Ekranın tamamını kaplar
            isDraggable = false        // Kullanıcı sürükleyemesin

        }

        binding.rvAddressRules.adapter = adapter
        binding.rvPickpoint.adapter = viewModel2


        binding.btnClose.setDebouncedClickListener { findNavController().navigateUp() }
        // The list and the map share the screen by visibility: this button shows the map container
        // and hides the list container, and the close and list buttons below reverse it.
        binding.btnPickPointMap.setDebouncedClickListener {
            binding.containerMap.visibility = View.VISIBLE
            binding.containerBottomSheet.visibility = View.GONE
        }


        // The tab's zero-based position goes to the view model as the filter index; the district
        // collector resets it to 0.
        binding.tlFilter.addOnTabSelectedListener(TabSelectedListener { tab ->
            viewModel.updateFilterAndProcessItems(tab.position)
        })


        binding.btnMapPickPointsClose.setDebouncedClickListener {
            binding.containerBottomSheet.visibility = View.VISIBLE
            binding.containerMap.visibility = View.GONE
        }
        // Returns to the list, with the selected-pick-point list scrolled back to its first row.
        binding.btnMapList.setDebouncedClickListener {
            binding.containerMap.visibility = View.GONE
            binding.containerBottomSheet.visibility = View.VISIBLE
            binding.rvSelectedPickpoint.scrollToPosition(0)

        }

        binding.btnCurrentLocation.setDebouncedClickListener {
            // KONUM AÇ
            AddressActions(this, 5).invoke()
        }
        binding.ivZoomIn.setDebouncedClickListener { AddressActions(this, 6).invoke() }
        binding.ivZoomOut.setDebouncedClickListener { AddressActions(this, 0).invoke() }
        // The chosen pick point is saved with the form's entries (refused while none is chosen).
        binding.btSave.setDebouncedClickListener { AddressActions(this, 4).invoke() }


        // Collection starts before the map exists, so marker updates that arrive earlier meet
        // updateMarkers' early return.
        observeViewModel()

        // Asks for fine location on every view creation while the permission is missing.
        if (!hasLocationPermission()) {
            permissionLauncher.launch(Manifest.permission.ACCESS_FINE_LOCATION)
        }

        // The saved state is handed to the map view before the map is requested.
        binding.mapView.onCreate(savedInstanceState)
        // The map, once one is attached, takes the markers.
        binding.mapView.getMapAsync {
            // The controller is stored before OnMapLoaded is sent, so any marker update that the
            // event brings finds the map ready.
            mapController = it
            viewModel.onEvent(OnMapLoaded)
        }
    }


    /**
     * Collects six view-model flows with the view lifecycle: form and list state, one-off events,
     * map clusters, the district filter and the two header texts.
     */
    private fun observeViewModel() {
        // The form's rules (editing, only the name and phone rules, 103 and 104) and the pick
        // points of the chosen place.
        repeatOnLifecycle(
            lifeCycleOwner = viewLifecycleOwner,
            minState = Lifecycle.State.DESTROYED,
            collector = viewModel.uiState,
        ) { state ->
            adapter.submitList(if (state.isEditPickPoint) state.addressRules.filter { it.type == 103 || it.type == 104 } else state.addressRules)
            // items keeps the full pick point list while submitList shows only the filtered one,
            // and selectedIndex refers to the filtered one.
            viewModel2.items = state.pickPoints
            viewModel2.submitList(state.filteredPickPoints)
            // The row chosen in the list is the one shown chosen (and the one saved).
            val chosen = state.filteredPickPoints.getOrNull(state.selectedIndex)?.id
            // Redraws only when the chosen id changes. For example, selectedIndex 2 in a two-row
            // filtered list gives null and clears the selection. A full redraw is needed because
            // the list contents may be unchanged.
            if (viewModel2.selectedId != chosen) {
                viewModel2.selectedId = chosen
                viewModel2.notifyDataSetChanged()
            }
        }

        repeatOnLifecycle(
            lifeCycleOwner = viewLifecycleOwner,
            minState = Lifecycle.State.DESTROYED,
            collector = viewModel.events,
        ) { event ->
            when (event) {
                // A rule's entries to pick from; the pick goes back as OnLocationEntitySelected.
                is ShowAddressEntitySelectionDialog -> AddressEntitySelectionSheet.newLocationSelectionFragment(event.locationEntityList)
                    .apply { listener = { this@PickPointMapFragment.viewModel.onEvent(OnLocationEntitySelected(it)) } }
                    .show(childFragmentManager, "SelectionBottomSheetFragment")
                // The saved address goes back to the screen that opened this one: a new one, or the edited one.
                is OnAddressInsert -> {
                    onSaveClick?.invoke(event.address)
                    // Each result callback runs before dismiss, and the sheet still dismisses when
                    // the callback is null.
                    dismiss()
                }
                is OnAddressUpdate -> {
                    onSelectAddress?.invoke(event.address)
                    dismiss()
                }
                is SelectPickPointError -> LcwSlideDownMessageView.showMessage(binding.messageView, event.message)
                is SelectFirstError -> LcwSlideDownMessageView.showMessage(binding.messageView, event.message)
                else -> Unit
            }
        }

        // Every new cluster state redraws all markers from scratch.
        repeatOnLifecycle(
            lifeCycleOwner = viewLifecycleOwner,
            minState = Lifecycle.State.DESTROYED,
            collector = viewModel.pickPointMapStateFlow,
        ) { state ->
            updateMarkers(state.clusters)
        }

        repeatOnLifecycle(
            lifeCycleOwner = viewLifecycleOwner,
            minState = Lifecycle.State.DESTROYED,
            collector = viewModel.districtFilterState,
        ) {

            // An empty district is ignored, so the list keeps its current filter.
            if (it.district.isNotEmpty()) {

                // The tab filter is reset to index 0 first and the district filter applied after
                // it; the camera then moves only when the state carries a pick point.
                viewModel.updateFilterAndProcessItems(0)
                viewModel.filterLocal(
                    district =  it.district,
                )

                it.address?.let { address ->
                    moveCameraTo(address)

                }

            }

        }

        repeatOnLifecycle(
            lifeCycleOwner = viewLifecycleOwner,
            minState = Lifecycle.State.DESTROYED,
            collector = viewModel.filterCityResId,
        ) {
            // The city and district headers take their flows' values directly.
            binding.tvCityHeader.text = it
        }

        repeatOnLifecycle(
            lifeCycleOwner = viewLifecycleOwner,
            minState = Lifecycle.State.DESTROYED,
            collector = viewModel.filterDistrictResId,
        ) {
            binding.tvDistrictHeader.text = it
        }
    }


    override fun onResume() {
        super.onResume()
        // The map view receives resume after the fragment's own.
        binding.mapView.onResume()
    }

}
