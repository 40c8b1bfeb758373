/*
 * Parcelable UI result of following or unfollowing a collection, holding one succeeded flag.
 */
package com.lcw.feature.favorite.domain.model.collection.ui

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class FollowUnfollowCollectionUiModel(
    val succeeded: Boolean
) : Parcelable
