/*
 * Carries everything the collection detail screen renders as one data-class value, so updates are
 * new copies; productList is mutable, so its contents can still change within one copy.
 */
package app.collection.detail

import com.lcw.feature.view.scrollableProductCard.ScrollableProductCardUiModel

data class CollectionDetailUiState(
    val productList:MutableList<ScrollableProductCardUiModel>,
    val isItemStillExist:Boolean,
    val searchText:String,
    val totalItemCount:Int,
    val isFollowButtonVisible:Boolean,
    val isUnfollowButtonVisible:Boolean,
    val collectionName:String,
    val collectionType:Int,
    val productListVisibility:Boolean,
    val isEditButtonVisible:Boolean,
    val isSimilarEnabledToggle:Boolean,
    val shareUrl:String,
    val encodedShareUrl:String
)
