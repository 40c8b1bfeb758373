/*
 * Rebuilds EvaluationDialogEnumUtil constants from a Parcel by reading the constant's name; a null
 * string or an unknown name throws.
 */
package app.ui.animation

import android.os.Parcel
import android.os.Parcelable
import com.lcw.feature.util.EvaluationDialogEnumUtil

class EvaluationDialogEnumCreator : Parcelable.Creator<EvaluationDialogEnumUtil> {
    override fun createFromParcel(source: Parcel): EvaluationDialogEnumUtil =
        EvaluationDialogEnumUtil.valueOf(source.readString()!!)

    override fun newArray(size: Int): Array<EvaluationDialogEnumUtil?> = arrayOfNulls(size)


}
