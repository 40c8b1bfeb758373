/*
 * Collection-list event that carries a single user collection's UI model.
 */
package collection

import com.lcw.feature.favorite.domain.model.collection.ui.UserCollectionsUiModel

data class OpenEditCollectionBottomSheet(val item: UserCollectionsUiModel) : CollectionListEvent
