/*
 * Bundles a body size lookup's result so it can travel in a Parcel: a fit type, three lists of
 * sizes and images, and a statement. writeToParcel writes each list as its size and then each
 * element directly. The Parcel constructor reads the same count and calls each element type's
 * creator that many times. It ends with the statement result, which has no count or null marker.
 */
package com.lcw.feature.product.domain.model.product

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator

data class FindBodySizeResultUiModel(
        val productFitTypeEnum: String,
        val bodySizeSelectorList: List<BodySizeSelectorUiModel>,
        val bodySizeMeasurementImageList: List<BodySizeMeasurementImageUiModel>,
        val bodySizeImageList: List<BodySizeImageModelUiModel>,
        val bodySizeStatementResult: BodySizeStatementResultUiModel,
) : Parcelable {
    /** The body sizes to choose, under the name the explore result reads them by. */
    val items: List<BodySizeSelectorUiModel> get() = bodySizeSelectorList

    /**
     * readString()!! throws if the fit type was written as null. The field is non-null, so a round
     * trip through writeToParcel never does that.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        List(parcel.readInt()) {
          BodySizeSelectorUiModel.CREATOR.createFromParcel(parcel)
        },
        List(parcel.readInt()) {
          parcelableCreator<BodySizeMeasurementImageUiModel>().createFromParcel(parcel)
        },
        List(parcel.readInt()) {
          parcelableCreator<BodySizeImageModelUiModel>().createFromParcel(parcel)
        },
        BodySizeStatementResultUiModel.CREATOR.createFromParcel(parcel)
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeString(productFitTypeEnum)
            // Example: two selectors and no images write 2, two selector records, 0, 0, and then
            // the statement.
            writeInt(bodySizeSelectorList.size)
            for (item in bodySizeSelectorList) {
                item.writeToParcel(this, flags)
            }
            writeInt(bodySizeMeasurementImageList.size)
            for (item in bodySizeMeasurementImageList) {
                item.writeToParcel(this, flags)
            }
            writeInt(bodySizeImageList.size)
            for (item in bodySizeImageList) {
                item.writeToParcel(this, flags)
            }
            bodySizeStatementResult.writeToParcel(this, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<FindBodySizeResultUiModel> {
        override fun createFromParcel(parcel: Parcel): FindBodySizeResultUiModel {
            return FindBodySizeResultUiModel(parcel)
        }

        override fun newArray(size: Int): Array<FindBodySizeResultUiModel?> {
            return arrayOfNulls(size)
        }
    }
}
