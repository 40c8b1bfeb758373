/*
 * Mutable flags, text and country and language indexes; both indexes default to -1.
 */
package com.belrator.android.network.model.localization

data class ItemLanguage(var isCountry:Boolean=false,var isSelected:Boolean=false,var  countryIndex:Int=-1,
                        var languageIndex: Int=-1,var text:String="")
    {

    }
