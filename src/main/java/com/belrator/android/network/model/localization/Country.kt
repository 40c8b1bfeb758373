/*
 * Gson-mapped country record whose Kotlin property names differ from the JSON keys named in
 * @SerializedName, such as countryName read into supportCountryName and culture into code.
 */
package com.belrator.android.network.model.localization

import com.google.gson.annotations.SerializedName

/**
 * Only supportCountryId and shoppingCountry are declared non-null; every other field is nullable,
 * so callers must handle a key that is absent or null in the JSON.
 */
data class Country(@SerializedName("countryName")
              val supportCountryName: String?,
              @SerializedName("culture")
              val code: String?,
              @SerializedName("selectCountryTitle")
              val selectCountryTitle:String?,
              @SerializedName("languageMessageTitle")
              val languageMessageTitle:String?,
              @SerializedName("regionId")
              val regionId:Int?,
              @SerializedName("countryId")
              val supportCountryId:Int,
              @SerializedName("shoppingCountry")
              val shoppingCountry:Boolean,
              @SerializedName("baseUrl")
              val supportBaseUrl:String?,
              @SerializedName("areaCode")
              val areaCode:String?,
              @SerializedName("id")
              val id:Int?)
    {

    }
