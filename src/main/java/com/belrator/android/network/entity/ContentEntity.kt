/*
 * The JSON key "homePageContent" is read into a nullable ArrayList of HeaderEntity named
 * contentList.
 */
package com.belrator.android.network.entity

import com.google.gson.annotations.SerializedName

data class ContentEntity(
    @SerializedName("homePageContent")
    val contentList: ArrayList<HeaderEntity>?
) : BaseEntity()
