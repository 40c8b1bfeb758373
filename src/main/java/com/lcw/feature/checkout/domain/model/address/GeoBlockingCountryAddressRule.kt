/*
 * Wraps a list of geo-blocking country models so the list can pass through an Android Parcel, with
 * each country written right after the list's count and CREATOR serving as the factory Android
 * looks up to rebuild it.
 */
package com.lcw.feature.checkout.domain.model.address

import android.os.Parcel
import android.os.Parcelable
import app.parcel8.ModelCreator
import org.bouncycastle.jcajce.provider.digest.a
import java.util.ArrayList

public data class GeoBlockingCountryAddressRule(
    public val countries: ArrayList<GeoBlockingCountryUiModel>,
) : Parcelable {
    public override fun describeContents(): Int = 0

    public override fun writeToParcel(dest: Parcel, flags: Int) {
        // Writes the element count before the elements.
        a.f(countries, dest)
        // Countries follow the count in list order, so a reader must take exactly that many, one
        // after another.
        for (item in countries) {
            item.writeToParcel(dest, flags)
        }
    }

    public companion object {
        @JvmField
        public val CREATOR: Parcelable.Creator<GeoBlockingCountryAddressRule> = ModelCreator(14)
    }
}
