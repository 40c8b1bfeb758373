/*
 * Response body holding the list of return options, built on BaseEntity.
 */
package com.belrator.android.network.model.returndetail

import com.google.gson.annotations.SerializedName
import com.belrator.android.network.entity.BaseEntity

import java.util.ArrayList

data class ReturnOptionsEntity(@SerializedName("returnOptions") val returnOptions : ArrayList<ReturnOption>) : BaseEntity()
