package orderconfirmation

import android.os.Parcel
import android.os.Parcelable

/** The rows of the order confirmation screen; [viewType] picks the row's layout. */
enum class OrderConfirmationType(val viewType: Int) : Parcelable {
    ORDER_THANKS(1),
    ORDER_SUMMARY(2),
    CARBON_FOOT_PRINT(4),
    PAY_ATTENTION(5),
    CONTACT_CUSTOMER(6);

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<OrderConfirmationType> {
            override fun createFromParcel(source: Parcel) = valueOf(source.readString()!!)

            override fun newArray(size: Int) = arrayOfNulls<OrderConfirmationType>(size)
        }
    }
}
