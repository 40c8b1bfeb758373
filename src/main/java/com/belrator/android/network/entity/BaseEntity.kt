/*
 * Base for response entities that maps the JSON "status" key to a nullable status, which defaults
 * to null.
 */
package com.belrator.android.network.entity

import com.google.gson.annotations.SerializedName
import com.belrator.android.model.BaseStatus

import java.io.Serializable

open class BaseEntity(@SerializedName("status") var status: BaseStatus? = null) : Serializable
