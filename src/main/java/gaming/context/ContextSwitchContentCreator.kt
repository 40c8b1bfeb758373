/*
 * A Parcelable.Creator for ContextSwitchContent that hands parcel reading to the class's own
 * CREATOR and makes null-filled arrays of the requested size.
 */
package gaming.context

import android.os.Parcel
import android.os.Parcelable

import com.facebook.gamingservices.model.ContextSwitchContent

class ContextSwitchContentCreator : Parcelable.Creator<ContextSwitchContent> {

    override fun createFromParcel(parcel: Parcel): ContextSwitchContent {
        return ContextSwitchContent.CREATOR.createFromParcel(parcel)
    }

    override fun newArray(size: Int) = arrayOfNulls<ContextSwitchContent>(size)
}
