/*
 * Holds one immutable snapshot of the collection list screen: the loaded lists of both tabs,
 * whether each tab's last page came back non-empty, the selected tab, tab colors as resource ids,
 * and layout visibility flags. CollectionListViewModel changes it only by copying it inside its
 * state flow.
 */
package app.collection2

import com.lcw.feature.favorite.domain.model.collection.ui.UserCollectionsUiModel

data class CollectionListUiState(
    val userCollectionList: ArrayList<UserCollectionsUiModel>,
    val followingCollectionList: ArrayList<UserCollectionsUiModel>,
    val isMyItemStillExist: Boolean,
    val isFollowItemStillExist: Boolean,
    val selectedTabIndex: Int,
    val collectionTabText: String,
    val collectionTabTextColor: Int,
    val collectionTabBackgroundColor: Int,
    val followingTabText: String,
    val followingTabTextColor: Int,
    val followingTabBackgroundColor: Int,
    val collectionLayoutVisibility: Boolean,
    val emptyUserLayoutVisibility: Boolean,
    val collectionTabLayoutVisibility: Boolean,
    val collectionTabEmptyLayoutVisibility: Boolean,
    val followingTabLayoutVisibility: Boolean,
    val followingTabEmptyLayoutVisibility: Boolean,
    val bothUserAndFollowingListEmpty: Boolean,
    val scrollToTopCollectionList: Boolean,
    val scrollToTopFollowingList: Boolean,
    )
