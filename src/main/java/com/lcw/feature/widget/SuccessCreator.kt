/*
 * Turns a parcel back into the single Success object; new arrays start filled with nulls.
 */
package com.lcw.feature.widget

import android.os.Parcel
import android.os.Parcelable

class SuccessCreator : Parcelable.Creator<TopImageType.Success> {
  override fun createFromParcel(parcel: Parcel): TopImageType.Success {
    // Reads one int only to move past it; its value is not used.
    parcel.readInt()
    return TopImageType.Success
  }

  override fun newArray(size: Int): Array<TopImageType.Success?> {
    return arrayOfNulls(size)
  }
}
