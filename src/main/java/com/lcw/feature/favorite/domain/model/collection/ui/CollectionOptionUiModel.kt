/*
 * Carries one page of a collection's products to the UI as a Parcelable, together with paging
 * state (a total count and whether items remain), the collection's name and type, a response
 * status, a notification and share links.
 */
package com.lcw.feature.favorite.domain.model.collection.ui

import android.os.Parcelable
import com.lcw.feature.view.scrollableProductCard.ScrollableProductCardUiModel
import kotlinx.parcelize.Parcelize

@Parcelize
data class CollectionOptionUiModel(
    val productList: List<ScrollableProductCardUiModel>,
    val totalCollectionOptionItemCount: Int,
    val isItemsStillExist: Boolean,
    val searchText: String,
    val collectionName: String,
    val collectionType: Int,
    val responseStatus: Int,
    val notification: NotificationUiModel,
    val shareUrl: String,
    val encodedShareUrl: String
) : Parcelable
