/*
 * Holds a single page index that can cross a Parcel, writing just currentItem as one Int and
 * leaving reconstruction to the CREATOR built from ParcelableModelCreator.
 */
package com.lcw.feature.precheckout.presentation.home.adapter

import android.os.Parcel
import android.os.Parcelable
import app.checkout.returnpayment.ParcelableModelCreator

data class ViewPagerState(val currentItem: Int) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ViewPagerState> = ParcelableModelCreator(6)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(currentItem)
    }
}
