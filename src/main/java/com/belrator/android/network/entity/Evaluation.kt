/*
 * Holds one evaluation record read from JSON: Gson fills each constructor property from the key in
 * its SerializedName annotation, and the Serializable marker lets a parsed instance be passed
 * through Java serialization, such as an Android Bundle.
 */
package com.belrator.android.network.entity

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Every property is nullable, so a key missing from the JSON leaves that property null, and dates
 * stay as raw strings. Only commentId, optionImgUrl, starScore and isUserNameShowSaplingProject
 * are var. Changing one of them changes the data-class equals and hashCode, so an instance already
 * stored in a hash-based set or map may no longer be found.
 */
data class Evaluation(
    @SerializedName("applicationId")
    val applicationId: Int?,
    @SerializedName("commentChangeDaysLeft")
    val commentChangeDaysLeft: Int?,
    @SerializedName("commentDate")
    val commentDate: String?,
    @SerializedName("commentId")
    var commentId: Int?,
    @SerializedName("commentText")
    val commentText: String?,
    @SerializedName("commentTitle")
    val commentTitle: String?,
    @SerializedName("commentWriteDaysLeft")
    val commentWriteDaysLeft: Int?,
    @SerializedName("criteriaId")
    val criteriaId: Int?,
    @SerializedName("customerId")
    val customerId: Int?,
    @SerializedName("customerLikeStatus")
    val customerLikeStatus: Int?,
    @SerializedName("explicitConsentId")
    val explicitConsentId: Int?,
    @SerializedName("id")
    val id: Int?,
    @SerializedName("isEmptyComment")
    val isEmptyComment: Boolean?,
    @SerializedName("isUserNameShow")
    val isUserNameShow: Boolean?,
    @SerializedName("likeCount")
    val likeCount: Int?,
    @SerializedName("optionId")
    val optionId: Int?,
    @SerializedName("optionImgUrl")
    var optionImgUrl: String?,
    @SerializedName("optionName")
    val optionName: String?,
    @SerializedName("regionId")
    val regionId: Int?,
    @SerializedName("shipmentDate")
    val shipmentDate: String?,
    @SerializedName("starScore")
    var starScore: Int?,
    @SerializedName("status")
    val status: Int?,
    @SerializedName("statusDescription")
    val statusDescription: String?,
    @SerializedName("unlikeCount")
    val unlikeCount: Int?,
    @SerializedName("userName")
    val userName: String?,
    @SerializedName("modelId")
    val modelId: Int?,
    @SerializedName("isUserNameShowSaplingProject")
    var isUserNameShowSaplingProject: Boolean?
) : Serializable
