/*
 * Rebuilds a CustomLottie from a parcel by reading one int as its image resource; new arrays hold
 * only nulls.
 */
package com.lcw.feature.widget

import android.os.Parcel
import android.os.Parcelable

class CustomLottieCreator : Parcelable.Creator<TopImageType.CustomLottie> {
  override fun createFromParcel(parcel: Parcel) = TopImageType.CustomLottie(parcel.readInt())

  override fun newArray(size: Int): Array<TopImageType.CustomLottie?> {
    return arrayOfNulls(size)
  }
}
