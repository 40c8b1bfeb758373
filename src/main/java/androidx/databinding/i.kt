package androidx.databinding

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import com.lcw.feature.checkout.presentation.model.contactform.ContactFormFileUiModel

/**
 * The app's shared Parcelable creator that the shrinker placed under this package name. Of its
 * kinds only 28, the contact form attachment, is used: it reads the file's uri as written by
 * ContactFormFileUiModel.writeToParcel.
 */
class i<T>(private val kind: Int) : Parcelable.Creator<T> {
    @Suppress("UNCHECKED_CAST")
    override fun createFromParcel(parcel: Parcel): T =
        ContactFormFileUiModel(parcel.readParcelable(Uri::class.java.classLoader)!!) as T

    @Suppress("UNCHECKED_CAST")
    override fun newArray(size: Int): Array<T?> = arrayOfNulls<ContactFormFileUiModel>(size) as Array<T?>
}
