/*
 * Event carrying a tapped collection; the fragment opens its detail screen.
 */
package collection

import com.lcw.feature.favorite.domain.model.collection.ui.UserCollectionsUiModel

data class OpenCollectionDetailFragment(val item: UserCollectionsUiModel) : CollectionListEvent
