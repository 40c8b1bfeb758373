package app.collection2

import android.os.Bundle
import com.lcw.feature.favorite.domain.model.collection.ui.UserCollectionsUiModel

/** What the collection list screen sends its view model (CollectionListViewModel.onEvent). */
interface CollectionListEvent

/** The selected tab was tapped again. */
object TabReselect : CollectionListEvent

/** A collection row was tapped. */
data class OpenCollectionDetailEvent(val userCollectionsUiModel: UserCollectionsUiModel) : CollectionListEvent {
    val item: UserCollectionsUiModel get() = userCollectionsUiModel
}

/** The create-collection result came back with its bundle. */
data class OpenCreateCollectionSheetEvent(val bundle: Bundle) : CollectionListEvent

/** A row's edit button was tapped. */
data class OpenEditCollectionSheetEvent(val item: UserCollectionsUiModel) : CollectionListEvent

/** The edit sheet asked for the edit screen with its bundle. */
data class OpenEditCollectionFragmentEvent(val bundle: Bundle) : CollectionListEvent

/** The share sheet is asked for with the collection's address. */
data class OpenShareSheetEvent(val url: String, val encodedUrl: String) : CollectionListEvent

/** Another tab was selected. */
data class TabIndexChange(val index: Int) : CollectionListEvent

/** The error view's retry. */
data class RetryLoad(val shouldReload: Boolean) : CollectionListEvent

/** Opens the sign-in screen on the tab the event names (the collection screen's event handler). */
data class NavigateAuthEvent(val auth: NavigateAuth) : CollectionListNavigation
