package com.lcw.feature.precheckout.domain.model.pelriRo

import android.os.Parcel
import android.os.Parcelable
import app.parcel5.UiModelCreator

/**
 * The parcel holds only the wrapped model's fields, with nothing of this class's own, so reading
 * must follow that model's layout.
 */
data class StyleQuestionsByShopperProfileUiModel(
    val result: QuestionsUiModel
): Parcelable {

    /** The questions under the name the question load's handler (CheckoutLambda kind 19) reads them by. */
    val data: QuestionsUiModel get() = result

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        result.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {

        // Shared creator; the argument selects which model it reads.
        @JvmField
        val CREATOR: Parcelable.Creator<StyleQuestionsByShopperProfileUiModel> = UiModelCreator(5)
    }
}
