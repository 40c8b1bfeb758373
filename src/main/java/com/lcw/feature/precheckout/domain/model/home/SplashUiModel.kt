/*
 * Parcelable splash entry tied to a country, language and super app, each by both id and name. The
 * start and end dates stay as raw Strings, so this class does no parsing or range check on them,
 * and status is a plain Boolean.
 */
package com.lcw.feature.precheckout.domain.model.home

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
public data class SplashUiModel(
    public val countryId: Long,
    public val countryName: String,
    public val endDate: String,
    public val id: Long,
    public val imageUrl: String,
    public val languageId: Long,
    public val languageName: String,
    public val name: String,
    public val startDate: String,
    public val status: Boolean,
    public val superAppId: Long,
    public val superAppName: String
) : Parcelable
