/*
 * Drives a pick point picker screen: it keeps screen state in UiState and ViewState flows, turns
 * screen events into state changes and one-shot AddressEffect events, and calls the injected
 * fetchers to load address rules, location entities and pick points or to save the address. Screen
 * events enter through handleAction, and every network call runs through launchLoading, writing
 * into _uiState in its onSuccess step. Loaded or searched pick points are grouped into map
 * clusters by clusterByDistance at a fixed zoom of 12, and regrouped at the map's own zoom once
 * zoom changes settle. Address rules load when uiState is first collected, and choosing entities
 * for the rules gates the pick point search.
 */
package app.address2

import analytics.events.FeatureFlagReader
import android.location.Location
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.address.AddressStringsProvider
import app.product.CheckoutHelper
import app.checkout.address4.AddressRuleListener
import app.checkout.CardPointInfo
import app.locale.LocalizedStrings
import map.GeoPoint
import app.map.cluster.PickPointClusterItem
import app.remote.AddressRepository
import app.remote.CartRepository
import app.remote.CheckoutRepository
import app.remote.ClientHolder
import app.remote.ConfigHolder
import app.remote.ProductFetcher
import app.util.flow.onSuccess
import request.launchLoading
import app.session4.CustomerSessionStore
import country.CountryHelper
import ui.loading.LoadingViewModel
import com.lcw.feature.checkout.domain.model.address.AddressRuleUiModel
import com.lcw.feature.checkout.domain.model.address.AddressUiModel
import com.lcw.feature.checkout.domain.model.address.GetPickPointUiModel
import com.belrator.android.R
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlin.math.pow
import mapper.CheckoutMapper

/**
 * The fetcher parameters are invoked as functions inside launchLoading; stringsProvider is not
 * kept as a property and is read only while building the initial ViewState.
 */
class PickPointViewModel constructor(
    private val stringResources: LocalizedStrings,
    private val pickPointRepository: ProductFetcher,
    private val pickPointLocator: CheckoutRepository,
    private val pickPointSearch: CartRepository,
    private val pickPointFilter: ClientHolder,
    private val pickPointSaver: ConfigHolder,
    stringsProvider: AddressStringsProvider,
    private val addressRuleProvider: AddressRepository,
    private val cargoMapper: CheckoutHelper,
    private val addressFormatter: CardPointInfo,
    private val countryHelper: CountryHelper,
    private val toggleManager: FeatureFlagReader,
    private val authManager: CustomerSessionStore,
    savedStateHandle: SavedStateHandle,
) : LoadingViewModel(), AddressRuleListener {
    /**
     * The arguments are positional, so their order must follow UiState's constructor; lists start
     * empty, flags false and strings empty.
     */
    private val _uiState = MutableStateFlow(
        UiState(
            emptyList(), null, ArrayList(), emptyList(), -1L, false, 0f, -1, false, false,
            "", "", "", "", "", "", ArrayList(), false, "", emptyList()
        )
    )
    /**
     * With SharingStarted.Lazily the upstream starts on the first subscriber and then stays
     * active, so onStart, and with it loadAddressRules, runs once, not once per collector.
     */
    val uiState: StateFlow<UiState> = _uiState
        .onStart { loadAddressRules() }
        .stateIn(viewModelScope, SharingStarted.Lazily, _uiState.value)

    /**
     * Falls back to an empty AddressUiModel when no address was passed; OnSaveClick then takes the
     * insert path unless that default carries a positive addressId.
     */
    private val address: AddressUiModel =
        savedStateHandle["ADDRESS_KEY"] ?: AddressUiModel()

    /**
     * Defaults to 30 when absent; the same id is sent to both the district search and the
     * current-location search.
     */
    private val deliveryMethodId: Long =
        savedStateHandle["DELIVERY_METHOD_ID"] ?: 30L

    /**
     * The header reads edit or add depending on whether the saved address already has a pick point
     * code; all texts are resolved once here and never refreshed.
     */
    private val _viewState = MutableStateFlow(
        ViewState(
            headerTitle = if (address.pickPointCode.isNotEmpty()) stringsProvider.strings.getString(R.string.editPickPoint) else stringsProvider.strings.getString(
                R.string.addPickPoint
            ),
            saveText = stringsProvider.strings.getString(R.string.continueText),
            findNearestStoreText = stringsProvider.strings.getString(R.string.findNearestPickPoint),
            searchHintText = stringsProvider.strings.getString(R.string.searchPickPointPlaceholder),
            mapTitle = stringsProvider.strings.getString(R.string.map),
            listTitle = stringsProvider.strings.getString(R.string.list),
            adapterStringMap = buildMap {
                put(R.string.slashBetweenTwoWord_android, stringsProvider.strings.getString(R.string.slashBetweenTwoWord_android))
            }
        )
    )
    val viewState: StateFlow<ViewState> = _viewState.asStateFlow()

    /**
     * A buffered channel lets trySend deliver without suspending, and receiveAsFlow hands each
     * effect to one collector only, so effects are not replayed to later collectors.
     */
    private val _events = Channel<AddressEffect>(Channel.BUFFERED)
    val events: Flow<AddressEffect> = _events.receiveAsFlow()

    /**
     * Conflated, so a burst of zoom values keeps only the newest; together with the 150 ms
     * debounce only a zoom held for 150 ms triggers reclustering.
     */
    private val _zoomEvents = Channel<Float>(Channel.CONFLATED)

    init {
        // Re-cluster the visible pick points once the zoom level settles
        _zoomEvents.receiveAsFlow()
            .debounce(150L)
            .onEach { zoom ->
                _uiState.update { state ->
                    state.copy(mapClusters = clusterByDistance(ArrayList(state.filteredPickPoints), zoom))
                }
            }
            .launchIn(viewModelScope)
    }

    /**
     * Stores the loaded rules in addressRuleList; a failed load leaves the list empty, since only
     * onSuccess writes.
     */
    private fun loadAddressRules() {
        launchLoading { addressRuleProvider() }
            .onSuccess { rules ->
                _uiState.update { state -> state.copy(addressRuleList = rules) }
            }
            .launchIn(viewModelScope)
    }

    /**
     * Groups greedily: it takes one unvisited point as the center, pulls in every remaining point
     * within the radius of that center, removes them all and repeats. Distance is measured from
     * the center only, so two points can end in different clusters while lying close together.
     */
    private fun clusterByDistance(
        items: ArrayList<GetPickPointUiModel>,
        zoom: Float,
    ): List<Cluster> {
        if (items.isEmpty()) return emptyList()
        val clusters = ArrayList<Cluster>()
        // A set, so items equal by equals collapse into one; toMutableSet keeps insertion order,
        // so centers are taken in list order.
        val remaining = items.toMutableSet()
        // Ground meters covered by one pixel at this zoom level; clusters span 28 pixels
        val metersPerPixel = 4.0075004E7f / (256f * 2.0.pow(zoom.toDouble()).toFloat())
        // Example at zoom 12: 256 × 4096 = 1,048,576, so metersPerPixel ≈ 38.2 and the radius ≈
        // 1,070 m; each zoom step up halves it.
        val clusterRadiusMeters = metersPerPixel * 28

        while (remaining.isNotEmpty()) {
            val center = remaining.first()
            remaining.remove(center)

            val groupItems = mutableListOf<GetPickPointUiModel>()
            // Commas become dots so a coordinate string like "41,0082" parses as 41.0082; anything
            // still unparseable gives null.
            val centerLat = center.address.latitude?.replace(",", ".")?.toDoubleOrNull()
            val centerLng = center.address.longitude?.replace(",", ".")?.toDoubleOrNull()

            // A center without usable coordinates gathers no members, and below it yields no
            // points, so it adds no cluster and is simply dropped.
            if (centerLat != null && centerLng != null) {
                val matches = remaining.filter { item ->
                    val lat = item.address.latitude?.replace(",", ".")?.toDoubleOrNull()
                    val lng = item.address.longitude?.replace(",", ".")?.toDoubleOrNull()
                    if (lat != null && lng != null) {
                        val results = FloatArray(1)
                        Location.distanceBetween(centerLat, centerLng, lat, lng, results)
                        // Location.distanceBetween writes the distance in meters into results[0].
                        results[0] <= clusterRadiusMeters
                    } else false
                }
                groupItems.addAll(matches)
                // Matched items leave the pool, so each point joins at most one cluster.
                remaining.removeAll(matches.toSet())
            }

            // The center comes first in the cluster, followed by its members in pool order.
            val points = (listOf(center) + groupItems).mapNotNull {
                val lat = it.address.latitude?.replace(",", ".")?.toDoubleOrNull()
                val lng = it.address.longitude?.replace(",", ".")?.toDoubleOrNull()
                if (lat != null && lng != null) PickPointClusterItem(lat, lng, it) else null
            }.toMutableList()

            if (points.isNotEmpty()) {
                clusters.add(Cluster(ArrayList(points)))
            }
        }

        return clusters
    }


    /** The state under the name the map screen draws its markers from. */
    val pickPointMapStateFlow: StateFlow<UiState> get() = uiState

    private val _filterState = MutableStateFlow(PickPointFilterState())

    /**
     * The map screen's district filter: the district chosen and the pick point to show (the screen
     * read it as stateFlow, which LoadingViewModel's loading state holds).
     */
    val districtFilterState: StateFlow<PickPointFilterState> = _filterState.asStateFlow()

    /** The headers over the list: the city and the district it is filtered by. */
    val filterCityResId = MutableStateFlow("")
    val filterDistrictResId = MutableStateFlow("")

    /** The filter tab at [tabPosition] was chosen; the first tab lists every pick point again. */
    fun updateFilterAndProcessItems(tabPosition: Int) {
        // Any tab other than the first leaves the list and the headers as they are.
        if (tabPosition != 0) return
        _uiState.update { it.copy(filteredPickPointList = it.pickPoints) }
        filterCityResId.value = ""
        filterDistrictResId.value = ""
    }

    /** Lists only the pick points in [district]; the headers name it and its city. */
    fun filterLocal(district: String) {
        // The district match ignores case; the city header comes from the first match, so with no
        // matches the list is empty and the city header is an empty string.
        val inDistrict = _uiState.value.pickPoints.filter { it.address.district.equals(district, ignoreCase = true) }
        _uiState.update { it.copy(filteredPickPointList = inDistrict) }
        filterCityResId.value = inDistrict.firstOrNull()?.address?.city.orEmpty()
        filterDistrictResId.value = district
    }

    /** The rule list's row taps, as the address rule adapter reports them. */
    override fun onItemChanged(address: AddressRuleUiModel, i: Int) = handleAction(OnAddressRuleClick(address, i))

    /**
     * Removals from the rule list are ignored.
     */
    override fun onItemRemoved(i: Int) = Unit

    /** handleAction under the name the screen's collectors send their events by. */
    fun onEvent(event: AddressEvent) = handleAction(event)

    /**
     * Each branch either updates _uiState, emits an AddressEffect through _events, starts a load
     * whose result lands in _uiState, or hands a zoom to the debounced clusterer.
     */
    fun handleAction(action: AddressEvent) {
        when (action) {
            is OnFocusPointConsumed -> {
                // Clears the pending map center; a later search sets it again.
                _uiState.update { it.copy(shouldUpdateMapCenter = null) }
            }

            is SearchQueryChanged -> {
                val query = action.query
                // A blank query restores every pick point; otherwise a point stays when its name
                // or address text contains the query, ignoring case.
                val filtered = if (query.isBlank()) {
                    _uiState.value.pickPoints
                } else {
                    _uiState.value.pickPoints.filter {
                        it.name.contains(query, true) || it.address.addressText.contains(query, true)
                    }
                }
                // Clusters use zoom 12 here whatever the map currently shows; the next settled
                // zoom change regroups them at the real zoom.
                val filteredClusters = clusterByDistance(
                    items = ArrayList(filtered),
                    zoom = 12f
                )
                var focusPoint: GeoPoint? = null
                if (filtered.isNotEmpty()) {
                    // One hit centers on that point; several hits center on the mean of their
                    // coordinates, e.g. (41.0, 29.0) and (41.2, 29.2) give (41.1, 29.1); with no
                    // usable coordinates focusPoint stays null.
                    if (filtered.size == 1) {
                        val single = filtered.first()
                        val singleLat = single.address.latitude?.replace(",", ".")?.toDoubleOrNull()
                        val singleLng = single.address.longitude?.replace(",", ".")?.toDoubleOrNull()
                        if (singleLat != null && singleLng != null) {
                            focusPoint = GeoPoint(singleLat, singleLng)
                        }
                    } else {
                        var latSum = 0.0
                        var lngSum = 0.0
                        var count = 0
                        for (pickPoint in filtered) {
                            // A point whose latitude or longitude fails to parse is skipped whole,
                            // so count only includes points with both.
                            val lat = pickPoint.address.latitude?.replace(",", ".")?.toDoubleOrNull() ?: continue
                            val lng = pickPoint.address.longitude?.replace(",", ".")?.toDoubleOrNull() ?: continue
                            latSum += lat
                            lngSum += lng
                            count++
                        }
                        if (count > 0) {
                            focusPoint = GeoPoint(latSum / count, lngSum / count)
                        }
                    }
                }
                _uiState.update {
                    it.copy(
                        shouldUpdateMapCenter = focusPoint,
                        filteredPickPointList = filtered,
                        pickPointIndex = -1,
                        searchQuery = query,
                        mapClusters = filteredClusters
                    )
                }
            }

            is OnAddressRuleClick -> {
                // The parent is looked up by the clicked rule's parentId; if no rule has that id,
                // parentRule is null and is treated as having no selection.
                val parentRule = _uiState.value.addressRules.firstOrNull { it.id == action.rule.parentId }
                val rule = action.rule
                val entities = rule.locationEntityList
                val parentId = rule.parentId
                // Type 2 rules depend on a selection in their parent rule
                if (rule.type == 2 && parentId > 0 && parentRule?.selectedEntity == null) {
                    val parentName = _uiState.value.addressRules.firstOrNull { it.id == parentId }?.name
                    _events.trySend(
                        SelectFirstError(stringResources.getFormattedString(R.string.pleaseSelectFirst, parentName ?: ""))
                    )
                    return
                }
                // With no entities on the rule, they are loaded and stored as the selections of
                // the rule at action.position; if that position is out of range, the rule list
                // stays as it was but the dialog still opens with the loaded entities.
                if (entities.isEmpty()) {
                    val position = action.position
                    launchLoading { pickPointFilter(rule) }
                        .onSuccess { loadedEntities ->
                            _uiState.update { state ->
                                val rules = state.addressRules.toMutableList()
                                if (position in rules.indices) {
                                    rules[position] = rules[position].copy(selections = ArrayList(loadedEntities))
                                }
                                state.copy(addressRuleList = rules)
                            }
                            _events.trySend(ShowAddressEntitySelectionDialog(loadedEntities))
                        }
                        .launchIn(viewModelScope)
                    return
                }
                _events.trySend(ShowAddressEntitySelectionDialog(entities))
            }

            is OnListToggle -> {
                // isExpanded is the state before the tap: false expands the list, shows working
                // hours and turns the arrow to 180 degrees; true does the reverse.
                val isExpanded = action.isExpanded
                val expand = !isExpanded
                val rotation = if (!isExpanded) 180f else 0f
                _events.trySend(if (!isExpanded) ExpandList else CollapseList)
                _uiState.update { it.copy(isWorkingHoursVisible = expand, workingHoursArrow = rotation) }
            }

            is OnLocationEntitySelected -> {
                val entity = action.entity
                _uiState.update { state ->
                    val rules = state.addressRules.toMutableList()
                    // If no rule matches, index is -1 and no rule changes.
                    val index = rules.indexOfFirst { it.id == entity.ruleId.toInt() }
                    if (index >= 0 && index < rules.size) {
                        rules[index] = rules[index].copy(selected = entity)
                    }
                    // Dependent rules after the changed one lose their options and selection
                    if (index != -1) for (i in index + 1 until rules.size) {
                        if (rules[i].type == 2) {
                            rules[i] = rules[i].copy(selections = ArrayList(), selected = null)
                        }
                    }
                    state.copy(addressRuleList = ArrayList(rules), addressEntityTypeId = entity.id)
                }
                // The search starts only once every type 2 rule has a selected entity; until then
                // the pick point lists keep their previous contents.
                if (_uiState.value.addressRules.any { it.type == 2 && it.selectedEntity == null }) {
                    return
                }
                val locationId = _uiState.value.selectedLocationId
                // On success the full and filtered lists both take the result and the map clusters
                // are rebuilt at zoom 12.
                launchLoading { pickPointSearch(locationId, deliveryMethodId) }
                    .onSuccess { pickPoints ->
                        _uiState.update { state ->
                            state.copy(
                                pickPointList = ArrayList(pickPoints),
                                filteredPickPointList = pickPoints,
                                mapClusters = clusterByDistance(ArrayList(pickPoints), 12f)
                            )
                        }
                    }
                    .launchIn(viewModelScope)
            }

            is OnSaveClick -> {
                val currentAddress = address
                // Saving is blocked only when the stored address has no pick point code and the
                // screen reports no selection.
                if (currentAddress.pickPointCode.isEmpty() && !action.isPickPointSelected) {
                    _events.trySend(SelectPickPointError(stringResources.getString(R.string.selectPickPoint)))
                    return
                }
                val addressId = currentAddress.addressId
                // A positive addressId updates the stored address and emits OnAddressUpdate;
                // otherwise a new address is inserted and OnAddressInsert is emitted.
                if (addressId > 0L) {
                    val formValues = action.formValues
                    val addressName = currentAddress.addressName
                    launchLoading { pickPointSaver(addressId, formValues, addressName) }
                        .onSuccess { _events.trySend(OnAddressUpdate(CheckoutMapper.toAddressUiModel(it?.address))) }
                        .launchIn(viewModelScope)
                    return
                }
                val formValues = action.formValues
                val pickPoints = _uiState.value.filteredPickPoints
                // selectedIndex indexes the filtered list. At -1 or out of range, getOrNull yields null,
                // so the id sent is null.
                val selected = pickPoints.getOrNull(_uiState.value.selectedIndex)
                val pickPointId = selected?.id
                launchLoading { pickPointRepository(formValues, pickPointId) }
                    .onSuccess { _events.trySend(OnAddressInsert(CheckoutMapper.toAddressUiModel(it?.address))) }
                    .launchIn(viewModelScope)
            }

            is OnItemSelect -> {
                val position = action.position
                // A tap on the already selected position leaves the state unchanged.
                _uiState.update { state ->
                    if (state.selectedIndex != position) state.copy(pickPointIndex = position) else state
                }
            }

            is OnMapLoaded -> {
                _uiState.update { it.copy(hasMapInitialized = true) }
            }

            is OnCurrentLocation -> {
                val latitude = action.latitude
                val longitude = action.longitude
                // The nearby result replaces both lists, drops the current selection and rebuilds
                // clusters at zoom 12.
                launchLoading { pickPointLocator(latitude, longitude, deliveryMethodId) }
                    .onSuccess { pickPoints ->
                        _uiState.update { state ->
                            state.copy(
                                pickPointList = ArrayList(pickPoints),
                                filteredPickPointList = pickPoints,
                                pickPointIndex = -1,
                                mapClusters = clusterByDistance(ArrayList(pickPoints), 12f)
                            )
                        }
                    }
                    .launchIn(viewModelScope)
            }

            is ShowAreaCodeSelection -> {
                // The area codes come from the shared uiState and are turned into dialog items by
                // cargoMapper.
                val areaCodes = uiState.value.areaCodes
                val items = cargoMapper.toSelectionItems(areaCodes)
                _events.trySend(ShowAreaCodeDialog(items))
            }

            is PhoneFieldGeoUpdate -> {
                // Only the rule with id 104 takes the new area code and country fields, and its
                // previous selection is cleared; every other rule is kept as is.
                val rules = _uiState.value.addressRules.map { rule ->
                    if (rule.id == 104) {
                        rule.copy(
                            areaCode = action.areaCode,
                            countryCode = action.countryCode,
                            countryName = action.countryName,
                            selected = null
                        )
                    } else {
                        rule
                    }
                }
                _uiState.update { it.copy(addressRuleList = rules) }
            }

            is OnZoomChanged -> {
                // trySend on a conflated channel does not suspend; it replaces any zoom not yet
                // taken by the debounced collector in init.
                _zoomEvents.trySend(action.zoom)
            }
        }
    }
}
