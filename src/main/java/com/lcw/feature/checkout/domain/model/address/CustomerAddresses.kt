package com.lcw.feature.checkout.domain.model.address

import android.os.Parcel
import android.os.Parcelable
import app.parcel8.ModelCreator
import org.bouncycastle.jcajce.provider.digest.a
import java.util.ArrayList

public data class CustomerAddresses(
    public val customerAddressList: ArrayList<AddressUiModel>,
) : Parcelable {
    /** The addresses, as the address selection block (CheckoutCoroutine kind 1) reads them. */
    public val addresses: List<AddressUiModel> get() = customerAddressList

    public override fun describeContents(): Int = 0

    /**
     * The parcel holds the element count, then each address in list order, and the CREATOR must
     * read it back that way.
     */
    public override fun writeToParcel(dest: Parcel, flags: Int) {
        // Writes the element count before the elements.
        a.f(customerAddressList, dest)
        for (item in customerAddressList) {
            item.writeToParcel(dest, flags)
        }
    }

    public companion object {
        @JvmField
        public val CREATOR: Parcelable.Creator<CustomerAddresses> = ModelCreator(13)
    }
}
