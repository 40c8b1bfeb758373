/*
 * A Parcelable.Creator for ContextChooseContent that hands parcel reading to the class's own
 * CREATOR and makes null-filled arrays of the requested size.
 */
package gaming.context

import android.os.Parcel
import android.os.Parcelable

import com.facebook.gamingservices.model.ContextChooseContent

class ContextChooseContentCreator : Parcelable.Creator<ContextChooseContent> {

    override fun createFromParcel(parcel: Parcel): ContextChooseContent {
        return ContextChooseContent.CREATOR.createFromParcel(parcel)
    }

    override fun newArray(size: Int) = arrayOfNulls<ContextChooseContent>(size)
}
