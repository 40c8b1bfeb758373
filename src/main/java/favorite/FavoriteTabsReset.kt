package favorite

import app.favorite.ui.FavoriteContainerEvent
import app.favorite.ui.RefreshEvent

/** The favourites container's reload after its pages were rebuilt (its RefreshEvent), under the name the help effects send. */
val FavoriteTabsReset: FavoriteContainerEvent = RefreshEvent
