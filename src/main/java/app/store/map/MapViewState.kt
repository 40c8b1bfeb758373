package app.store.map

import app.locale.LocalizedStrings
import com.belrator.android.R

data class MapViewState(
    val stringResourceManager: LocalizedStrings,
    val fromHelp: Boolean
) {
    /** The store map opened from an address form (not from help) shows no app bar. */
    val hideAppBar: Boolean get() = !fromHelp

    /**
     * Built once per instance; position 0 is the list tab and position 1 is the map tab.
     */
    val tabTitles = listOf(
        stringResourceManager.getString(R.string.list),
        stringResourceManager.getString(R.string.map)
    )
}
