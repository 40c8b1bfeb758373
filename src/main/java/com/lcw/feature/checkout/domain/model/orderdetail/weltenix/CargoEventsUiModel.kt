/*
 * Holds an optional ShipmentEventsUiModel and parcels it behind a presence flag, so the nested
 * model's fields are written and read only when the flag says one exists.
 */
package com.lcw.feature.checkout.domain.model.orderdetail.weltenix

import android.os.Parcel
import android.os.Parcelable

data class CargoEventsUiModel(
    val shipmentEventsV2: ShipmentEventsUiModel?
) : Parcelable {
    /**
     * The flag must be read first: a 0 skips the nested read entirely, while a 1 consumes a whole
     * ShipmentEventsUiModel layout.
     */
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() != 0) ShipmentEventsUiModel.createFromParcel(parcel) else null
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // 0 marks a missing value, 1 a present one
        if (shipmentEventsV2 == null) {
            parcel.writeInt(0)
            return
        }
        parcel.writeInt(1)
        shipmentEventsV2.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CargoEventsUiModel> {
        override fun createFromParcel(parcel: Parcel): CargoEventsUiModel {
            return CargoEventsUiModel(parcel)
        }

        override fun newArray(size: Int): Array<CargoEventsUiModel?> {
            return arrayOfNulls(size)
        }
    }
}
