/*
 * Wraps a list of SearchOptionSummaryUiModel for parceling.
 */
package com.lcw.feature.product.domain.model.productDetail.model

import android.os.Parcel
import android.os.Parcelable
import app.parcel2.ParcelableModelCreator

data class SearchOptionSummaryDataUiModel(
    val dataList: List<SearchOptionSummaryUiModel>
) : Parcelable {

    companion object {
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val CREATOR: Parcelable.Creator<SearchOptionSummaryDataUiModel> =
            ParcelableModelCreator<SearchOptionSummaryDataUiModel>(17)
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        val iterator = org.bouncycastle.jcajce.provider.digest.a.s(dataList, dest)
        // Each element writes its fields inline through writeToParcel instead of writeParcelable.
        // No class name comes before an element, so the reader must already know the element type.
        while (iterator.hasNext()) {
            (iterator.next() as SearchOptionSummaryUiModel).writeToParcel(dest, flags)
        }
    }
}
