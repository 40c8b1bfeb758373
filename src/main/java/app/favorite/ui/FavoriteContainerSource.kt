package app.favorite.ui

import app.locale.LocalizedStrings
import com.belrator.android.R
import favorite.FavoritePreferences

/** What the favourites container's view model reads: its texts, the favourites' changed flag, and the state it loads. */
class FavoriteContainerSource(
    @JvmField val strings: LocalizedStrings,
    @JvmField val preferences: FavoritePreferences,
) {
    /** The container's state with its app bar title; the selected tab and the tabs' flags stay as they are. */
    suspend fun load(state: FavoriteContainerUiState): FavoriteContainerUiState =
        state.copy(appBarTitle = strings.getString(R.string.favorites))
}
