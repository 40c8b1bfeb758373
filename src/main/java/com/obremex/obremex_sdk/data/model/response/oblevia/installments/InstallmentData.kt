/*
 * Describes one installment option in ObleviaInstallmentsResponse, combining its months, interest
 * rate and type, fees and category with titles and publication data.
 */
package com.obremex.obremex_sdk.data.model.response.oblevia.installments

import com.google.gson.annotations.SerializedName

/**
 * id, interestRate and months are declared non-nullable while every other property is nullable;
 * publishDate and unPublishDate are typed Any?, leaving their JSON values unconverted.
 */
data class InstallmentData(
    @SerializedName("admin_fees")
    val adminFees: AdminFees?,
    @SerializedName("category")
    val category: Category?,
    @SerializedName("created")
    val created: String?,
    @SerializedName("early_settlement_fees")
    val earlySettlementFees: Int?,
    @SerializedName("id")
    val id: Int,
    @SerializedName("interest_rate")
    val interestRate: Double,
    @SerializedName("interest_type")
    val interestType: String?,
    @SerializedName("modified")
    val modified: String?,
    @SerializedName("months")
    val months: Int,
    @SerializedName("publish_date")
    val publishDate: Any?,
    @SerializedName("title")
    val title: String?,
    @SerializedName("title_ar")
    val titleAr: String?,
    @SerializedName("title_en")
    val titleEn: String?,
    @SerializedName("un_editable")
    val unEditable: Boolean?,
    @SerializedName("un_publish_date")
    val unPublishDate: Any?
)
