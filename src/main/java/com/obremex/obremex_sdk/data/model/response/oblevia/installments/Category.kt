/*
 * Describes the category an InstallmentData entry belongs to, with publication flags, dates kept
 * as raw strings, and titles in three forms.
 */
package com.obremex.obremex_sdk.data.model.response.oblevia.installments

import com.google.gson.annotations.SerializedName

/**
 * Only id is non-nullable; un_publish_date is typed Any?, so Gson stores whatever JSON value
 * arrives there without converting it.
 */
data class Category(
    @SerializedName("created")
    val created: String?,
    @SerializedName("expiry_date")
    val expiryDate: String?,
    @SerializedName("id")
    val id: Int,
    @SerializedName("is_hidden")
    val isHidden: Boolean?,
    @SerializedName("is_online")
    val isOnline: Boolean?,
    @SerializedName("modified")
    val modified: String?,
    @SerializedName("publish_date")
    val publishDate: String?,
    @SerializedName("published")
    val published: Boolean?,
    @SerializedName("title")
    val title: String?,
    @SerializedName("title_ar")
    val titleAr: String?,
    @SerializedName("title_en")
    val titleEn: String?,
    @SerializedName("un_publish_date")
    val unPublishDate: Any?
)
