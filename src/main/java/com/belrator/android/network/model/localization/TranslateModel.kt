/*
 * Carries one language's translated texts: its name plus screen, button and dialog strings.
 */
package com.belrator.android.network.model.localization

import com.google.gson.annotations.SerializedName

/**
 * Every property has a default, so the constructor can be called with no arguments.
 */
data class TranslateModel(
    @SerializedName("languageName") var languageName: String = "",
    @SerializedName("screenTitle") var screenTitle: String = "",
    @SerializedName("saveButtonTitle") var saveButtonTitle: String = "",
    @SerializedName("cancelButtonTitle") var cancelButtonTitle: String = "",
    @SerializedName("continueDialogText") var continueDialogText: String = "",
    @SerializedName("clearBasketText") var clearBasketText: String = ""
)
