/*
 * Gson-mapped language settings for one country that nest a full Country and carry culture, base
 * URL, language id and screen titles under JSON keys that differ from some property names.
 */
package com.belrator.android.network.model.localization

import com.google.gson.annotations.SerializedName

/**
 * All properties are mutable and declared non-null, yet Gson fills fields by reflection, so a
 * missing key can still leave null in a String or Country field; languages arrives as one String,
 * not a list.
 */
data class SupportCountriesLanguage(@SerializedName("country")
                               var country: Country,
                               @SerializedName("countryId")
                               var countryId:Int,
                               @SerializedName("selectLanguagesTitle")
                               var selectLanguagesTitle:String,
                               @SerializedName("saveButtonTitle")
                               var saveButtonTitle:String,
                               @SerializedName("culture")
                               var countriesCulture:String,
                               @SerializedName("languages")
                               var countriesLanguages:String,
                               @SerializedName("id")
                               var id: Int,
                               @SerializedName("startShoppingTitle")
                               var startShoppingTitle: String,
                               @SerializedName("supportBaseUrl")
                               var supportBaseUrl:String,
                                @SerializedName("languageId")
                               var languageId:Int)
    {

    }
