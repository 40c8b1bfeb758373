/*
 * Carries the Elsiva feature's banner and icon strings, a redirect URL and a profile limit as one
 * Parcelable value.
 */
package com.lcw.feature.shared.config.domain.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * All fields are non-null, and profileMaxCount is the only numeric one.
 */
@Parcelize
data class ElsivaUiModel(
    val stylePageCombineBanner: String,
    val combineListBanner: String,
    val stylePageHeaderBanner: String,
    val questionnaireBanner: String,
    val stylePageProductsBanner: String,
    val productsListBanner: String,
    val questionnaireIcon: String,
    val profileMaxCount: Int,
    val elsivaSearchBanner: String,
    val searchBannerRedirectUrl: String,
) : Parcelable
