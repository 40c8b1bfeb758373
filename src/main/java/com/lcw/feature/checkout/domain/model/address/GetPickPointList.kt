/*
 * Wraps the list of pick points so it can go into a Parcel, writing the list's count and then each
 * pick point's own fields in list order; CREATOR is the factory Android uses to rebuild it.
 */
package com.lcw.feature.checkout.domain.model.address

import android.os.Parcel
import android.os.Parcelable
import app.parcel8.ModelCreator
import org.bouncycastle.jcajce.provider.digest.a
import java.util.ArrayList

public data class GetPickPointList(
    public val getPickPointList: ArrayList<GetPickPointUiModel>,
) : Parcelable {
    public override fun describeContents(): Int = 0

    public override fun writeToParcel(dest: Parcel, flags: Int) {
        // Writes the element count before the elements.
        a.f(getPickPointList, dest)
        // Each element writes its whole record inline, so the parcel holds the records back to
        // back with no separators.
        for (item in getPickPointList) {
            item.writeToParcel(dest, flags)
        }
    }

    public companion object {
        @JvmField
        public val CREATOR: Parcelable.Creator<GetPickPointList> = ModelCreator(16)
    }
}
